/*
 * Binds the item_nearly_device_list layout, a ConstraintLayout root with seventeen bound children:
 * TextViews, ImageViews, plain View dividers, a nested ConstraintLayout and a RecyclerView.
 * inflate builds the tree and hands it to bind. bind looks up every child by id in a fixed order
 * and calls the private constructor only when all seventeen are found. The first missing id aborts
 * binding with an exception that names it. The fields are final and set once, so a holder can keep
 * one binding and update its views without searching the tree again.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemNearlyDeviceListBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView deviceNetTv;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout deviceStatusCl;

  @NonNull
  public final TextView deviceStatusTv;

  @NonNull
  public final TextView deviceTimeTv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final ImageView ivArraw;

  @NonNull
  public final TextView netTv;

  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  /**
   * Only looked up here. No adapter or layout manager is set in this class, so the caller must
   * attach them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvOperations;

  @NonNull
  public final TextView signalTv;

  private ItemNearlyDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceIconIv, @NonNull TextView deviceNameTv,
      @NonNull TextView deviceNetTv, @NonNull ConstraintLayout deviceStatusCl,
      @NonNull TextView deviceStatusTv, @NonNull TextView deviceTimeTv,
      @NonNull TextView deviceTypeNameTv, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView flagTv, @NonNull ImageView ivArraw,
      @NonNull TextView netTv, @NonNull ImageView point1, @NonNull ImageView point2,
      @NonNull RecyclerView rvOperations, @NonNull TextView signalTv) {
    this.rootView = rootView;
    this.deviceIconIv = deviceIconIv;
    this.deviceNameTv = deviceNameTv;
    this.deviceNetTv = deviceNetTv;
    this.deviceStatusCl = deviceStatusCl;
    this.deviceStatusTv = deviceStatusTv;
    this.deviceTimeTv = deviceTimeTv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.flagTv = flagTv;
    this.ivArraw = ivArraw;
    this.netTv = netTv;
    this.point1 = point1;
    this.point2 = point2;
    this.rvOperations = rvOperations;
    this.signalTv = signalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearlyDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout attributes from XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearlyDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the item root is returned. Attaching is a separate
    // addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nearly_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearlyDeviceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // The seventeen lookups run top to bottom, and a break at any step skips the rest and the
    // constructor. With the stored id, the message below can name the exact child that failed.
    missingId: {
      id = R.id.device_icon_iv;
      ImageView deviceIconIv = rootView.findViewById(id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_net_tv;
      TextView deviceNetTv = rootView.findViewById(id);
      if (deviceNetTv == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so a child is found wherever it
      // sits below the root, not only among direct children.
      id = R.id.device_status_cl;
      ConstraintLayout deviceStatusCl = rootView.findViewById(id);
      if (deviceStatusCl == null) {
        break missingId;
      }

      id = R.id.device_status_tv;
      TextView deviceStatusTv = rootView.findViewById(id);
      if (deviceStatusTv == null) {
        break missingId;
      }

      id = R.id.device_time_tv;
      TextView deviceTimeTv = rootView.findViewById(id);
      if (deviceTimeTv == null) {
        break missingId;
      }

      id = R.id.device_type_name_tv;
      TextView deviceTypeNameTv = rootView.findViewById(id);
      if (deviceTypeNameTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.flag_tv;
      TextView flagTv = rootView.findViewById(id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.iv_arraw;
      ImageView ivArraw = rootView.findViewById(id);
      if (ivArraw == null) {
        break missingId;
      }

      id = R.id.net_tv;
      TextView netTv = rootView.findViewById(id);
      if (netTv == null) {
        break missingId;
      }

      id = R.id.point1;
      ImageView point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      ImageView point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.rv_operations;
      RecyclerView rvOperations = rootView.findViewById(id);
      if (rvOperations == null) {
        break missingId;
      }

      id = R.id.signal_tv;
      TextView signalTv = rootView.findViewById(id);
      if (signalTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemNearlyDeviceListBinding((ConstraintLayout) rootView, deviceIconIv,
          deviceNameTv, deviceNetTv, deviceStatusCl, deviceStatusTv, deviceTimeTv, deviceTypeNameTv,
          divider1, divider2, divider3, flagTv, ivArraw, netTv, point1, point2, rvOperations,
          signalTv);
    }
    // For example, if only signal_tv is absent, all sixteen earlier lookups succeed, the last one
    // breaks, and the message ends with the resource name for R.id.signal_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
