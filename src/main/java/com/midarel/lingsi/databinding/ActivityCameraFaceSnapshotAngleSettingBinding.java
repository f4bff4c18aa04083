/*
 * Binds the activity_camera_face_snapshot_angle_setting layout to typed fields. inflate builds the
 * view tree and passes its root to bind. bind finds the two CommonTextLabelView rows and the
 * included toolbar, wraps the toolbar as a ToolbarCommonWithShadowBinding, and calls the private
 * constructor. A missing id makes bind throw, so an instance always has all three fields set.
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

public final class ActivityCameraFaceSnapshotAngleSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView faceLabel;

  @NonNull
  public final CommonTextLabelView humanLabel;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  private ActivityCameraFaceSnapshotAngleSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView faceLabel, @NonNull CommonTextLabelView humanLabel,
      @NonNull ToolbarCommonWithShadowBinding toolbar) {
    this.rootView = rootView;
    this.faceLabel = faceLabel;
    this.humanLabel = humanLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraFaceSnapshotAngleSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraFaceSnapshotAngleSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is done by hand so that bind receives this
    // layout's RelativeLayout root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_camera_face_snapshot_angle_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraFaceSnapshotAngleSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.faceLabel;
      CommonTextLabelView faceLabel = rootView.findViewById(id);
      if (faceLabel == null) {
        break missingId;
      }

      id = R.id.humanLabel;
      CommonTextLabelView humanLabel = rootView.findViewById(id);
      if (humanLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include is found as a plain View and kept only as its wrapped binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCameraFaceSnapshotAngleSettingBinding((RelativeLayout) rootView, faceLabel,
          humanLabel, binding_toolbar);
    }
    // Example: if humanLabel is absent, id still holds R.id.humanLabel and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
