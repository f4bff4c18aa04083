/*
 * Holds a row with a LinearLayout root whose children include two ImageViews, a nested
 * LinearLayout, a TextView and three plain Views. Inflation through either inflate overload
 * finishes in bind, which checks seven ids one by one and builds the binding only when each lookup
 * found a view. bind takes any View, so it also serves code that already holds an inflated row and
 * needs its typed references.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterPlaceSettingCheckedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTimeLineProgress;

  /**
   * A nested LinearLayout, separate from the root, which stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout llTimeLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewTop;

  private ItemAdapterPlaceSettingCheckedListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivTimeLineProgress,
      @NonNull LinearLayout llTimeLine, @NonNull TextView tvName, @NonNull View viewBottom,
      @NonNull View viewSpace, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivTimeLineProgress = ivTimeLineProgress;
    this.llTimeLine = llTimeLine;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
    this.viewSpace = viewSpace;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPlaceSettingCheckedListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPlaceSettingCheckedListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives the same end state as attaching through
    // the inflater, while the inflated root is always what reaches bind.
    View root = inflater.inflate(R.layout.item_adapter_place_setting_checked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPlaceSettingCheckedListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Seven lookups run in fixed order, and the first null one decides the reported id. With
    // view_space and view_top both absent, the message names view_space.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_time_line_progress;
      ImageView ivTimeLineProgress = rootView.findViewById(id);
      if (ivTimeLineProgress == null) {
        break missingId;
      }

      id = R.id.ll_time_line;
      LinearLayout llTimeLine = rootView.findViewById(id);
      if (llTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the lookups
      // above.
      return new ItemAdapterPlaceSettingCheckedListBinding((LinearLayout) rootView, ivArrow,
          ivTimeLineProgress, llTimeLine, tvName, viewBottom, viewSpace, viewTop);
    }
    // The absent view is reported as a NullPointerException carrying its resource name, so code
    // that handles this failure must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
