/*
 * Gives callers typed, non-null references to every view of the vehicle search detail layout, so
 * they use fields instead of repeated id lookups. inflate builds the layout's view tree and passes
 * its root to bind, or bind is called directly on a tree that already exists. bind looks up each
 * required id under the root in one fixed order and wraps the two included sub-layouts in their
 * own binding objects. It then hands everything to the private constructor, and the first id not
 * found aborts with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.TravelLineChartLayout;

public final class ActivityVehicleSearchDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. Its RelativeLayout type comes from the cast in bind,
   * so binding a tree whose root is any other class fails with ClassCastException before an
   * instance is made.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final ConstraintLayout clMoreView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FlexboxLayoutView flvIdentity;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to each view it
   * references, so those views are shown or hidden together instead of one by one.
   */
  @NonNull
  public final Group groupOwnerInfo;

  /**
   * Holds the binding of an included sub-layout rather than a View. Its root is found by the
   * include's id, and the views inside it are reached through this object's own fields.
   */
  @NonNull
  public final IncludePrivateAuthTipBinding includePrivateAuthTip;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadLock;

  @NonNull
  public final LinearLayout llActionLine;

  @NonNull
  public final LinearLayout llOutTitle;

  @NonNull
  public final LinearLayout llRecordList;

  @NonNull
  public final LinearLayout llRecordTitle;

  @NonNull
  public final TextView ownerTitleTv;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TravelLineChartLayout tlclView;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCarColor;

  @NonNull
  public final TextView tvCarColorContent;

  @NonNull
  public final TextView tvCarPersonId;

  @NonNull
  public final TextView tvCarPersonIdContent;

  @NonNull
  public final TextView tvCarPersonName;

  @NonNull
  public final TextView tvCarPersonNameContent;

  @NonNull
  public final TextView tvIdentityTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileTitle;

  @NonNull
  public final TextView tvMoreRecord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final Barrier tvTarget;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpdateTimeTitle;

  @NonNull
  public final View viewMoreLineRecord;

  private ActivityVehicleSearchDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrier, @NonNull BlankLayout blankLayout, @NonNull ConstraintLayout clMask,
      @NonNull ConstraintLayout clMoreView, @NonNull ConstraintLayout clTop,
      @NonNull FlexboxLayoutView flvIdentity, @NonNull Group groupOwnerInfo,
      @NonNull IncludePrivateAuthTipBinding includePrivateAuthTip, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeadLock, @NonNull LinearLayout llActionLine,
      @NonNull LinearLayout llOutTitle, @NonNull LinearLayout llRecordList,
      @NonNull LinearLayout llRecordTitle, @NonNull TextView ownerTitleTv,
      @NonNull RecyclerView rvRecord, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TravelLineChartLayout tlclView, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvApply, @NonNull TextView tvCarColor, @NonNull TextView tvCarColorContent,
      @NonNull TextView tvCarPersonId, @NonNull TextView tvCarPersonIdContent,
      @NonNull TextView tvCarPersonName, @NonNull TextView tvCarPersonNameContent,
      @NonNull TextView tvIdentityTitle, @NonNull TextView tvMobile,
      @NonNull TextView tvMobileTitle, @NonNull TextView tvMoreRecord, @NonNull TextView tvName,
      @NonNull TextView tvRecordCount, @NonNull Barrier tvTarget, @NonNull TextView tvType,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUpdateTimeTitle,
      @NonNull View viewMoreLineRecord) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.blankLayout = blankLayout;
    this.clMask = clMask;
    this.clMoreView = clMoreView;
    this.clTop = clTop;
    this.flvIdentity = flvIdentity;
    this.groupOwnerInfo = groupOwnerInfo;
    this.includePrivateAuthTip = includePrivateAuthTip;
    this.ivHead = ivHead;
    this.ivHeadLock = ivHeadLock;
    this.llActionLine = llActionLine;
    this.llOutTitle = llOutTitle;
    this.llRecordList = llRecordList;
    this.llRecordTitle = llRecordTitle;
    this.ownerTitleTv = ownerTitleTv;
    this.rvRecord = rvRecord;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tlclView = tlclView;
    this.toolbarCommon = toolbarCommon;
    this.tvApply = tvApply;
    this.tvCarColor = tvCarColor;
    this.tvCarColorContent = tvCarColorContent;
    this.tvCarPersonId = tvCarPersonId;
    this.tvCarPersonIdContent = tvCarPersonIdContent;
    this.tvCarPersonName = tvCarPersonName;
    this.tvCarPersonNameContent = tvCarPersonNameContent;
    this.tvIdentityTitle = tvIdentityTitle;
    this.tvMobile = tvMobile;
    this.tvMobileTitle = tvMobileTitle;
    this.tvMoreRecord = tvMoreRecord;
    this.tvName = tvName;
    this.tvRecordCount = tvRecordCount;
    this.tvTarget = tvTarget;
    this.tvType = tvType;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateTimeTitle = tvUpdateTimeTitle;
    this.viewMoreLineRecord = viewMoreLineRecord;
  }

  /**
   * Returns the exact root passed to bind, so after inflate with attachToParent true this is the
   * view already added to the parent, not the parent itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is not attached anywhere, and its layout_ attributes are not
   * resolved against a container, so the caller places the root itself.
   */
  @NonNull
  public static ActivityVehicleSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the addView call
   * below would otherwise throw a NullPointerException.
   */
  @NonNull
  public static ActivityVehicleSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only uses parent to build the root's
    // layout params and returns the layout's own root. With true it would return the parent, which
    // bind could not use; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_vehicle_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all its descendants and returns the first match, so
   * if the tree holds duplicate ids, the field gets whichever view the search reaches first.
   */
  @NonNull
  public static ActivityVehicleSearchDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if cl_mask is absent, the barrier and blankLayout lookups succeed and id is set to
    // R.id.cl_mask. That lookup returns null, and the break skips the return, so the throw below
    // names the cl_mask resource. Only the first missing id is reported, even if later ones are
    // missing too.
    missingId: {
      // Assigning findViewById's result to a typed local casts it, so an existing view of the
      // wrong class under this id throws ClassCastException here rather than reaching the
      // missing-view message.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.cl_mask;
      ConstraintLayout clMask = rootView.findViewById(id);
      if (clMask == null) {
        break missingId;
      }

      id = R.id.cl_more_view;
      ConstraintLayout clMoreView = rootView.findViewById(id);
      if (clMoreView == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.flv_identity;
      FlexboxLayoutView flvIdentity = rootView.findViewById(id);
      if (flvIdentity == null) {
        break missingId;
      }

      id = R.id.group_owner_info;
      Group groupOwnerInfo = rootView.findViewById(id);
      if (groupOwnerInfo == null) {
        break missingId;
      }

      id = R.id.include_private_auth_tip;
      // Looked up as a plain View; only its presence is checked here, and its typing is left to
      // the include's binding class.
      View includePrivateAuthTip = rootView.findViewById(id);
      if (includePrivateAuthTip == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never given null; the
      // constructor stores this binding, not the raw view.
      IncludePrivateAuthTipBinding binding_includePrivateAuthTip = IncludePrivateAuthTipBinding.bind(includePrivateAuthTip);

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

      id = R.id.ll_action_line;
      LinearLayout llActionLine = rootView.findViewById(id);
      if (llActionLine == null) {
        break missingId;
      }

      id = R.id.ll_out_title;
      LinearLayout llOutTitle = rootView.findViewById(id);
      if (llOutTitle == null) {
        break missingId;
      }

      id = R.id.ll_record_list;
      LinearLayout llRecordList = rootView.findViewById(id);
      if (llRecordList == null) {
        break missingId;
      }

      id = R.id.ll_record_title;
      LinearLayout llRecordTitle = rootView.findViewById(id);
      if (llRecordTitle == null) {
        break missingId;
      }

      id = R.id.owner_title_tv;
      TextView ownerTitleTv = rootView.findViewById(id);
      if (ownerTitleTv == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tlcl_view;
      TravelLineChartLayout tlclView = rootView.findViewById(id);
      if (tlclView == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // Same two steps as the private auth tip include: presence is checked first, then the found
      // view is wrapped by the common module's toolbar binding.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_car_color;
      TextView tvCarColor = rootView.findViewById(id);
      if (tvCarColor == null) {
        break missingId;
      }

      id = R.id.tv_car_color_content;
      TextView tvCarColorContent = rootView.findViewById(id);
      if (tvCarColorContent == null) {
        break missingId;
      }

      id = R.id.tv_car_person_id;
      TextView tvCarPersonId = rootView.findViewById(id);
      if (tvCarPersonId == null) {
        break missingId;
      }

      id = R.id.tv_car_person_id_content;
      TextView tvCarPersonIdContent = rootView.findViewById(id);
      if (tvCarPersonIdContent == null) {
        break missingId;
      }

      id = R.id.tv_car_person_name;
      TextView tvCarPersonName = rootView.findViewById(id);
      if (tvCarPersonName == null) {
        break missingId;
      }

      id = R.id.tv_car_person_name_content;
      TextView tvCarPersonNameContent = rootView.findViewById(id);
      if (tvCarPersonNameContent == null) {
        break missingId;
      }

      id = R.id.tv_identity_title;
      TextView tvIdentityTitle = rootView.findViewById(id);
      if (tvIdentityTitle == null) {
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

      id = R.id.tv_more_record;
      TextView tvMoreRecord = rootView.findViewById(id);
      if (tvMoreRecord == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record_count;
      TextView tvRecordCount = rootView.findViewById(id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_target;
      Barrier tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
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

      id = R.id.view_more_line_record;
      // Last of the 37 lookups; falling through its check means every required view was found.
      View viewMoreLineRecord = rootView.findViewById(id);
      if (viewMoreLineRecord == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only at runtime, after all lookups have passed; a
      // different root class throws ClassCastException here instead of the missing-view error.
      return new ActivityVehicleSearchDetailBinding((RelativeLayout) rootView, barrier, blankLayout,
          clMask, clMoreView, clTop, flvIdentity, groupOwnerInfo, binding_includePrivateAuthTip,
          ivHead, ivHeadLock, llActionLine, llOutTitle, llRecordList, llRecordTitle, ownerTitleTv,
          rvRecord, smartRefreshLayout, tlclView, binding_toolbarCommon, tvApply, tvCarColor,
          tvCarColorContent, tvCarPersonId, tvCarPersonIdContent, tvCarPersonName,
          tvCarPersonNameContent, tvIdentityTitle, tvMobile, tvMobileTitle, tvMoreRecord, tvName,
          tvRecordCount, tvTarget, tvType, tvUpdateTime, tvUpdateTimeTitle, viewMoreLineRecord);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets an unchecked exception and no instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
