/*
 * Wraps one inflated layout so callers reach its child views through typed fields instead of
 * repeated lookups. The two inflate methods load the layout resource and hand the root to bind.
 * bind finds each required child by id in a fixed order, binds the included tip layout as a nested
 * holder, and builds one immutable object. Any absent child aborts the bind with a
 * NullPointerException naming the first missing id, so no holder is ever built with a null field.
 * The holder keeps no state beyond these references into the caller's view tree.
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
 * Instances come only from bind, since the constructor is private; every field is final and
 * assigned once, so a holder points at the same view objects for its whole life.
 */
public final class IncludeIdentifyRecordTopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * the layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself at the far edge of the views it references; this
   * one and barrierIdentity are looked up like any other child and fail bind if absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierIdentity;

  @NonNull
  public final ConstraintLayout clPrivate;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FlexboxLayoutView flvFeatures;

  @NonNull
  public final FlexboxLayoutView flvIdentity;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
   * this one changes several children at once.
   */
  @NonNull
  public final Group groupPrivate;

  /**
   * Holds a nested binding rather than a View: bind finds the included layout's root by its
   * include id and binds it separately, so its inner views are reached through this object.
   */
  @NonNull
  public final IncludePrivateAuthTipBinding includePrivateAuthTip;

  @NonNull
  public final ImageView ivFeatureDesc;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadLock;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCardTypeTitle;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEducationTitle;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvFeaturesTitle;

  @NonNull
  public final TextView tvIdentityTitle;

  @NonNull
  public final TextView tvMarry;

  @NonNull
  public final TextView tvMarryTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNativePlace;

  @NonNull
  public final TextView tvNativePlaceTitle;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvOccupationTitle;

  @NonNull
  public final TextView tvPrivateNoTitle;

  @NonNull
  public final TextView tvPrivateTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSex;

  /**
   * Typed as a Barrier, not a TextView, despite its prefix, so code using it must go through the
   * Barrier API.
   */
  @NonNull
  public final Barrier tvTarget;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpdateTimeTitle;

  private IncludeIdentifyRecordTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierIdentity, @NonNull ConstraintLayout clPrivate,
      @NonNull ConstraintLayout clTop, @NonNull FlexboxLayoutView flvFeatures,
      @NonNull FlexboxLayoutView flvIdentity, @NonNull Group groupPrivate,
      @NonNull IncludePrivateAuthTipBinding includePrivateAuthTip, @NonNull ImageView ivFeatureDesc,
      @NonNull ImageView ivHead, @NonNull ImageView ivHeadLock, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvApprove, @NonNull TextView tvCard,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCardType,
      @NonNull TextView tvCardTypeTitle, @NonNull TextView tvEducation,
      @NonNull TextView tvEducationTitle, @NonNull TextView tvFeatures,
      @NonNull TextView tvFeaturesTitle, @NonNull TextView tvIdentityTitle,
      @NonNull TextView tvMarry, @NonNull TextView tvMarryTitle, @NonNull TextView tvMobile,
      @NonNull TextView tvMobileTitle, @NonNull TextView tvName, @NonNull TextView tvNativePlace,
      @NonNull TextView tvNativePlaceTitle, @NonNull TextView tvOccupation,
      @NonNull TextView tvOccupationTitle, @NonNull TextView tvPrivateNoTitle,
      @NonNull TextView tvPrivateTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvSex, @NonNull Barrier tvTarget,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUpdateTimeTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierIdentity = barrierIdentity;
    this.clPrivate = clPrivate;
    this.clTop = clTop;
    this.flvFeatures = flvFeatures;
    this.flvIdentity = flvIdentity;
    this.groupPrivate = groupPrivate;
    this.includePrivateAuthTip = includePrivateAuthTip;
    this.ivFeatureDesc = ivFeatureDesc;
    this.ivHead = ivHead;
    this.ivHeadLock = ivHeadLock;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvApprove = tvApprove;
    this.tvCard = tvCard;
    this.tvCardTitle = tvCardTitle;
    this.tvCardType = tvCardType;
    this.tvCardTypeTitle = tvCardTypeTitle;
    this.tvEducation = tvEducation;
    this.tvEducationTitle = tvEducationTitle;
    this.tvFeatures = tvFeatures;
    this.tvFeaturesTitle = tvFeaturesTitle;
    this.tvIdentityTitle = tvIdentityTitle;
    this.tvMarry = tvMarry;
    this.tvMarryTitle = tvMarryTitle;
    this.tvMobile = tvMobile;
    this.tvMobileTitle = tvMobileTitle;
    this.tvName = tvName;
    this.tvNativePlace = tvNativePlace;
    this.tvNativePlaceTitle = tvNativePlaceTitle;
    this.tvOccupation = tvOccupation;
    this.tvOccupationTitle = tvOccupationTitle;
    this.tvPrivateNoTitle = tvPrivateNoTitle;
    this.tvPrivateTitle = tvPrivateTitle;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSex = tvSex;
    this.tvTarget = tvTarget;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateTimeTitle = tvUpdateTimeTitle;
  }

  /**
   * Returns the same root view given to bind, which is the view to add to a parent when the holder
   * was inflated unattached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes have no parent to
   * be read against and the caller must supply layout params when adding it.
   */
  @NonNull
  public static IncludeIdentifyRecordTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added through
   * parent.addView.
   */
  @NonNull
  public static IncludeIdentifyRecordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent's
    // type without adding the view, so those params are kept for the manual addView below.
    View root = inflater.inflate(R.layout.include_identify_record_top, parent, false);
    if (attachToParent) {
      // addView appends the root after the parent's existing children, using the params created
      // during inflation.
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static IncludeIdentifyRecordTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The label lets any failed lookup skip straight past the constructor call; id is reassigned
    // before each lookup, so it always holds the id being searched when a break fires.
    missingId: {
      // Lookups run in the order the fields are declared; findViewById checks rootView itself and
      // then its descendants, so a duplicate id in the tree resolves to the first match that
      // search reaches.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_identity;
      Barrier barrierIdentity = rootView.findViewById(id);
      if (barrierIdentity == null) {
        break missingId;
      }

      id = R.id.cl_private;
      ConstraintLayout clPrivate = rootView.findViewById(id);
      if (clPrivate == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.flv_features;
      FlexboxLayoutView flvFeatures = rootView.findViewById(id);
      if (flvFeatures == null) {
        break missingId;
      }

      id = R.id.flv_identity;
      FlexboxLayoutView flvIdentity = rootView.findViewById(id);
      if (flvIdentity == null) {
        break missingId;
      }

      id = R.id.group_private;
      Group groupPrivate = rootView.findViewById(id);
      if (groupPrivate == null) {
        break missingId;
      }

      id = R.id.include_private_auth_tip;
      // Fetched as a plain View because its concrete type belongs to the included layout; only its
      // presence is checked here.
      View includePrivateAuthTip = rootView.findViewById(id);
      if (includePrivateAuthTip == null) {
        break missingId;
      }
      // The included root is bound right away, before the remaining lookups, so the nested binding
      // is complete by the time the constructor receives it.
      IncludePrivateAuthTipBinding binding_includePrivateAuthTip = IncludePrivateAuthTipBinding.bind(includePrivateAuthTip);

      id = R.id.iv_feature_desc;
      ImageView ivFeatureDesc = rootView.findViewById(id);
      if (ivFeatureDesc == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_lock;
      ImageView ivHeadLock = rootView.findViewById(id);
      if (ivHeadLock == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView tvApprove = rootView.findViewById(id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_card_type_title;
      TextView tvCardTypeTitle = rootView.findViewById(id);
      if (tvCardTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_education_title;
      TextView tvEducationTitle = rootView.findViewById(id);
      if (tvEducationTitle == null) {
        break missingId;
      }

      id = R.id.tv_features;
      TextView tvFeatures = rootView.findViewById(id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tv_features_title;
      TextView tvFeaturesTitle = rootView.findViewById(id);
      if (tvFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.tv_identity_title;
      TextView tvIdentityTitle = rootView.findViewById(id);
      if (tvIdentityTitle == null) {
        break missingId;
      }

      id = R.id.tv_marry;
      TextView tvMarry = rootView.findViewById(id);
      if (tvMarry == null) {
        break missingId;
      }

      id = R.id.tv_marry_title;
      TextView tvMarryTitle = rootView.findViewById(id);
      if (tvMarryTitle == null) {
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

      id = R.id.tv_native_place;
      TextView tvNativePlace = rootView.findViewById(id);
      if (tvNativePlace == null) {
        break missingId;
      }

      id = R.id.tv_native_place_title;
      TextView tvNativePlaceTitle = rootView.findViewById(id);
      if (tvNativePlaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = rootView.findViewById(id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_occupation_title;
      TextView tvOccupationTitle = rootView.findViewById(id);
      if (tvOccupationTitle == null) {
        break missingId;
      }

      id = R.id.tv_private_no_title;
      TextView tvPrivateNoTitle = rootView.findViewById(id);
      if (tvPrivateNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_private_title;
      TextView tvPrivateTitle = rootView.findViewById(id);
      if (tvPrivateTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = rootView.findViewById(id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type, so an element of another type under
      // this id throws ClassCastException instead of reaching the null check.
      id = R.id.tv_target;
      Barrier tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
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

      // Reached only when every lookup succeeded; the cast of rootView throws ClassCastException
      // if the bound view is not a ConstraintLayout.
      return new IncludeIdentifyRecordTopBinding((ConstraintLayout) rootView, barrier,
          barrierIdentity, clPrivate, clTop, flvFeatures, flvIdentity, groupPrivate,
          binding_includePrivateAuthTip, ivFeatureDesc, ivHead, ivHeadLock, tvAddress,
          tvAddressTitle, tvApprove, tvCard, tvCardTitle, tvCardType, tvCardTypeTitle, tvEducation,
          tvEducationTitle, tvFeatures, tvFeaturesTitle, tvIdentityTitle, tvMarry, tvMarryTitle,
          tvMobile, tvMobileTitle, tvName, tvNativePlace, tvNativePlaceTitle, tvOccupation,
          tvOccupationTitle, tvPrivateNoTitle, tvPrivateTitle, tvRemark, tvRemarkTitle, tvSex,
          tvTarget, tvUpdateTime, tvUpdateTimeTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form; for
    // example, if tv_card were absent the break fires with id equal to R.id.tv_card, and the
    // message ends with ":id/tv_card" after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because later ids are never checked once a break
    // fires, so fixing one id may expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
