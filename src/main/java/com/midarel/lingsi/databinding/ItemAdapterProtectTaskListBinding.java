/*
 * Wraps one inflated item layout and keeps typed, final references to its five child views so
 * callers reach them without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated view to bind. Both paths end in bind,
 * which looks up every child and builds the instance through the private constructor. Once built,
 * the fields never change, and getRoot hands back the ConstraintLayout that was inflated.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterProtectTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAllSwitchOff;

  @NonNull
  public final LinearLayout llAllSwitchOn;

  @NonNull
  public final LinearLayout llViewDetail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ItemAdapterProtectTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAllSwitchOff, @NonNull LinearLayout llAllSwitchOn,
      @NonNull LinearLayout llViewDetail, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llAllSwitchOff = llAllSwitchOff;
    this.llAllSwitchOn = llAllSwitchOn;
    this.llViewDetail = llViewDetail;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterProtectTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterProtectTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while the returned view
    // stays the item root; with attach true, LayoutInflater would return parent instead. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_adapter_protect_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterProtectTaskListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each lookup records its id first; a null result breaks out of this block and skips the
    // return, so the throw below reports the first missing view in this order.
    missingId: {
      id = R.id.ll_all_switch_off;
      LinearLayout llAllSwitchOff = (LinearLayout) rootView.findViewById(id);
      if (llAllSwitchOff == null) {
        break missingId;
      }

      id = R.id.ll_all_switch_on;
      LinearLayout llAllSwitchOn = (LinearLayout) rootView.findViewById(id);
      if (llAllSwitchOn == null) {
        break missingId;
      }

      id = R.id.ll_view_detail;
      LinearLayout llViewDetail = (LinearLayout) rootView.findViewById(id);
      if (llViewDetail == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other view type
      // throws ClassCastException here.
      return new ItemAdapterProtectTaskListBinding((ConstraintLayout) rootView, llAllSwitchOff,
          llAllSwitchOn, llViewDetail, tvDesc, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
