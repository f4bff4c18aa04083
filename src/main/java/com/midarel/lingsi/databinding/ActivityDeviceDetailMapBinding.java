/*
 * Wraps the view tree of the activity_device_detail_map layout and keeps direct references to
 * seven required descendant views, one of them held as a nested ToolbarCommonBinding. Callers
 * either inflate the layout, which hands the new root to bind, or call bind on a tree that already
 * exists. bind looks up every child by ID under the root and builds the object only when all are
 * found; otherwise it throws, naming the first ID it could not find. The fields are final, so the
 * same views are returned on every read without further lookups.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;

public final class ActivityDeviceDetailMapBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which meets the ViewBinding contract with a RelativeLayout
   * return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMonitorMapLocation;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextureMapView tmMonitorMap;

  /**
   * Holds a ToolbarCommonBinding built from the view with ID toolbar_common, not that view itself.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMapGuide;

  private ActivityDeviceDetailMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMonitorMapLocation, @NonNull RelativeLayout rlBottom,
      @NonNull TextureMapView tmMonitorMap, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvDistance, @NonNull TextView tvLocation, @NonNull TextView tvMapGuide) {
    this.rootView = rootView;
    this.ivMonitorMapLocation = ivMonitorMapLocation;
    this.rlBottom = rlBottom;
    this.tmMonitorMap = tmMonitorMap;
    this.toolbarCommon = toolbarCommon;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvMapGuide = tvMapGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root's layout params are not created for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_device_detail_map, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailMapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the ID that was not found; e.g. if
    // tv_location is absent, five lookups succeed, the sixth breaks, and the message names
    // tv_location.
    missingId: {
      id = R.id.iv_monitor_map_location;
      ImageView ivMonitorMapLocation = rootView.findViewById(id);
      if (ivMonitorMapLocation == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tm_monitor_map;
      TextureMapView tmMonitorMap = rootView.findViewById(id);
      if (tmMonitorMap == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_map_guide;
      TextView tvMapGuide = rootView.findViewById(id);
      if (tvMapGuide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityDeviceDetailMapBinding((RelativeLayout) rootView, ivMonitorMapLocation,
          rlBottom, tmMonitorMap, binding_toolbarCommon, tvDistance, tvLocation, tvMapGuide);
    }
    // Reached only by break; the local String may share the label's name because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
