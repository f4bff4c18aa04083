/*
 * Holds typed references to the views of the pop_smart_lock_operation layout, whose root is a
 * LinearLayout. Each inflate overload builds the tree with LayoutInflater and hands its top view
 * to bind. bind resolves twenty required children by id in a fixed order, casts each to its field
 * type and then calls the private constructor, so every public field of a returned binding is
 * non-null. The first id that cannot be found stops binding with a NullPointerException naming it,
 * and a view of an unexpected class fails its cast with ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopSmartLockOperationBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout; getRoot returns that instance, which is the
   * object to add to or show in a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and deviceStatusCl are cast to ConstraintLayout, so the layout must use that class
   * or a subclass under these ids.
   */
  @NonNull
  public final ConstraintLayout cldetail;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView deviceNetTv;

  @NonNull
  public final ConstraintLayout deviceStatusCl;

  @NonNull
  public final TextView deviceStatusTv;

  @NonNull
  public final TextView deviceTimeTv;

  @NonNull
  public final TextView deviceTypeNameTv;

  /**
   * divider1 to divider3 are typed as plain View, so any view class under those ids binds without
   * a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llAlwaysOpen;

  @NonNull
  public final LinearLayout llReboot;

  @NonNull
  public final TextView netTv;

  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  @NonNull
  public final TextView signalTv;

  /**
   * Parameters are stored in declaration order; with nine TextViews, five ImageViews and three
   * plain Views among them, bind's constructor call must keep this exact order, since a swap
   * between views of the same type compiles but puts the wrong view in a field.
   */
  private PopSmartLockOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cldetail, @NonNull ImageView deviceIconIv,
      @NonNull TextView deviceNameTv, @NonNull TextView deviceNetTv,
      @NonNull ConstraintLayout deviceStatusCl, @NonNull TextView deviceStatusTv,
      @NonNull TextView deviceTimeTv, @NonNull TextView deviceTypeNameTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull TextView flagTv,
      @NonNull ImageView ivPullClose, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llAlwaysOpen, @NonNull LinearLayout llReboot, @NonNull TextView netTv,
      @NonNull ImageView point1, @NonNull ImageView point2, @NonNull TextView signalTv) {
    this.rootView = rootView;
    this.cldetail = cldetail;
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
    this.ivPullClose = ivPullClose;
    this.ivSwitch = ivSwitch;
    this.llAlwaysOpen = llAlwaysOpen;
    this.llReboot = llReboot;
    this.netTv = netTv;
    this.point1 = point1;
    this.point2 = point2;
    this.signalTv = signalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSmartLockOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached tree and must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSmartLockOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater so that it returns the layout's own top
    // view; passing true would return the parent, and bind would cast and search that instead. If
    // the caller asks for attaching, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_smart_lock_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSmartLockOperationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id holding the failing id; reaching
    // the end of the block means all twenty views were found.
    missingId: {
      id = R.id.cldetail;
      ConstraintLayout cldetail = (ConstraintLayout) rootView.findViewById(id);
      if (cldetail == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      ImageView deviceIconIv = (ImageView) rootView.findViewById(id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_net_tv;
      TextView deviceNetTv = (TextView) rootView.findViewById(id);
      if (deviceNetTv == null) {
        break missingId;
      }

      id = R.id.device_status_cl;
      ConstraintLayout deviceStatusCl = (ConstraintLayout) rootView.findViewById(id);
      if (deviceStatusCl == null) {
        break missingId;
      }

      id = R.id.device_status_tv;
      TextView deviceStatusTv = (TextView) rootView.findViewById(id);
      if (deviceStatusTv == null) {
        break missingId;
      }

      id = R.id.device_time_tv;
      TextView deviceTimeTv = (TextView) rootView.findViewById(id);
      if (deviceTimeTv == null) {
        break missingId;
      }

      id = R.id.device_type_name_tv;
      TextView deviceTypeNameTv = (TextView) rootView.findViewById(id);
      if (deviceTypeNameTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      // No cast is needed because findViewById already returns View; only absence can fail here.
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
      TextView flagTv = (TextView) rootView.findViewById(id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = (ImageView) rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_always_open;
      LinearLayout llAlwaysOpen = (LinearLayout) rootView.findViewById(id);
      if (llAlwaysOpen == null) {
        break missingId;
      }

      id = R.id.ll_reboot;
      LinearLayout llReboot = (LinearLayout) rootView.findViewById(id);
      if (llReboot == null) {
        break missingId;
      }

      id = R.id.net_tv;
      TextView netTv = (TextView) rootView.findViewById(id);
      if (netTv == null) {
        break missingId;
      }

      id = R.id.point1;
      // point1 and point2 must be ImageViews; a plain View under these ids would pass the null
      // check but fail the cast.
      ImageView point1 = (ImageView) rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      ImageView point2 = (ImageView) rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.signal_tv;
      TextView signalTv = (TextView) rootView.findViewById(id);
      if (signalTv == null) {
        break missingId;
      }

      // Reached only after all twenty lookups; the root cast is the final check and throws
      // ClassCastException if the passed view is not a LinearLayout.
      return new PopSmartLockOperationBinding((LinearLayout) rootView, cldetail, deviceIconIv,
          deviceNameTv, deviceNetTv, deviceStatusCl, deviceStatusTv, deviceTimeTv, deviceTypeNameTv,
          divider1, divider2, divider3, flagTv, ivPullClose, ivSwitch, llAlwaysOpen, llReboot,
          netTv, point1, point2, signalTv);
    }
    // Runs only after a break; e.g. if everything through ll_always_open is present but ll_reboot
    // is absent, the message names ll_reboot, even when later ids such as net_tv are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
