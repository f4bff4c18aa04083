/*
 * Wraps an inflated item_pop_inspection_task_select_state layout in typed references: the root
 * LinearLayout, a RelativeLayout, a RecyclerView and a plain View. The inflate overloads inflate
 * without attaching, optionally add the result to a parent and pass it to bind. bind resolves the
 * three children in order and throws a NullPointerException naming the first missing id.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemPopInspectionTaskSelectStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind assigns it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout itemPopSelectStateLl;

  @NonNull
  public final RelativeLayout itemPopSelectStateRl;

  @NonNull
  public final RecyclerView popInspectionTaskRcSelectState;

  /**
   * Typed as View, so bind accepts any view class that has this id.
   */
  @NonNull
  public final View popInspectionTaskView;

  private ItemPopInspectionTaskSelectStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemPopSelectStateLl, @NonNull RelativeLayout itemPopSelectStateRl,
      @NonNull RecyclerView popInspectionTaskRcSelectState, @NonNull View popInspectionTaskView) {
    this.rootView = rootView;
    this.itemPopSelectStateLl = itemPopSelectStateLl;
    this.itemPopSelectStateRl = itemPopSelectStateRl;
    this.popInspectionTaskRcSelectState = popInspectionTaskRcSelectState;
    this.popInspectionTaskView = popInspectionTaskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopInspectionTaskSelectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopInspectionTaskSelectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. With true it would return
    // parent, and bind would look in the wrong view.
    View root = inflater.inflate(R.layout.item_pop_inspection_task_select_state, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopInspectionTaskSelectStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing children are checked.
      LinearLayout itemPopSelectStateLl = (LinearLayout) rootView;

      id = R.id.item_pop_select_state_rl;
      RelativeLayout itemPopSelectStateRl = rootView.findViewById(id);
      if (itemPopSelectStateRl == null) {
        break missingId;
      }

      // If the RelativeLayout was found but this view is absent, the exception names
      // pop_inspection_task_rc_select_state.
      id = R.id.pop_inspection_task_rc_select_state;
      RecyclerView popInspectionTaskRcSelectState = rootView.findViewById(id);
      if (popInspectionTaskRcSelectState == null) {
        break missingId;
      }

      id = R.id.pop_inspection_task_view;
      View popInspectionTaskView = rootView.findViewById(id);
      if (popInspectionTaskView == null) {
        break missingId;
      }

      return new ItemPopInspectionTaskSelectStateBinding((LinearLayout) rootView,
          itemPopSelectStateLl, itemPopSelectStateRl, popInspectionTaskRcSelectState,
          popInspectionTaskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
