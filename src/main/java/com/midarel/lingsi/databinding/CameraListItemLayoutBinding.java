/*
 * Binds the camera_list_item_layout layout to five typed view fields and its ConstraintLayout
 * root. Either inflate overload ends in bind. bind finds each view by id and throws on the first
 * missing one; otherwise it returns an instance whose fields all point into the same view tree.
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

public final class CameraListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  /**
   * Declared as CustomRoundAngleImageView, so the layout must use that class under device_cover_iv
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomRoundAngleImageView deviceCoverIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView projectTv;

  private CameraListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull CustomRoundAngleImageView deviceCoverIv,
      @NonNull TextView deviceNameTv, @NonNull TextView distanceTv, @NonNull TextView projectTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.deviceCoverIv = deviceCoverIv;
    this.deviceNameTv = deviceNameTv;
    this.distanceTv = distanceTv;
    this.projectTv = projectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for layout params; attaching happens through addView,
   * which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static CameraListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraListItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id set to the view it was seeking. For instance, a layout
    // lacking distance_tv gets through address_tv, device_cover_iv and device_name_tv, then
    // reports distance_tv.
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

      // Casting here means the layout's root must be a ConstraintLayout.
      return new CameraListItemLayoutBinding((ConstraintLayout) rootView, addressTv,
          deviceCoverIv, deviceNameTv, distanceTv, projectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
