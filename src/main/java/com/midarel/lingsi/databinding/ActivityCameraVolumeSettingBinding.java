/*
 * Binds the camera volume settings layout to typed fields: the shared toolbar, wrapped in its own
 * binding, and a TickSeekBar. Inflating delegates to bind, which finds both views by ID in that
 * order. If either is missing, bind throws a NullPointerException naming the first one it could
 * not find.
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
import com.midarel.lingsi.R;
import com.warkiz.tickseekbar.TickSeekBar;

public final class ActivityCameraVolumeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  @NonNull
  public final TickSeekBar volumeSeekBar;

  private ActivityCameraVolumeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarCommonWithShadowBinding toolbar, @NonNull TickSeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent layout params apply while the
    // root handed to bind stays the inflated view.
    View root = inflater.inflate(R.layout.activity_camera_volume_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraVolumeSettingBinding bind(@NonNull View rootView) {
    // Left holding the ID of the failed lookup when the block is exited early. If the toolbar is
    // absent, the seek bar is never looked up and the message names the toolbar.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      id = R.id.volumeSeekBar;
      TickSeekBar volumeSeekBar = rootView.findViewById(id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // Reached only when both views exist; the layout root must be a RelativeLayout for the cast.
      return new ActivityCameraVolumeSettingBinding((RelativeLayout) rootView, binding_toolbar,
          volumeSeekBar);
    }
    // Converts the numeric ID into its resource name so the error message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
