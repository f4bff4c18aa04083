/*
 * Binds a RelativeLayout row holding a name text, a time text, a dot image, two line views and an
 * inner left container. Both inflate overloads end in bind, which confirms each child exists
 * before the private constructor stores it. Every public field is set once and is non-null for the
 * life of the binding.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterHomeWarningListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself instead of searching for a
   * child, so no id check guards it.
   */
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

  private ItemAdapterHomeWarningListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemAdapterHomeWarningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHomeWarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the row to it. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_adapter_home_warning_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHomeWarningListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException before the missing-view checks start.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // The checks run in this order: rl_left, tv_name, tv_time, view_dot, view_vertical_line,
      // view_vertical_line_top. The first absent view stops the search, so if both line views are
      // missing, only view_vertical_line is reported.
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

      // rootView is passed twice, once as the binding root and once as rlItem, so both fields
      // refer to one view.
      return new ItemAdapterHomeWarningListBinding((RelativeLayout) rootView, rlItem, rlLeft, tvName,
          tvTime, viewDot, viewVerticalLine, viewVerticalLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
