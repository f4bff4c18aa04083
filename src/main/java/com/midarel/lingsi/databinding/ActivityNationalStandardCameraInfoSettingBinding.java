/*
 * Wraps the camera info settings layout, whose root is a RelativeLayout holding a nested scroll
 * view, an image, rows for device name, deploy position and reboot, two text views, and an
 * included toolbar with a shadow. inflate builds the layout from resources and hands its root to
 * bind, attaching it to a parent only when asked. bind resolves each required id in a fixed order
 * and throws on the first missing one, naming it. Because of this, every final field of a returned
 * instance refers to a view found in the tree.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lingsi.R;

public final class ActivityNationalStandardCameraInfoSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMap;

  /**
   * Its id has a double underscore after ll, as does the device name row's id, while the field
   * names drop it.
   */
  @NonNull
  public final LinearLayout llDeviceDeployPositionRoot;

  @NonNull
  public final LinearLayout llDeviceNameRoot;

  @NonNull
  public final LinearLayout llDeviceReboot;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Uses ToolbarCommonWithShadowBinding, not ToolbarCommonBinding, although the include has the
   * same toolbar_common id as other screens.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommon;

  @NonNull
  public final TextView tvDeviceDeployPosition;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private, and reached only from bind once all nine views are known to exist.
   */
  private ActivityNationalStandardCameraInfoSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMap, @NonNull LinearLayout llDeviceDeployPositionRoot,
      @NonNull LinearLayout llDeviceNameRoot, @NonNull LinearLayout llDeviceReboot,
      @NonNull NestedScrollView nsvContent, @NonNull ToolbarCommonWithShadowBinding toolbarCommon,
      @NonNull TextView tvDeviceDeployPosition, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.llDeviceDeployPositionRoot = llDeviceDeployPositionRoot;
    this.llDeviceNameRoot = llDeviceNameRoot;
    this.llDeviceReboot = llDeviceReboot;
    this.nsvContent = nsvContent;
    this.toolbarCommon = toolbarCommon;
    this.tvDeviceDeployPosition = tvDeviceDeployPosition;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNationalStandardCameraInfoSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNationalStandardCameraInfoSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is what bind receives. The parent is
    // only used to build layout parameters.
    View root = inflater.inflate(R.layout.activity_national_standard_camera_info_setting, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNationalStandardCameraInfoSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is iv_map, the two double-underscore rows, ll_device_reboot, nsv_content,
      // the toolbar, then the two text views. A missing tv_device_name is reported only when all
      // the others exist.
      id = R.id.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ll__device_deploy_position_root;
      LinearLayout llDeviceDeployPositionRoot = rootView.findViewById(id);
      if (llDeviceDeployPositionRoot == null) {
        break missingId;
      }

      id = R.id.ll__device_name_root;
      LinearLayout llDeviceNameRoot = rootView.findViewById(id);
      if (llDeviceNameRoot == null) {
        break missingId;
      }

      id = R.id.ll_device_reboot;
      LinearLayout llDeviceReboot = rootView.findViewById(id);
      if (llDeviceReboot == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // The include is found by id as a plain View. The shadow toolbar binding below then checks
      // its own children and can throw its own exception.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbarCommon = ToolbarCommonWithShadowBinding.bind(toolbarCommon);

      id = R.id.tv_device_deploy_position;
      TextView tvDeviceDeployPosition = rootView.findViewById(id);
      if (tvDeviceDeployPosition == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityNationalStandardCameraInfoSettingBinding((RelativeLayout) rootView, ivMap,
          llDeviceDeployPositionRoot, llDeviceNameRoot, llDeviceReboot, nsvContent,
          binding_toolbarCommon, tvDeviceDeployPosition, tvDeviceName);
    }
    // getResourceName yields the package:type/entry name of the failing id, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
