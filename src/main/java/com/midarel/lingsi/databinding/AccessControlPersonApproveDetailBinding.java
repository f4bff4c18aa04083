/*
 * Binds the views of the access_control_person_approve_detail layout to typed final fields, so
 * callers reach them without lookups of their own. Either inflate method inflates the layout and
 * passes the root to bind. bind looks up each required ID in turn and wraps the included toolbar
 * in its own ToolbarCommonBinding. It calls the private constructor only when every view was
 * found. The first missing ID stops the lookups and is reported by resource name in a
 * NullPointerException, and the root must be a ConstraintLayout because bind casts it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;

/**
 * Holds one reference per bound view plus the root; every field is final and set once in the
 * constructor.
 */
public final class AccessControlPersonApproveDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRefuse;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * A ConstraintLayout Group, so changing its visibility acts on each view it references rather
   * than on a single view.
   */
  @NonNull
  public final Group groupApproveBtn;

  @NonNull
  public final Group groupCardPic;

  @NonNull
  public final ImageView ivBackPic;

  @NonNull
  public final ImageView ivFacePic;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A nested binding built from the included toolbar view rather than a view itself, so the
   * toolbar's children are reached through it.
   */
  @NonNull
  public final ToolbarCommonBinding toolBar;

  @NonNull
  public final TextView tvApproveState;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardPicTitle;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvHouseBelong;

  @NonNull
  public final TextView tvHouseBelongTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassed;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvRefuseReasonTitle;

  /**
   * Typed as a constraint Barrier, which positions other views from the edge of the views it
   * references.
   */
  @NonNull
  public final Barrier tvTarget;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpdateTimeTitle;

  /**
   * Private: instances come only from bind, which checks every argument for null before passing
   * it. The constructor itself only stores each argument in its matching field.
   */
  private AccessControlPersonApproveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRefuse, @NonNull ConstraintLayout clTop,
      @NonNull Group groupApproveBtn, @NonNull Group groupCardPic, @NonNull ImageView ivBackPic,
      @NonNull ImageView ivFacePic, @NonNull ImageView ivHead, @NonNull NestedScrollView nsvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ToolbarCommonBinding toolBar,
      @NonNull TextView tvApproveState, @NonNull TextView tvCard, @NonNull TextView tvCardPicTitle,
      @NonNull TextView tvCardTitle, @NonNull TextView tvHouseBelong,
      @NonNull TextView tvHouseBelongTitle, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvPassed, @NonNull TextView tvRefuse, @NonNull TextView tvRefuseReason,
      @NonNull TextView tvRefuseReasonTitle, @NonNull Barrier tvTarget,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUpdateTimeTitle) {
    this.rootView = rootView;
    this.clRefuse = clRefuse;
    this.clTop = clTop;
    this.groupApproveBtn = groupApproveBtn;
    this.groupCardPic = groupCardPic;
    this.ivBackPic = ivBackPic;
    this.ivFacePic = ivFacePic;
    this.ivHead = ivHead;
    this.nsvContent = nsvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolBar = toolBar;
    this.tvApproveState = tvApproveState;
    this.tvCard = tvCard;
    this.tvCardPicTitle = tvCardPicTitle;
    this.tvCardTitle = tvCardTitle;
    this.tvHouseBelong = tvHouseBelong;
    this.tvHouseBelongTitle = tvHouseBelongTitle;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPassed = tvPassed;
    this.tvRefuse = tvRefuse;
    this.tvRefuseReason = tvRefuseReason;
    this.tvRefuseReasonTitle = tvRefuseReasonTitle;
    this.tvTarget = tvTarget;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateTimeTitle = tvUpdateTimeTitle;
  }

  /**
   * Returns the same root view that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
   * view hierarchy itself.
   */
  @NonNull
  public static AccessControlPersonApproveDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, and the root is added through
   * addView afterwards only when attachToParent is true. In that case parent must be non-null.
   * bind runs after the add, so a missing ID throws with the root already attached.
   */
  @NonNull
  public static AccessControlPersonApproveDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_control_person_approve_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID in the order below and stores it in id before every lookup, so the
   * exit path knows which one failed. Example: if tv_mobile is absent, the earlier checks pass,
   * the break leaves the block with id set to R.id.tv_mobile, and the exception names that
   * resource.
   */
  @NonNull
  public static AccessControlPersonApproveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break from this labelled block means a lookup returned null; leaving it that way is the
    // only route to the throw below.
    missingId: {
      id = R.id.cl_refuse;
      ConstraintLayout clRefuse = rootView.findViewById(id);
      if (clRefuse == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.group_approve_btn;
      Group groupApproveBtn = rootView.findViewById(id);
      if (groupApproveBtn == null) {
        break missingId;
      }

      id = R.id.group_card_pic;
      Group groupCardPic = rootView.findViewById(id);
      if (groupCardPic == null) {
        break missingId;
      }

      id = R.id.iv_back_pic;
      ImageView ivBackPic = rootView.findViewById(id);
      if (ivBackPic == null) {
        break missingId;
      }

      id = R.id.iv_face_pic;
      ImageView ivFacePic = rootView.findViewById(id);
      if (ivFacePic == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and then handed to ToolbarCommonBinding.bind, which
      // resolves the toolbar's own child views.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolBar = ToolbarCommonBinding.bind(toolBar);

      id = R.id.tv_approve_state;
      TextView tvApproveState = rootView.findViewById(id);
      if (tvApproveState == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_pic_title;
      TextView tvCardPicTitle = rootView.findViewById(id);
      if (tvCardPicTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_house_belong;
      TextView tvHouseBelong = rootView.findViewById(id);
      if (tvHouseBelong == null) {
        break missingId;
      }

      id = R.id.tv_house_belong_title;
      TextView tvHouseBelongTitle = rootView.findViewById(id);
      if (tvHouseBelongTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_passed;
      TextView tvPassed = rootView.findViewById(id);
      if (tvPassed == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason;
      TextView tvRefuseReason = rootView.findViewById(id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason_title;
      TextView tvRefuseReasonTitle = rootView.findViewById(id);
      if (tvRefuseReasonTitle == null) {
        break missingId;
      }

      // findViewById's generic result is assigned to Barrier here, so a view of another type under
      // this ID would raise a ClassCastException rather than the missing-view error.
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

      // Reached only when every lookup succeeded; the cast requires the root passed to bind to be
      // a ConstraintLayout.
      return new AccessControlPersonApproveDetailBinding((ConstraintLayout) rootView, clRefuse,
          clTop, groupApproveBtn, groupCardPic, ivBackPic, ivFacePic, ivHead, nsvContent,
          smartRefreshLayout, binding_toolBar, tvApproveState, tvCard, tvCardPicTitle, tvCardTitle,
          tvHouseBelong, tvHouseBelongTitle, tvMobile, tvName, tvPassed, tvRefuse, tvRefuseReason,
          tvRefuseReasonTitle, tvTarget, tvUpdateTime, tvUpdateTimeTitle);
    }
    // getResourceName turns the numeric ID left by the failing lookup into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
