/*
 * Holds typed references to the fragment_collection_alarm_list layout, whose root is itself the
 * SmartRefreshLayout wrapping an empty-state BlankLayout and a RecyclerViewWithContextMenu.
 * inflate builds the hierarchy and hands it to bind. bind looks up the two children by id and
 * throws, naming the first one absent.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.RecyclerViewWithContextMenu;
import com.midarel.lingsi.R;

public final class FragmentCollectionAlarmListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final RecyclerViewWithContextMenu rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentCollectionAlarmListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull RecyclerViewWithContextMenu rvList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.rvList = rvList;
    // rootView and smartRefreshLayout refer to the same object, because bind passes the root for
    // both.
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionAlarmListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerViewWithContextMenu rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root. A root of any other type
      // throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentCollectionAlarmListBinding((SmartRefreshLayout) rootView, blankLayout,
          rvList, smartRefreshLayout);
    }
    // Reached only through a break, with id set to blankLayout or rv_list, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
