/*
 * Holds typed references to the views of the pop_camera_detail layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.pop_camera_detail and hands it to bind. bind resolves each child by ID, casts the root
 * to LinearLayout and passes everything to the private constructor. bind stops at the first ID it
 * cannot find and throws, so an instance exists only when every listed view is present. The object
 * keeps no state beyond these final references, and getRoot returns the root LinearLayout.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.lingsi.R;

public final class PopCameraDetailBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a ConstraintLayout Barrier, a helper that is positioned from the views it
   * references rather than one that draws content.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Custom widget from the shared widgets package; bind requires the view under flv_device_tags to
   * be a FlexboxLayoutView.
   */
  @NonNull
  public final FlexboxLayoutView flvDeviceTags;

  /**
   * The Group fields are ConstraintLayout helpers: setting a Group's visibility applies it to
   * every view the Group references, so one call can show or hide a set of views together.
   */
  @NonNull
  public final Group groupContacts;

  @NonNull
  public final Group groupFirmwareVersion;

  @NonNull
  public final Group groupIp;

  @NonNull
  public final Group groupNetTye;

  @NonNull
  public final Group groupPlace;

  @NonNull
  public final Group groupProject;

  @NonNull
  public final Group groupProjectOwner;

  @NonNull
  public final Group groupSdcard;

  @NonNull
  public final Group groupTags;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final LinearLayout llDeployMap;

  @NonNull
  public final LinearLayout llDeviceContacts;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEditPics;

  @NonNull
  public final RecyclerView rvDeployImage;

  @NonNull
  public final RecyclerView rvDeviceContacts;

  /**
   * Typed as ImageView even though its name starts with tv; the view under tv_camera_setting is
   * assigned as an ImageView, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvCameraSetting;

  @NonNull
  public final TextView tvContactMore;

  @NonNull
  public final TextView tvContactMoreClose;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvDeviceDepoloyPosition;

  @NonNull
  public final TextView tvDeviceIp;

  @NonNull
  public final TextView tvDeviceIpTitle;

  @NonNull
  public final TextView tvDevicePlace;

  @NonNull
  public final TextView tvDevicePlaceTitle;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceSnTitle;

  @NonNull
  public final TextView tvDeviceTags;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvFirmwareVersionTitle;

  @NonNull
  public final TextView tvNetType;

  @NonNull
  public final TextView tvNetTypeTitle;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectOwner;

  @NonNull
  public final TextView tvProjectOwnerTitle;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvSdState;

  @NonNull
  public final TextView tvSdStateTitle;

  /**
   * Second Barrier of the layout, found under the tv_target ID.
   */
  @NonNull
  public final Barrier tvTarget;

  private PopCameraDetailBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull FlexboxLayoutView flvDeviceTags, @NonNull Group groupContacts,
      @NonNull Group groupFirmwareVersion, @NonNull Group groupIp, @NonNull Group groupNetTye,
      @NonNull Group groupPlace, @NonNull Group groupProject, @NonNull Group groupProjectOwner,
      @NonNull Group groupSdcard, @NonNull Group groupTags, @NonNull ImageView ivCopy,
      @NonNull ImageView ivMap, @NonNull ImageView ivPullClose, @NonNull LinearLayout llDeployMap,
      @NonNull LinearLayout llDeviceContacts, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llEditPics, @NonNull RecyclerView rvDeployImage,
      @NonNull RecyclerView rvDeviceContacts, @NonNull ImageView tvCameraSetting,
      @NonNull TextView tvContactMore, @NonNull TextView tvContactMoreClose,
      @NonNull TextView tvContactTitle, @NonNull TextView tvDeviceDepoloyPosition,
      @NonNull TextView tvDeviceIp, @NonNull TextView tvDeviceIpTitle, @NonNull TextView tvDevicePlace,
      @NonNull TextView tvDevicePlaceTitle, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvDeviceSnTitle, @NonNull TextView tvDeviceTags,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvFirmwareVersionTitle,
      @NonNull TextView tvNetType, @NonNull TextView tvNetTypeTitle, @NonNull TextView tvProject,
      @NonNull TextView tvProjectOwner, @NonNull TextView tvProjectOwnerTitle,
      @NonNull TextView tvProjectTitle, @NonNull TextView tvSdState,
      @NonNull TextView tvSdStateTitle, @NonNull Barrier tvTarget) {
    // Assignments only copy references and validate nothing, so a new view field must also be
    // added to bind's lookup chain and to this parameter list in the same position.
    this.rootView = rootView;
    this.barrier = barrier;
    this.flvDeviceTags = flvDeviceTags;
    this.groupContacts = groupContacts;
    this.groupFirmwareVersion = groupFirmwareVersion;
    this.groupIp = groupIp;
    this.groupNetTye = groupNetTye;
    this.groupPlace = groupPlace;
    this.groupProject = groupProject;
    this.groupProjectOwner = groupProjectOwner;
    this.groupSdcard = groupSdcard;
    this.groupTags = groupTags;
    this.ivCopy = ivCopy;
    this.ivMap = ivMap;
    this.ivPullClose = ivPullClose;
    this.llDeployMap = llDeployMap;
    this.llDeviceContacts = llDeviceContacts;
    this.llEdit = llEdit;
    this.llEditPics = llEditPics;
    this.rvDeployImage = rvDeployImage;
    this.rvDeviceContacts = rvDeviceContacts;
    this.tvCameraSetting = tvCameraSetting;
    this.tvContactMore = tvContactMore;
    this.tvContactMoreClose = tvContactMoreClose;
    this.tvContactTitle = tvContactTitle;
    this.tvDeviceDepoloyPosition = tvDeviceDepoloyPosition;
    this.tvDeviceIp = tvDeviceIp;
    this.tvDeviceIpTitle = tvDeviceIpTitle;
    this.tvDevicePlace = tvDevicePlace;
    this.tvDevicePlaceTitle = tvDevicePlaceTitle;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnTitle = tvDeviceSnTitle;
    this.tvDeviceTags = tvDeviceTags;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvFirmwareVersionTitle = tvFirmwareVersionTitle;
    this.tvNetType = tvNetType;
    this.tvNetTypeTitle = tvNetTypeTitle;
    this.tvProject = tvProject;
    this.tvProjectOwner = tvProjectOwner;
    this.tvProjectOwnerTitle = tvProjectOwnerTitle;
    this.tvProjectTitle = tvProjectTitle;
    this.tvSdState = tvSdState;
    this.tvSdStateTitle = tvSdStateTitle;
    this.tvTarget = tvTarget;
  }

  /**
   * Returns the same LinearLayout that was passed to bind: either the view built by inflate or the
   * one supplied by bind's caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the returned root is detached, and the layout parameters
   * on its XML root are not resolved against any container.
   */
  @NonNull
  public static PopCameraDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent; when attachToParent is true, parent must
   * be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static PopCameraDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams for the root
    // from the parent's type without adding it yet, so the add happens in one place below.
    View root = inflater.inflate(R.layout.pop_camera_detail, parent, false);
    // Adding here rather than through the inflater keeps root as the returned view; with
    // inflate(..., true) the inflater would return parent instead, and bind would then search and
    // cast the wrong root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add and searches only root's subtree, so the parent's other children are
    // never matched.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by ID in declaration order and fails on the first
   * one that is absent. rootView must itself be a LinearLayout, since it is cast to one when the
   * binding is built; any other root type throws ClassCastException rather than the missing-ID
   * error.
   */
  @NonNull
  public static PopCameraDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, and falls through
    // to the error path with id still holding the ID that was tried last.
    missingId: {
      // id is assigned before each lookup so that after a break it names exactly the missing view.
      // For example, if barrier and flv_device_tags are found but group_contacts is not, id is
      // R.id.group_contacts when the message is built.
      id = R.id.barrier;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the ID; a view of the wrong type under the ID fails this assignment with
      // ClassCastException instead.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.flv_device_tags;
      FlexboxLayoutView flvDeviceTags = rootView.findViewById(id);
      if (flvDeviceTags == null) {
        break missingId;
      }

      id = R.id.group_contacts;
      Group groupContacts = rootView.findViewById(id);
      if (groupContacts == null) {
        break missingId;
      }

      id = R.id.group_firmware_version;
      Group groupFirmwareVersion = rootView.findViewById(id);
      if (groupFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.group_ip;
      Group groupIp = rootView.findViewById(id);
      if (groupIp == null) {
        break missingId;
      }

      id = R.id.group_net_tye;
      Group groupNetTye = rootView.findViewById(id);
      if (groupNetTye == null) {
        break missingId;
      }

      id = R.id.group_place;
      Group groupPlace = rootView.findViewById(id);
      if (groupPlace == null) {
        break missingId;
      }

      id = R.id.group_project;
      Group groupProject = rootView.findViewById(id);
      if (groupProject == null) {
        break missingId;
      }

      id = R.id.group_project_owner;
      Group groupProjectOwner = rootView.findViewById(id);
      if (groupProjectOwner == null) {
        break missingId;
      }

      id = R.id.group_sdcard;
      Group groupSdcard = rootView.findViewById(id);
      if (groupSdcard == null) {
        break missingId;
      }

      id = R.id.group_tags;
      Group groupTags = rootView.findViewById(id);
      if (groupTags == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.ll_deploy_map;
      LinearLayout llDeployMap = rootView.findViewById(id);
      if (llDeployMap == null) {
        break missingId;
      }

      id = R.id.ll_device_contacts;
      LinearLayout llDeviceContacts = rootView.findViewById(id);
      if (llDeviceContacts == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit_pics;
      LinearLayout llEditPics = rootView.findViewById(id);
      if (llEditPics == null) {
        break missingId;
      }

      id = R.id.rv_deploy_image;
      RecyclerView rvDeployImage = rootView.findViewById(id);
      if (rvDeployImage == null) {
        break missingId;
      }

      id = R.id.rv_device_contacts;
      RecyclerView rvDeviceContacts = rootView.findViewById(id);
      if (rvDeviceContacts == null) {
        break missingId;
      }

      id = R.id.tv_camera_setting;
      ImageView tvCameraSetting = rootView.findViewById(id);
      if (tvCameraSetting == null) {
        break missingId;
      }

      id = R.id.tv_contact_more;
      TextView tvContactMore = rootView.findViewById(id);
      if (tvContactMore == null) {
        break missingId;
      }

      id = R.id.tv_contact_more_close;
      TextView tvContactMoreClose = rootView.findViewById(id);
      if (tvContactMoreClose == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = rootView.findViewById(id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_depoloy_position;
      TextView tvDeviceDepoloyPosition = rootView.findViewById(id);
      if (tvDeviceDepoloyPosition == null) {
        break missingId;
      }

      id = R.id.tv_device_ip;
      TextView tvDeviceIp = rootView.findViewById(id);
      if (tvDeviceIp == null) {
        break missingId;
      }

      id = R.id.tv_device_ip_title;
      TextView tvDeviceIpTitle = rootView.findViewById(id);
      if (tvDeviceIpTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_place;
      TextView tvDevicePlace = rootView.findViewById(id);
      if (tvDevicePlace == null) {
        break missingId;
      }

      id = R.id.tv_device_place_title;
      TextView tvDevicePlaceTitle = rootView.findViewById(id);
      if (tvDevicePlaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_sn_title;
      TextView tvDeviceSnTitle = rootView.findViewById(id);
      if (tvDeviceSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_tags;
      TextView tvDeviceTags = rootView.findViewById(id);
      if (tvDeviceTags == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = rootView.findViewById(id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version_title;
      TextView tvFirmwareVersionTitle = rootView.findViewById(id);
      if (tvFirmwareVersionTitle == null) {
        break missingId;
      }

      id = R.id.tv_net_type;
      TextView tvNetType = rootView.findViewById(id);
      if (tvNetType == null) {
        break missingId;
      }

      id = R.id.tv_net_type_title;
      TextView tvNetTypeTitle = rootView.findViewById(id);
      if (tvNetTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_owner;
      TextView tvProjectOwner = rootView.findViewById(id);
      if (tvProjectOwner == null) {
        break missingId;
      }

      id = R.id.tv_project_owner_title;
      TextView tvProjectOwnerTitle = rootView.findViewById(id);
      if (tvProjectOwnerTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_title;
      TextView tvProjectTitle = rootView.findViewById(id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_sd_state;
      TextView tvSdState = rootView.findViewById(id);
      if (tvSdState == null) {
        break missingId;
      }

      id = R.id.tv_sd_state_title;
      TextView tvSdStateTitle = rootView.findViewById(id);
      if (tvSdStateTitle == null) {
        break missingId;
      }

      // Last of the lookups; reaching the return below means all forty-three views were found.
      id = R.id.tv_target;
      Barrier tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order; swapping two views of the same type
      // here would still compile and would bind the wrong widgets to the fields.
      return new PopCameraDetailBinding((LinearLayout) rootView, barrier, flvDeviceTags,
          groupContacts, groupFirmwareVersion, groupIp, groupNetTye, groupPlace, groupProject,
          groupProjectOwner, groupSdcard, groupTags, ivCopy, ivMap, ivPullClose, llDeployMap,
          llDeviceContacts, llEdit, llEditPics, rvDeployImage, rvDeviceContacts, tvCameraSetting,
          tvContactMore, tvContactMoreClose, tvContactTitle, tvDeviceDepoloyPosition, tvDeviceIp,
          tvDeviceIpTitle, tvDevicePlace, tvDevicePlaceTitle, tvDeviceSn, tvDeviceSnTitle,
          tvDeviceTags, tvFirmwareVersion, tvFirmwareVersionTitle, tvNetType, tvNetTypeTitle,
          tvProject, tvProjectOwner, tvProjectOwnerTitle, tvProjectTitle, tvSdState, tvSdStateTitle,
          tvTarget);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full resource name
    // so the message identifies the view, and it throws Resources.NotFoundException itself if the
    // ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for a layout that lacks any required view; it is raised
    // inside bind, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
