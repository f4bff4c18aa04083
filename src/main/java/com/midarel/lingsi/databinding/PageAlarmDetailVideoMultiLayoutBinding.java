/*
 * Gives callers direct field access to the root LinearLayout and the RecyclerView registered under
 * rv_list in one inflated layout. Both inflate overloads funnel into bind. bind accepts the tree
 * only when that RecyclerView exists and otherwise throws naming the ID.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PageAlarmDetailVideoMultiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private PageAlarmDetailVideoMultiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAlarmDetailVideoMultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout size attributes from XML are not applied until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAlarmDetailVideoMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_alarm_detail_video_multi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAlarmDetailVideoMultiLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_list;
      // A view under rv_list that is not a RecyclerView throws ClassCastException on this
      // assignment instead of reaching the null check.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new PageAlarmDetailVideoMultiLayoutBinding((LinearLayout) rootView, rvList);
    }
    // id can only be R.id.rv_list here, since that is the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
