/*
 * Gives callers direct field access to the root ConstraintLayout and six child views of one
 * inflated item layout. Both inflate overloads end in bind, which looks up every child by resource
 * ID in a fixed order. It calls the private constructor only after all six lookups succeed, so a
 * returned binding never holds a null field.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.lingsi.R;

public final class NationalCameraListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final CustomRoundAngleImageView deviceCoverIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView projectTv;

  @NonNull
  public final TextView venderTv;

  private NationalCameraListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull CustomRoundAngleImageView deviceCoverIv,
      @NonNull TextView deviceNameTv, @NonNull TextView distanceTv, @NonNull TextView projectTv,
      @NonNull TextView venderTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.deviceCoverIv = deviceCoverIv;
    this.deviceNameTv = deviceNameTv;
    this.distanceTv = distanceTv;
    this.projectTv = projectTv;
    this.venderTv = venderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalCameraListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's XML
    // layout_width and layout_height are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationalCameraListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching here would make inflate return the parent instead
    // of the root that bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.national_camera_list_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationalCameraListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.device_cover_iv;
      CustomRoundAngleImageView deviceCoverIv = rootView.findViewById(id);
      if (deviceCoverIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.project_tv;
      TextView projectTv = rootView.findViewById(id);
      if (projectTv == null) {
        break missingId;
      }

      id = R.id.vender_tv;
      TextView venderTv = rootView.findViewById(id);
      if (venderTv == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; another root class throws
      // ClassCastException.
      return new NationalCameraListItemLayoutBinding((ConstraintLayout) rootView, addressTv,
          deviceCoverIv, deviceNameTv, distanceTv, projectTv, venderTv);
    }
    // id still holds the ID that failed: if address_tv is found but device_cover_iv is not, the
    // message names device_cover_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
