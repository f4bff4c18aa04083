/*
 * Binds one inflated item_adapter_home_warning_info layout, whose root is a RelativeLayout, to
 * final typed fields for its required children. rlItem is the same object as the root. The layout
 * closely mirrors the deployed-device item without the address text, and here viewDot is typed as
 * ImageView rather than a plain View. inflate builds the tree and passes its root to bind. bind
 * checks each child in order and returns the binding, or throws a NullPointerException naming the
 * first missing id.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterHomeWarningInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView viewDot;

  @NonNull
  public final View viewVerticalLine;

  @NonNull
  public final View viewVerticalLineTop;

  private ItemAdapterHomeWarningInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlLeft, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull ImageView viewDot, @NonNull View viewVerticalLine,
      @NonNull View viewVerticalLineTop) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.rlLeft = rlLeft;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewDot = viewDot;
    this.viewVerticalLine = viewVerticalLine;
    this.viewVerticalLineTop = viewVerticalLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterHomeWarningInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHomeWarningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind sees the layout's own root. The parent, if
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.item_adapter_home_warning_info, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHomeWarningInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root serves as rlItem without a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before any child is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The view found under view_dot is assigned to an ImageView. If the layout places a
      // different view type there, the assignment throws ClassCastException rather than the
      // missing-view exception.
      id = R.id.view_dot;
      ImageView viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = rootView.findViewById(id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_top;
      View viewVerticalLineTop = rootView.findViewById(id);
      if (viewVerticalLineTop == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views. The root object is passed both as
      // the binding's root and as rlItem.
      return new ItemAdapterHomeWarningInfoBinding((RelativeLayout) rootView, rlItem, rlLeft,
          tvName, tvTime, viewDot, viewVerticalLine, viewVerticalLineTop);
    }
    // Only a break leads here, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
