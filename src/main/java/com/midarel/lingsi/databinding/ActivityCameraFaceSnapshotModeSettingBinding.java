/*
 * Gives typed access to the activity_camera_face_snapshot_mode_setting layout: three
 * CommonTextLabelView rows and an included toolbar wrapped as a ToolbarCommonWithShadowBinding.
 * inflate creates the view tree and passes its root to bind. bind either finds every view and
 * calls the private constructor, or throws an exception naming the first missing id. As a result,
 * no instance ever holds a null field.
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

public final class ActivityCameraFaceSnapshotModeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView bodyLabel;

  @NonNull
  public final CommonTextLabelView faceBodyLabel;

  @NonNull
  public final CommonTextLabelView faceLabel;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  private ActivityCameraFaceSnapshotModeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView bodyLabel, @NonNull CommonTextLabelView faceBodyLabel,
      @NonNull CommonTextLabelView faceLabel, @NonNull ToolbarCommonWithShadowBinding toolbar) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.faceBodyLabel = faceBodyLabel;
    this.faceLabel = faceLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraFaceSnapshotModeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraFaceSnapshotModeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always this layout's own RelativeLayout
    // and never the parent, which bind could not cast.
    View root = inflater.inflate(R.layout.activity_camera_face_snapshot_mode_setting, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraFaceSnapshotModeSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // The lookups run bodyLabel, faceBodyLabel, faceLabel, then toolbar. If both faceBodyLabel and
    // faceLabel are missing, only faceBodyLabel is reported, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.bodyLabel;
      CommonTextLabelView bodyLabel = rootView.findViewById(id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.faceBodyLabel;
      CommonTextLabelView faceBodyLabel = rootView.findViewById(id);
      if (faceBodyLabel == null) {
        break missingId;
      }

      id = R.id.faceLabel;
      CommonTextLabelView faceLabel = rootView.findViewById(id);
      if (faceLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the wrapped binding is kept; the raw toolbar view is not stored as a field.
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      // The argument order must follow the constructor. Three CommonTextLabelView parameters sit
      // side by side, so a swap would compile and bind the wrong rows. rootView must also be a
      // RelativeLayout for the cast.
      return new ActivityCameraFaceSnapshotModeSettingBinding((RelativeLayout) rootView, bodyLabel,
          faceBodyLabel, faceLabel, binding_toolbar);
    }
    // The numeric id is turned into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
