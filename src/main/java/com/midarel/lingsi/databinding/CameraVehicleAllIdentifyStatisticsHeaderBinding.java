/*
 * Binds the camera_vehicle_all_identify_statistics_header layout's ConstraintLayout root and its
 * five named views into one object. The inflate overloads call bind, which finds device_total_tv,
 * iv_logo, line, tv and tv_select_time in that order. It throws on the first one that is missing,
 * naming it by resource name.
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
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class CameraVehicleAllIdentifyStatisticsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceTotalTv;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as plain View, so any widget class under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSelectTime;

  private CameraVehicleAllIdentifyStatisticsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceTotalTv, @NonNull ImageView ivLogo, @NonNull View line,
      @NonNull TextView tv, @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.deviceTotalTv = deviceTotalTv;
    this.ivLogo = ivLogo;
    this.line = line;
    this.tv = tv;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraVehicleAllIdentifyStatisticsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflater; attaching is done by addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static CameraVehicleAllIdentifyStatisticsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_vehicle_all_identify_statistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraVehicleAllIdentifyStatisticsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves id on the failing lookup. For example, a layout without tv_select_time passes
    // four checks and reports tv_select_time.
    missingId: {
      id = R.id.device_total_tv;
      TextView deviceTotalTv = rootView.findViewById(id);
      if (deviceTotalTv == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new CameraVehicleAllIdentifyStatisticsHeaderBinding((ConstraintLayout) rootView,
          deviceTotalTv, ivLogo, line, tv, tvSelectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
