/*
 * Binds the activity_camera_deoploy_info_setting layout, whose root is a RelativeLayout, to an
 * object with one public field per required view. Either inflate overload builds the tree and
 * passes the root to bind. bind runs 26 lookups in a fixed order, one per public field, and hands
 * the results with the root to the private constructor. Nothing is kept beyond these final
 * references, so a binding stays tied to the one view tree it was built from.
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
import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.lingsi.R;

public final class ActivityCameraDeoployInfoSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's own FlexboxLayoutView, so the view with this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayoutView flvDeviceTags;

  @NonNull
  public final ImageView ivMap;

  /**
   * The ll* fields are all LinearLayouts, so a view with any of these ids must be a LinearLayout
   * or subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout llAccessDirectionRoot;

  @NonNull
  public final LinearLayout llCameraSettingInfo;

  @NonNull
  public final LinearLayout llDeviceContactRoot;

  @NonNull
  public final LinearLayout llDeviceDeployPositionRoot;

  @NonNull
  public final LinearLayout llDeviceNameRoot;

  @NonNull
  public final LinearLayout llDevicePlaceRoot;

  @NonNull
  public final LinearLayout llDeviceTags;

  @NonNull
  public final LinearLayout llInstallMethodRoot;

  @NonNull
  public final LinearLayout llLenOrientationRoot;

  @NonNull
  public final LinearLayout llTagsRoot;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Holds the binding of the included toolbar layout rather than its outer View.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommon;

  @NonNull
  public final TextView tvAccessDirection;

  @NonNull
  public final TextView tvDeviceContact;

  @NonNull
  public final TextView tvDeviceDeployPosition;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicePlace;

  @NonNull
  public final TextView tvInstallationMethod;

  @NonNull
  public final TextView tvLenOrientation;

  @NonNull
  public final TextView tvTagDesc;

  /**
   * The four view* fields are typed as plain View, so any widget class carrying these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View viewAccessDirection;

  @NonNull
  public final View viewInstallMethod;

  @NonNull
  public final View viewLenOrientation;

  @NonNull
  public final View viewSplitContact;

  /**
   * Only bind calls this constructor. Its 27 arguments are positional and many share a type
   * (twelve LinearLayouts, eight TextViews, four Views), so a reordered call still compiles but
   * binds fields to the wrong views.
   */
  private ActivityCameraDeoployInfoSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayoutView flvDeviceTags, @NonNull ImageView ivMap,
      @NonNull LinearLayout llAccessDirectionRoot, @NonNull LinearLayout llCameraSettingInfo,
      @NonNull LinearLayout llDeviceContactRoot, @NonNull LinearLayout llDeviceDeployPositionRoot,
      @NonNull LinearLayout llDeviceNameRoot, @NonNull LinearLayout llDevicePlaceRoot,
      @NonNull LinearLayout llDeviceTags, @NonNull LinearLayout llInstallMethodRoot,
      @NonNull LinearLayout llLenOrientationRoot, @NonNull LinearLayout llTagsRoot,
      @NonNull NestedScrollView nsvContent, @NonNull ToolbarCommonWithShadowBinding toolbarCommon,
      @NonNull TextView tvAccessDirection, @NonNull TextView tvDeviceContact,
      @NonNull TextView tvDeviceDeployPosition, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDevicePlace, @NonNull TextView tvInstallationMethod,
      @NonNull TextView tvLenOrientation, @NonNull TextView tvTagDesc,
      @NonNull View viewAccessDirection, @NonNull View viewInstallMethod,
      @NonNull View viewLenOrientation, @NonNull View viewSplitContact) {
    this.rootView = rootView;
    this.flvDeviceTags = flvDeviceTags;
    this.ivMap = ivMap;
    this.llAccessDirectionRoot = llAccessDirectionRoot;
    this.llCameraSettingInfo = llCameraSettingInfo;
    this.llDeviceContactRoot = llDeviceContactRoot;
    this.llDeviceDeployPositionRoot = llDeviceDeployPositionRoot;
    this.llDeviceNameRoot = llDeviceNameRoot;
    this.llDevicePlaceRoot = llDevicePlaceRoot;
    this.llDeviceTags = llDeviceTags;
    this.llInstallMethodRoot = llInstallMethodRoot;
    this.llLenOrientationRoot = llLenOrientationRoot;
    this.llTagsRoot = llTagsRoot;
    this.nsvContent = nsvContent;
    this.toolbarCommon = toolbarCommon;
    this.tvAccessDirection = tvAccessDirection;
    this.tvDeviceContact = tvDeviceContact;
    this.tvDeviceDeployPosition = tvDeviceDeployPosition;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicePlace = tvDevicePlace;
    this.tvInstallationMethod = tvInstallationMethod;
    this.tvLenOrientation = tvLenOrientation;
    this.tvTagDesc = tvTagDesc;
    this.viewAccessDirection = viewAccessDirection;
    this.viewInstallMethod = viewInstallMethod;
    this.viewLenOrientation = viewLenOrientation;
    this.viewSplitContact = viewSplitContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraDeoployInfoSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraDeoployInfoSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root; with true the inflater would
    // return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_camera_deoploy_info_setting, parent, false);
    // Callers passing true must also pass a parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraDeoployInfoSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, and a null breaks to the throw below; reaching the
    // return means all 26 views were found.
    missingId: {
      id = R.id.flv_device_tags;
      FlexboxLayoutView flvDeviceTags = rootView.findViewById(id);
      if (flvDeviceTags == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ll_access_direction_root;
      LinearLayout llAccessDirectionRoot = rootView.findViewById(id);
      if (llAccessDirectionRoot == null) {
        break missingId;
      }

      id = R.id.ll_camera_setting_info;
      LinearLayout llCameraSettingInfo = rootView.findViewById(id);
      if (llCameraSettingInfo == null) {
        break missingId;
      }

      id = R.id.ll_device_contact_root;
      LinearLayout llDeviceContactRoot = rootView.findViewById(id);
      if (llDeviceContactRoot == null) {
        break missingId;
      }

      // The id spells two underscores after ll, while the field name drops them. A search for the
      // field name in the layout will not find this id. The same holds for ll__device_name_root
      // below.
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

      id = R.id.ll_device_place_root;
      LinearLayout llDevicePlaceRoot = rootView.findViewById(id);
      if (llDevicePlaceRoot == null) {
        break missingId;
      }

      id = R.id.ll_device_tags;
      LinearLayout llDeviceTags = rootView.findViewById(id);
      if (llDeviceTags == null) {
        break missingId;
      }

      id = R.id.ll_install_method_root;
      LinearLayout llInstallMethodRoot = rootView.findViewById(id);
      if (llInstallMethodRoot == null) {
        break missingId;
      }

      id = R.id.ll_len_orientation_root;
      LinearLayout llLenOrientationRoot = rootView.findViewById(id);
      if (llLenOrientationRoot == null) {
        break missingId;
      }

      id = R.id.ll_tags_root;
      LinearLayout llTagsRoot = rootView.findViewById(id);
      if (llTagsRoot == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      // findViewById also checks rootView itself, so a root with one of these ids would match here
      // too.
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // The toolbar's own bind is called only after its outer view is known to be non-null.
      ToolbarCommonWithShadowBinding binding_toolbarCommon = ToolbarCommonWithShadowBinding.bind(toolbarCommon);

      id = R.id.tv_access_direction;
      TextView tvAccessDirection = rootView.findViewById(id);
      if (tvAccessDirection == null) {
        break missingId;
      }

      id = R.id.tv_device_contact;
      TextView tvDeviceContact = rootView.findViewById(id);
      if (tvDeviceContact == null) {
        break missingId;
      }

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

      id = R.id.tv_device_place;
      TextView tvDevicePlace = rootView.findViewById(id);
      if (tvDevicePlace == null) {
        break missingId;
      }

      id = R.id.tv_installation_method;
      TextView tvInstallationMethod = rootView.findViewById(id);
      if (tvInstallationMethod == null) {
        break missingId;
      }

      id = R.id.tv_len_orientation;
      TextView tvLenOrientation = rootView.findViewById(id);
      if (tvLenOrientation == null) {
        break missingId;
      }

      id = R.id.tv_tag_desc;
      TextView tvTagDesc = rootView.findViewById(id);
      if (tvTagDesc == null) {
        break missingId;
      }

      // View-typed lookups never throw a cast exception; they fail only when the id is absent from
      // the tree.
      id = R.id.view_access_direction;
      View viewAccessDirection = rootView.findViewById(id);
      if (viewAccessDirection == null) {
        break missingId;
      }

      id = R.id.view_install_method;
      View viewInstallMethod = rootView.findViewById(id);
      if (viewInstallMethod == null) {
        break missingId;
      }

      id = R.id.view_len_orientation;
      View viewLenOrientation = rootView.findViewById(id);
      if (viewLenOrientation == null) {
        break missingId;
      }

      id = R.id.view_split_contact;
      View viewSplitContact = rootView.findViewById(id);
      if (viewSplitContact == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order, with the nested toolbar
      // binding in the slot after nsvContent rather than the raw view.
      return new ActivityCameraDeoployInfoSettingBinding((RelativeLayout) rootView, flvDeviceTags,
          ivMap, llAccessDirectionRoot, llCameraSettingInfo, llDeviceContactRoot,
          llDeviceDeployPositionRoot, llDeviceNameRoot, llDevicePlaceRoot, llDeviceTags,
          llInstallMethodRoot, llLenOrientationRoot, llTagsRoot, nsvContent, binding_toolbarCommon,
          tvAccessDirection, tvDeviceContact, tvDeviceDeployPosition, tvDeviceName, tvDevicePlace,
          tvInstallationMethod, tvLenOrientation, tvTagDesc, viewAccessDirection, viewInstallMethod,
          viewLenOrientation, viewSplitContact);
    }
    // Reached only by a break, so id names the first view, in lookup order, that was missing;
    // getResourceName turns it into the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
