/*
 * Binds the camera resolution setting layout, which needs only a RecyclerView and an included
 * toolbar under a RelativeLayout root. inflate creates the tree, and bind looks up rv_resolution
 * first and then toolbar, wrapping the toolbar in ToolbarCommonWithShadowBinding. The first
 * missing id throws a NullPointerException naming it.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lingsi.R;

public final class ActivityCameraResolutionSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is stored; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvResolution;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  private ActivityCameraResolutionSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvResolution, @NonNull ToolbarCommonWithShadowBinding toolbar) {
    this.rootView = rootView;
    this.rvResolution = rvResolution;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraResolutionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraResolutionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_camera_resolution_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraResolutionSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // If rv_resolution is missing, the toolbar is never looked up and the message names
    // rv_resolution.
    missingId: {
      id = R.id.rv_resolution;
      RecyclerView rvResolution = (RecyclerView) rootView.findViewById(id);
      if (rvResolution == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and null-checked before the nested binding is built, so a missing
      // include is reported under toolbar.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      // The root cast comes last; a non-RelativeLayout root throws ClassCastException here.
      return new ActivityCameraResolutionSettingBinding((RelativeLayout) rootView, rvResolution,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
