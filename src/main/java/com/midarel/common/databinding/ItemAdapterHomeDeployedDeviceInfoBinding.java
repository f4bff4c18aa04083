/*
 * Holds typed references to the root and the named children of one inflated
 * item_adapter_home_deployed_device_info layout, so callers read fields instead of calling
 * findViewById again and again. Both inflate overloads end in bind. bind resolves each required
 * child once and builds the instance, or it throws a NullPointerException that names the first id
 * it could not find. Every field is final and is set only by the private constructor, so an
 * instance stays tied to the view tree it was bound to. rlItem is not a separate child: it is the
 * same RelativeLayout object as the root.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterHomeDeployedDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewVerticalLine;

  @NonNull
  public final View viewVerticalLineTop;

  private ItemAdapterHomeDeployedDeviceInfoBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlLeft, @NonNull TextView tvAddress,
                                                   @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewDot,
                                                   @NonNull View viewVerticalLine, @NonNull View viewVerticalLineTop) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.rlLeft = rlLeft;
    this.tvAddress = tvAddress;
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
  public static ItemAdapterHomeDeployedDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and the
    // returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHomeDeployedDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params for
    // the root, and attaching is done below. This way bind always receives the layout's own root,
    // not the parent that the inflater would return when it attaches.
    View root = inflater.inflate(R.layout.item_adapter_home_deployed_device_info, parent, false);
    // If attachToParent is true and parent is null, this addView call throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHomeDeployedDeviceInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root itself serves as rlItem, with no lookup. If the layout's root is not a
      // RelativeLayout, this cast throws ClassCastException before any child id is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // Lookups run in field order. For example, if tv_address is absent, id still holds
      // R.id.tv_address when the block is left, and tv_name and the later views are never
      // searched.
      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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
      View viewDot = rootView.findViewById(id);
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

      // Reached only when all six lookups returned non-null. The same root object is passed both
      // as the binding's root and as rlItem.
      return new ItemAdapterHomeDeployedDeviceInfoBinding((RelativeLayout) rootView, rlItem,
          rlLeft, tvAddress, tvName, tvTime, viewDot, viewVerticalLine, viewVerticalLineTop);
    }
    // Reached only through a break. getResourceName turns the numeric id held in id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
