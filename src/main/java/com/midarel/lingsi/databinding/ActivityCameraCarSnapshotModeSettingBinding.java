/*
 * Wraps the views of the activity_camera_car_snapshot_mode_setting layout in one object with typed
 * fields, so callers reach each view without their own lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each required view by id, wraps the included
 * toolbar in its own binding, and hands everything to the private constructor. bind can also be
 * called on a tree inflated elsewhere.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.common.widgets.CommonTextLabelView;
import com.midarel.lingsi.R;

public final class ActivityCameraCarSnapshotModeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView motorVehicleLabel;

  @NonNull
  public final CommonTextLabelView nonMotorVehicleLabel;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  @NonNull
  public final CommonTextLabelView vehicleLabel;

  private ActivityCameraCarSnapshotModeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView motorVehicleLabel,
      @NonNull CommonTextLabelView nonMotorVehicleLabel,
      @NonNull ToolbarCommonWithShadowBinding toolbar,
      @NonNull CommonTextLabelView vehicleLabel) {
    this.rootView = rootView;
    this.motorVehicleLabel = motorVehicleLabel;
    this.nonMotorVehicleLabel = nonMotorVehicleLabel;
    this.toolbar = toolbar;
    this.vehicleLabel = vehicleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraCarSnapshotModeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCarSnapshotModeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind needs that root; a given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_camera_car_snapshot_mode_setting, parent, false);
    // A true flag needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraCarSnapshotModeSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out. For example, if motorVehicleLabel
    // is found but nonMotorVehicleLabel is not, id still holds R.id.nonMotorVehicleLabel when the
    // message is built.
    missingId: {
      id = R.id.motorVehicleLabel;
      CommonTextLabelView motorVehicleLabel = rootView.findViewById(id);
      if (motorVehicleLabel == null) {
        break missingId;
      }

      id = R.id.nonMotorVehicleLabel;
      CommonTextLabelView nonMotorVehicleLabel = rootView.findViewById(id);
      if (nonMotorVehicleLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The public toolbar field holds this nested binding of the included layout, not the raw
      // View found just above.
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      id = R.id.vehicleLabel;
      CommonTextLabelView vehicleLabel = rootView.findViewById(id);
      if (vehicleLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityCameraCarSnapshotModeSettingBinding((RelativeLayout) rootView,
          motorVehicleLabel, nonMotorVehicleLabel, binding_toolbar, vehicleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
