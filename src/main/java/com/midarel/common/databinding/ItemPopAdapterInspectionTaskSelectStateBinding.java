/*
 * Wraps an inflated item_pop_adapter_inspection_task_select_state layout in typed references to
 * its LinearLayout root and its two TextViews. The inflate overloads inflate the layout unattached
 * and delegate to bind. bind checks the count view, then the state view, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemPopAdapterInspectionTaskSelectStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout itemPopSelectLlRoot;

  @NonNull
  public final TextView itemPopTvSelectCount;

  @NonNull
  public final TextView itemPopTvSelectState;

  private ItemPopAdapterInspectionTaskSelectStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemPopSelectLlRoot, @NonNull TextView itemPopTvSelectCount,
      @NonNull TextView itemPopTvSelectState) {
    this.rootView = rootView;
    this.itemPopSelectLlRoot = itemPopSelectLlRoot;
    this.itemPopTvSelectCount = itemPopTvSelectCount;
    this.itemPopTvSelectState = itemPopTvSelectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopAdapterInspectionTaskSelectStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopAdapterInspectionTaskSelectStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate, so root is always the layout's own root and bind
    // searches the expected view tree.
    View root = inflater.inflate(R.layout.item_pop_adapter_inspection_task_select_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopAdapterInspectionTaskSelectStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view exception.
      LinearLayout itemPopSelectLlRoot = (LinearLayout) rootView;

      id = R.id.item_pop_tv_select_count;
      TextView itemPopTvSelectCount = rootView.findViewById(id);
      if (itemPopTvSelectCount == null) {
        break missingId;
      }

      id = R.id.item_pop_tv_select_state;
      TextView itemPopTvSelectState = rootView.findViewById(id);
      if (itemPopTvSelectState == null) {
        break missingId;
      }

      return new ItemPopAdapterInspectionTaskSelectStateBinding((LinearLayout) rootView,
          itemPopSelectLlRoot, itemPopTvSelectCount, itemPopTvSelectState);
    }
    // Reached only through a break; id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
