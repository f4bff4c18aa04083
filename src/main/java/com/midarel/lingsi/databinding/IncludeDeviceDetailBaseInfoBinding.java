/*
 * Binds the views of the include_device_detail_base_info layout to typed final fields, so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves every view id under the root in a fixed order and builds the binding only when all
 * of them are found, so every public field is non-null afterwards. The root must be a
 * ConstraintLayout, and the Group and Barrier fields are ConstraintLayout helpers rather than
 * visible content.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.lingsi.R;

/**
 * Instances are immutable holders: every field is final and set once in the private constructor,
 * so a binding stays tied to the view tree it was built from, and a re-inflated layout needs a new
 * binding.
 */
public final class IncludeDeviceDetailBaseInfoBinding implements ViewBinding {
  /**
   * The root the binding was built from, kept private and exposed only through getRoot; it is
   * typed as ConstraintLayout because bind casts the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes the position of the extreme edge of the views it references,
   * so views constrained to it shift as those views change size.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A widget from the shared widgets package; bind only checks that a view with this id exists and
   * has this type, and sets no content on it.
   */
  @NonNull
  public final FlexboxLayoutView flvDeviceTags;

  /**
   * Changing a Group's visibility applies it to every view the Group references, so whole rows can
   * be shown or hidden through these fields rather than view by view.
   */
  @NonNull
  public final Group groupProject;

  @NonNull
  public final Group groupProjectOwner;

  @NonNull
  public final ImageView ivArrowFirmwareVersion;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivHasNewVersion;

  /**
   * A plain View with no subclass, so only View methods are available on it through this field.
   */
  @NonNull
  public final View lineFirmwareManger;

  @NonNull
  public final View lineFirmwareVersion;

  /**
   * Declared and looked up as a Group despite the ll prefix; if the layout held a LinearLayout
   * under this id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final Group llContacts;

  /**
   * An actual LinearLayout, unlike the Group fields that share the ll prefix.
   */
  @NonNull
  public final LinearLayout llDeviceContacts;

  @NonNull
  public final Group llFirmwareManger;

  @NonNull
  public final Group llFirmwareVersion;

  @NonNull
  public final LinearLayout llHasNewVersion;

  @NonNull
  public final Group llInterval;

  @NonNull
  public final Group llPlace;

  @NonNull
  public final Group llTags;

  /**
   * The binding only holds this reference; no adapter or layout manager is set here, so the caller
   * must supply both before items appear.
   */
  @NonNull
  public final RecyclerView rvDeviceContacts;

  @NonNull
  public final TextView tvChangeVersion;

  @NonNull
  public final TextView tvContactMore;

  @NonNull
  public final TextView tvContactMoreClose;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvDeviceDeployTime;

  @NonNull
  public final TextView tvDeviceDeployTimeTitle;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceModelTitle;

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
  public final TextView tvDeviceTranfPeroid;

  @NonNull
  public final TextView tvFirmwareManger;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvFirmwareVersionTitle;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectOwner;

  @NonNull
  public final TextView tvProjectOwnerTitle;

  @NonNull
  public final TextView tvProjectTitle;

  /**
   * Declared as a Barrier despite the tv prefix, so no TextView methods are available on it.
   */
  @NonNull
  public final Barrier tvTarget;

  /**
   * Private, so only bind can create instances, and only after it has confirmed that every view
   * exists. The argument order must match the call in bind; because many parameters share a type,
   * swapping two of them would still compile but would wire the wrong views to the fields.
   */
  private IncludeDeviceDetailBaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FlexboxLayoutView flvDeviceTags,
      @NonNull Group groupProject, @NonNull Group groupProjectOwner,
      @NonNull ImageView ivArrowFirmwareVersion, @NonNull ImageView ivCopy,
      @NonNull ImageView ivHasNewVersion, @NonNull View lineFirmwareManger,
      @NonNull View lineFirmwareVersion, @NonNull Group llContacts,
      @NonNull LinearLayout llDeviceContacts, @NonNull Group llFirmwareManger,
      @NonNull Group llFirmwareVersion, @NonNull LinearLayout llHasNewVersion,
      @NonNull Group llInterval, @NonNull Group llPlace, @NonNull Group llTags,
      @NonNull RecyclerView rvDeviceContacts, @NonNull TextView tvChangeVersion,
      @NonNull TextView tvContactMore, @NonNull TextView tvContactMoreClose,
      @NonNull TextView tvContactTitle, @NonNull TextView tvDeviceDeployTime,
      @NonNull TextView tvDeviceDeployTimeTitle, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceModelTitle, @NonNull TextView tvDevicePlace,
      @NonNull TextView tvDevicePlaceTitle, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvDeviceSnTitle, @NonNull TextView tvDeviceTags,
      @NonNull TextView tvDeviceTranfPeroid, @NonNull TextView tvFirmwareManger,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvFirmwareVersionTitle,
      @NonNull TextView tvInterval, @NonNull TextView tvProject, @NonNull TextView tvProjectOwner,
      @NonNull TextView tvProjectOwnerTitle, @NonNull TextView tvProjectTitle,
      @NonNull Barrier tvTarget) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flvDeviceTags = flvDeviceTags;
    this.groupProject = groupProject;
    this.groupProjectOwner = groupProjectOwner;
    this.ivArrowFirmwareVersion = ivArrowFirmwareVersion;
    this.ivCopy = ivCopy;
    this.ivHasNewVersion = ivHasNewVersion;
    this.lineFirmwareManger = lineFirmwareManger;
    this.lineFirmwareVersion = lineFirmwareVersion;
    this.llContacts = llContacts;
    this.llDeviceContacts = llDeviceContacts;
    this.llFirmwareManger = llFirmwareManger;
    this.llFirmwareVersion = llFirmwareVersion;
    this.llHasNewVersion = llHasNewVersion;
    this.llInterval = llInterval;
    this.llPlace = llPlace;
    this.llTags = llTags;
    this.rvDeviceContacts = rvDeviceContacts;
    this.tvChangeVersion = tvChangeVersion;
    this.tvContactMore = tvContactMore;
    this.tvContactMoreClose = tvContactMoreClose;
    this.tvContactTitle = tvContactTitle;
    this.tvDeviceDeployTime = tvDeviceDeployTime;
    this.tvDeviceDeployTimeTitle = tvDeviceDeployTimeTitle;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceModelTitle = tvDeviceModelTitle;
    this.tvDevicePlace = tvDevicePlace;
    this.tvDevicePlaceTitle = tvDevicePlaceTitle;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnTitle = tvDeviceSnTitle;
    this.tvDeviceTags = tvDeviceTags;
    this.tvDeviceTranfPeroid = tvDeviceTranfPeroid;
    this.tvFirmwareManger = tvFirmwareManger;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvFirmwareVersionTitle = tvFirmwareVersionTitle;
    this.tvInterval = tvInterval;
    this.tvProject = tvProject;
    this.tvProjectOwner = tvProjectOwner;
    this.tvProjectOwnerTitle = tvProjectOwnerTitle;
    this.tvProjectTitle = tvProjectTitle;
    this.tvTarget = tvTarget;
  }

  /**
   * Returns the view the binding was built from; after inflate with attachToParent false, the
   * caller must add this view to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static IncludeDeviceDetailBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeviceDetailBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can generate layout parameters for the root;
    // attachToRoot is false so the returned view is the layout's own root rather than the parent,
    // which bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.include_device_detail_base_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all views beneath rootView. It throws NullPointerException naming the first missing
   * id, and ClassCastException if a found view has a different type than its field or if rootView
   * is not a ConstraintLayout.
   */
  @NonNull
  public static IncludeDeviceDetailBaseInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    // The labeled block acts as a single exit: each failed lookup breaks to the code after it,
    // where id still holds the id that failed. For example, if tv_device_sn and tv_target were
    // both absent, the break at tv_device_sn fires first, so the message names tv_device_sn and
    // tv_target is never checked.
    missingId: {
      // id is reassigned before each lookup; the exception path depends on it holding the id of
      // the lookup that broke out.
      id = R.id.barrier;
      // findViewById checks rootView and its descendants; if an id occurs more than once,
      // whichever match the search reaches first is the one bound.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.flv_device_tags;
      FlexboxLayoutView flvDeviceTags = rootView.findViewById(id);
      if (flvDeviceTags == null) {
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

      id = R.id.iv_arrow_firmware_version;
      ImageView ivArrowFirmwareVersion = rootView.findViewById(id);
      if (ivArrowFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_has_new_version;
      ImageView ivHasNewVersion = rootView.findViewById(id);
      if (ivHasNewVersion == null) {
        break missingId;
      }

      id = R.id.line_firmware_manger;
      View lineFirmwareManger = rootView.findViewById(id);
      if (lineFirmwareManger == null) {
        break missingId;
      }

      id = R.id.line_firmware_version;
      View lineFirmwareVersion = rootView.findViewById(id);
      if (lineFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.ll_contacts;
      // The generic findViewById result is cast to Group on assignment, so a view of another type
      // under ll_contacts throws here rather than returning null.
      Group llContacts = rootView.findViewById(id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.ll_device_contacts;
      LinearLayout llDeviceContacts = rootView.findViewById(id);
      if (llDeviceContacts == null) {
        break missingId;
      }

      id = R.id.ll_firmware_manger;
      Group llFirmwareManger = rootView.findViewById(id);
      if (llFirmwareManger == null) {
        break missingId;
      }

      id = R.id.ll_firmware_version;
      Group llFirmwareVersion = rootView.findViewById(id);
      if (llFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.ll_has_new_version;
      LinearLayout llHasNewVersion = rootView.findViewById(id);
      if (llHasNewVersion == null) {
        break missingId;
      }

      id = R.id.ll_interval;
      Group llInterval = rootView.findViewById(id);
      if (llInterval == null) {
        break missingId;
      }

      id = R.id.ll_place;
      Group llPlace = rootView.findViewById(id);
      if (llPlace == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      Group llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.rv_device_contacts;
      RecyclerView rvDeviceContacts = rootView.findViewById(id);
      if (rvDeviceContacts == null) {
        break missingId;
      }

      id = R.id.tv_change_version;
      TextView tvChangeVersion = rootView.findViewById(id);
      if (tvChangeVersion == null) {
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

      id = R.id.tv_device_deploy_time;
      TextView tvDeviceDeployTime = rootView.findViewById(id);
      if (tvDeviceDeployTime == null) {
        break missingId;
      }

      id = R.id.tv_device_deploy_time_title;
      TextView tvDeviceDeployTimeTitle = rootView.findViewById(id);
      if (tvDeviceDeployTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = rootView.findViewById(id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_model_title;
      TextView tvDeviceModelTitle = rootView.findViewById(id);
      if (tvDeviceModelTitle == null) {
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

      id = R.id.tv_device_tranf_peroid;
      TextView tvDeviceTranfPeroid = rootView.findViewById(id);
      if (tvDeviceTranfPeroid == null) {
        break missingId;
      }

      id = R.id.tv_firmware_manger;
      TextView tvFirmwareManger = rootView.findViewById(id);
      if (tvFirmwareManger == null) {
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

      id = R.id.tv_interval;
      TextView tvInterval = rootView.findViewById(id);
      if (tvInterval == null) {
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

      id = R.id.tv_target;
      // The last lookup; reaching past it means all 42 views were found.
      Barrier tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast here, after the lookups, so a
      // missing view is reported before a wrong root type would be.
      return new IncludeDeviceDetailBaseInfoBinding((ConstraintLayout) rootView, barrier,
          flvDeviceTags, groupProject, groupProjectOwner, ivArrowFirmwareVersion, ivCopy,
          ivHasNewVersion, lineFirmwareManger, lineFirmwareVersion, llContacts, llDeviceContacts,
          llFirmwareManger, llFirmwareVersion, llHasNewVersion, llInterval, llPlace, llTags,
          rvDeviceContacts, tvChangeVersion, tvContactMore, tvContactMoreClose, tvContactTitle,
          tvDeviceDeployTime, tvDeviceDeployTimeTitle, tvDeviceModel, tvDeviceModelTitle,
          tvDevicePlace, tvDevicePlaceTitle, tvDeviceSn, tvDeviceSnTitle, tvDeviceTags,
          tvDeviceTranfPeroid, tvFirmwareManger, tvFirmwareVersion, tvFirmwareVersionTitle,
          tvInterval, tvProject, tvProjectOwner, tvProjectOwnerTitle, tvProjectTitle, tvTarget);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is concatenated onto the fixed prefix, so the message identifies the
    // missing view by its XML id rather than by a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
