/*
 * Binds the include_vehicle_identify_record_top layout, whose root is a ConstraintLayout, to typed
 * fields for its text views, images, nested layouts and two kinds of constraint helpers. Inflation
 * goes through the inflate overloads into bind, which looks up twenty-three children by id in a
 * fixed order and stops at the first absent one. One child is a nested include. Its view is found
 * like the others and then handed to IncludePrivateAuthTipBinding.bind, so the field exposes that
 * nested holder rather than a raw View.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.lingsi.R;

/**
 * Instances come only from bind, since the constructor is private. Each field is non-null once an
 * instance is built.
 */
public final class IncludeVehicleIdentifyRecordTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final FlexboxLayoutView flVehicleTag;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so toggling this
   * one field shows or hides that whole set together.
   */
  @NonNull
  public final Group groupOwnerInfo;

  /**
   * Barriers draw nothing and take their position from the views they reference. Changing those
   * views' sizes moves the barrier and anything constrained to it.
   */
  @NonNull
  public final Barrier hBarrier;

  /**
   * Holds the nested binding built from the include_private_auth_tip view, so that layout's
   * children are reached through this field's own members.
   */
  @NonNull
  public final IncludePrivateAuthTipBinding includePrivateAuthTip;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView ownerTitleTv;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpdateTimeTitle;

  @NonNull
  public final TextView tvVehicleColor;

  @NonNull
  public final TextView tvVehicleColorTitle;

  @NonNull
  public final TextView tvVehicleTagTitle;

  @NonNull
  public final Barrier vBarrier;

  private IncludeVehicleIdentifyRecordTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMask, @NonNull FlexboxLayoutView flVehicleTag,
      @NonNull Group groupOwnerInfo, @NonNull Barrier hBarrier,
      @NonNull IncludePrivateAuthTipBinding includePrivateAuthTip, @NonNull ImageView ivHead,
      @NonNull ImageView ivLock, @NonNull TextView ownerTitleTv, @NonNull TextView tvApply,
      @NonNull TextView tvCarInfo, @NonNull TextView tvId, @NonNull TextView tvIdTitle,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileTitle, @NonNull TextView tvName,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPlate, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvUpdateTimeTitle, @NonNull TextView tvVehicleColor,
      @NonNull TextView tvVehicleColorTitle, @NonNull TextView tvVehicleTagTitle,
      @NonNull Barrier vBarrier) {
    this.rootView = rootView;
    this.clMask = clMask;
    this.flVehicleTag = flVehicleTag;
    this.groupOwnerInfo = groupOwnerInfo;
    this.hBarrier = hBarrier;
    this.includePrivateAuthTip = includePrivateAuthTip;
    this.ivHead = ivHead;
    this.ivLock = ivLock;
    this.ownerTitleTv = ownerTitleTv;
    this.tvApply = tvApply;
    this.tvCarInfo = tvCarInfo;
    this.tvId = tvId;
    this.tvIdTitle = tvIdTitle;
    this.tvMobile = tvMobile;
    this.tvMobileTitle = tvMobileTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPlate = tvPlate;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateTimeTitle = tvUpdateTimeTitle;
    this.tvVehicleColor = tvVehicleColor;
    this.tvVehicleColorTitle = tvVehicleColorTitle;
    this.tvVehicleTagTitle = tvVehicleTagTitle;
    this.vBarrier = vBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static IncludeVehicleIdentifyRecordTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVehicleIdentifyRecordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root, which is the view
    // bind casts to ConstraintLayout. Attaching is done afterwards by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_vehicle_identify_record_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVehicleIdentifyRecordTopBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.cl_mask;
      // findViewById searches the root and all of its descendants, so each of these ids may sit at
      // any depth under the root.
      ConstraintLayout clMask = rootView.findViewById(id);
      if (clMask == null) {
        break missingId;
      }

      id = R.id.fl_vehicle_tag;
      FlexboxLayoutView flVehicleTag = rootView.findViewById(id);
      if (flVehicleTag == null) {
        break missingId;
      }

      id = R.id.group_owner_info;
      Group groupOwnerInfo = rootView.findViewById(id);
      if (groupOwnerInfo == null) {
        break missingId;
      }

      id = R.id.h_barrier;
      Barrier hBarrier = rootView.findViewById(id);
      if (hBarrier == null) {
        break missingId;
      }

      id = R.id.include_private_auth_tip;
      // The included view is looked up as a plain View, because its typed children are resolved by
      // the nested bind below.
      View includePrivateAuthTip = rootView.findViewById(id);
      if (includePrivateAuthTip == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates out
      // of this method, so the later ids are never checked.
      IncludePrivateAuthTipBinding binding_includePrivateAuthTip = IncludePrivateAuthTipBinding.bind(includePrivateAuthTip);

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.owner_title_tv;
      TextView ownerTitleTv = rootView.findViewById(id);
      if (ownerTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = rootView.findViewById(id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView tvIdTitle = rootView.findViewById(id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_title;
      TextView tvMobileTitle = rootView.findViewById(id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = rootView.findViewById(id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_update_time_title;
      TextView tvUpdateTimeTitle = rootView.findViewById(id);
      if (tvUpdateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_color;
      TextView tvVehicleColor = rootView.findViewById(id);
      if (tvVehicleColor == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_color_title;
      TextView tvVehicleColorTitle = rootView.findViewById(id);
      if (tvVehicleColorTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_tag_title;
      TextView tvVehicleTagTitle = rootView.findViewById(id);
      if (tvVehicleTagTitle == null) {
        break missingId;
      }

      id = R.id.v_barrier;
      Barrier vBarrier = rootView.findViewById(id);
      if (vBarrier == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded at this point. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new IncludeVehicleIdentifyRecordTopBinding((ConstraintLayout) rootView, clMask,
          flVehicleTag, groupOwnerInfo, hBarrier, binding_includePrivateAuthTip, ivHead, ivLock,
          ownerTitleTv, tvApply, tvCarInfo, tvId, tvIdTitle, tvMobile, tvMobileTitle, tvName,
          tvNameTitle, tvPlate, tvUpdateTime, tvUpdateTimeTitle, tvVehicleColor,
          tvVehicleColorTitle, tvVehicleTagTitle, vBarrier);
    }
    // The message names the first absent id in lookup order. For instance, with cl_mask present
    // and fl_vehicle_tag absent, it ends with the fl_vehicle_tag resource name even if later views
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
