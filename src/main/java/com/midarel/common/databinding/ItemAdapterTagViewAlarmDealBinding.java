/*
 * Wraps a FrameLayout-rooted layout that has a single required TextView, tvTag; inflate inflates
 * the layout and calls bind, and bind returns the wrapper or throws an exception naming the
 * missing id.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterTagViewAlarmDealBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTag;

  private ItemAdapterTagViewAlarmDealBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTagViewAlarmDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTagViewAlarmDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true the root is added
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_adapter_tag_view_alarm_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTagViewAlarmDealBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the block can only break for tv_tag, which is then the id named in the
    // exception.
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a missing tv_tag is reported before a wrong root
      // type would throw ClassCastException.
      return new ItemAdapterTagViewAlarmDealBinding((FrameLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
