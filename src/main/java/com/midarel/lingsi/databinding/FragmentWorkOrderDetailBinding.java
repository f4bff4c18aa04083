/*
 * Binds the views of the work order detail layout to final, typed fields so callers can use them
 * without further lookups. Both inflate overloads inflate R.layout.fragment_work_order_detail.
 * They can add the result to a parent, and they hand the root to bind. bind looks up every
 * required view by id in a fixed order and passes them all to the private constructor. A missing
 * id stops binding with a NullPointerException that names that resource, and the root must be a
 * ConstraintLayout because bind casts it. The toolbar is held as a nested ToolbarCommonBinding
 * built from its view rather than as a plain view, and no field changes after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class FragmentWorkOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier fields hold ConstraintLayout helpers that place themselves along the edge of the views
   * they reference and draw nothing. bind still requires each one, so removing one from the layout
   * makes binding fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierLevel;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * visibility on those views one by one can be overridden by the group.
   */
  @NonNull
  public final Group groupClose;

  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final LinearLayout llDealPerson;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Both RecyclerView fields show nothing until the caller gives them an adapter and a layout
   * manager; binding only finds them.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvTimeLine;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A nested binding, not a view: reach the toolbar's children through its fields, and reach the
   * toolbar view itself through toolbarCommon.getRoot().
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvConfirmFinish;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTitle;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCreatorMobile;

  @NonNull
  public final TextView tvCreatorTitle;

  @NonNull
  public final TextView tvDealEvent;

  @NonNull
  public final TextView tvDealLimitedDate;

  @NonNull
  public final TextView tvDealLimitedDateTitle;

  @NonNull
  public final TextView tvDealPerson;

  @NonNull
  public final TextView tvDealPersonMobile;

  @NonNull
  public final TextView tvDealPersonTitle;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvImagesTitle;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDefault;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvOrderAssign;

  @NonNull
  public final TextView tvOrderTransfer;

  @NonNull
  public final TextView tvProcessedTitle;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvReferencedWarn;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvSuggestTitle;

  @NonNull
  public final TextView tvWorkOrderCode;

  @NonNull
  public final TextView tvWorkOrderCodeTitle;

  @NonNull
  public final TextView tvWorkOrderDesc;

  @NonNull
  public final TextView tvWorkOrderDescTitle;

  @NonNull
  public final TextView tvWorkOrderName;

  @NonNull
  public final TextView tvWorkOrderStatus;

  @NonNull
  public final TextView tvWorkOrderStatusTitle;

  @NonNull
  public final TextView tvWorkOrderType;

  @NonNull
  public final TextView tvWorkOrderTypeTitle;

  /**
   * These four fields are typed only as View, so any widget carrying the matching id satisfies
   * bind.
   */
  @NonNull
  public final View viewCreatorSplit;

  @NonNull
  public final View viewDealPersonSplit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check;
   * every public field is therefore non-null for the life of the binding.
   */
  private FragmentWorkOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierLevel, @NonNull BlankLayout blankLayout, @NonNull Group groupClose,
      @NonNull Barrier imageBarrier, @NonNull ImageView ivExpand, @NonNull ImageView ivFile,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCreator,
      @NonNull LinearLayout llDealPerson, @NonNull LinearLayout llFile,
      @NonNull LinearLayout llImages, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvTimeLine,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvConfirmFinish, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeTitle, @NonNull TextView tvCreator,
      @NonNull TextView tvCreatorMobile, @NonNull TextView tvCreatorTitle,
      @NonNull TextView tvDealEvent, @NonNull TextView tvDealLimitedDate,
      @NonNull TextView tvDealLimitedDateTitle, @NonNull TextView tvDealPerson,
      @NonNull TextView tvDealPersonMobile, @NonNull TextView tvDealPersonTitle,
      @NonNull TextView tvFile, @NonNull TextView tvFileTitle, @NonNull TextView tvImages,
      @NonNull TextView tvImagesTitle, @NonNull TextView tvInfoTitle, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelDefault, @NonNull TextView tvLevelTitle,
      @NonNull TextView tvOrderAssign, @NonNull TextView tvOrderTransfer,
      @NonNull TextView tvProcessedTitle, @NonNull TextView tvProject,
      @NonNull TextView tvProjectTitle, @NonNull TextView tvReferencedWarn,
      @NonNull TextView tvSuggest, @NonNull TextView tvSuggestTitle,
      @NonNull TextView tvWorkOrderCode, @NonNull TextView tvWorkOrderCodeTitle,
      @NonNull TextView tvWorkOrderDesc, @NonNull TextView tvWorkOrderDescTitle,
      @NonNull TextView tvWorkOrderName, @NonNull TextView tvWorkOrderStatus,
      @NonNull TextView tvWorkOrderStatusTitle, @NonNull TextView tvWorkOrderType,
      @NonNull TextView tvWorkOrderTypeTitle, @NonNull View viewCreatorSplit,
      @NonNull View viewDealPersonSplit, @NonNull View viewLine, @NonNull View viewSpace) {
    // Each field is final and assigned once. The binding keeps strong references to all these
    // views, so holding on to a binding keeps the whole view tree reachable.
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierLevel = barrierLevel;
    this.blankLayout = blankLayout;
    this.groupClose = groupClose;
    this.imageBarrier = imageBarrier;
    this.ivExpand = ivExpand;
    this.ivFile = ivFile;
    this.llBottom = llBottom;
    this.llCreator = llCreator;
    this.llDealPerson = llDealPerson;
    this.llFile = llFile;
    this.llImages = llImages;
    this.nsvContent = nsvContent;
    this.rvImages = rvImages;
    this.rvTimeLine = rvTimeLine;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarCommon = toolbarCommon;
    this.tvConfirmFinish = tvConfirmFinish;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTitle = tvCreateTimeTitle;
    this.tvCreator = tvCreator;
    this.tvCreatorMobile = tvCreatorMobile;
    this.tvCreatorTitle = tvCreatorTitle;
    this.tvDealEvent = tvDealEvent;
    this.tvDealLimitedDate = tvDealLimitedDate;
    this.tvDealLimitedDateTitle = tvDealLimitedDateTitle;
    this.tvDealPerson = tvDealPerson;
    this.tvDealPersonMobile = tvDealPersonMobile;
    this.tvDealPersonTitle = tvDealPersonTitle;
    this.tvFile = tvFile;
    this.tvFileTitle = tvFileTitle;
    this.tvImages = tvImages;
    this.tvImagesTitle = tvImagesTitle;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLevel = tvLevel;
    this.tvLevelDefault = tvLevelDefault;
    this.tvLevelTitle = tvLevelTitle;
    this.tvOrderAssign = tvOrderAssign;
    this.tvOrderTransfer = tvOrderTransfer;
    this.tvProcessedTitle = tvProcessedTitle;
    this.tvProject = tvProject;
    this.tvProjectTitle = tvProjectTitle;
    this.tvReferencedWarn = tvReferencedWarn;
    this.tvSuggest = tvSuggest;
    this.tvSuggestTitle = tvSuggestTitle;
    this.tvWorkOrderCode = tvWorkOrderCode;
    this.tvWorkOrderCodeTitle = tvWorkOrderCodeTitle;
    this.tvWorkOrderDesc = tvWorkOrderDesc;
    this.tvWorkOrderDescTitle = tvWorkOrderDescTitle;
    this.tvWorkOrderName = tvWorkOrderName;
    this.tvWorkOrderStatus = tvWorkOrderStatus;
    this.tvWorkOrderStatusTitle = tvWorkOrderStatusTitle;
    this.tvWorkOrderType = tvWorkOrderType;
    this.tvWorkOrderTypeTitle = tvWorkOrderTypeTitle;
    this.viewCreatorSplit = viewCreatorSplit;
    this.viewDealPersonSplit = viewDealPersonSplit;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the ConstraintLayout given to bind. Every field refers to this view or to a view found
   * inside it, so this is the view to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no parent to build layout params from, and
   * its layout_* attributes are not applied. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // returns the parent rather than this layout's root, and bind needs the root. The parent is
    // still passed so that it can supply layout params.
    View root = inflater.inflate(R.layout.fragment_work_order_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null. The view
    // is added before bind runs, so if bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only on one from inflate. rootView must
   * itself be a ConstraintLayout because it is cast at the end.
   */
  @NonNull
  public static FragmentWorkOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every step stores the id before its lookup, so at any break, id names the view that failed.
    // Example: if barrier is found but barrier_level is not, the second check breaks with id equal
    // to R.id.barrier_level, and that resource's name goes into the exception.
    missingId: {
      // Lookups run in a fixed order, and when several ids are missing, only the first one in this
      // order is reported.
      id = R.id.barrier;
      // findViewById is generic, so assigning its result to Barrier inserts a cast. A view that
      // has this id but a different type throws ClassCastException here rather than the
      // missing-view exception.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_level;
      Barrier barrierLevel = rootView.findViewById(id);
      if (barrierLevel == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.group_close;
      Group groupClose = rootView.findViewById(id);
      if (groupClose == null) {
        break missingId;
      }

      id = R.id.image_barrier;
      Barrier imageBarrier = rootView.findViewById(id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = rootView.findViewById(id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_creator;
      LinearLayout llCreator = rootView.findViewById(id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.ll_deal_person;
      LinearLayout llDealPerson = rootView.findViewById(id);
      if (llDealPerson == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = rootView.findViewById(id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_time_line;
      RecyclerView rvTimeLine = rootView.findViewById(id);
      if (rvTimeLine == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // Found as a plain View because only the nested binding below needs its concrete type.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarCommonBinding.bind never receives null.
      // Any exception it throws for the toolbar's inner views leaves this method directly and is
      // not reported through id.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_confirm_finish;
      TextView tvConfirmFinish = rootView.findViewById(id);
      if (tvConfirmFinish == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_title;
      TextView tvCreateTimeTitle = rootView.findViewById(id);
      if (tvCreateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_creator_mobile;
      TextView tvCreatorMobile = rootView.findViewById(id);
      if (tvCreatorMobile == null) {
        break missingId;
      }

      id = R.id.tv_creator_title;
      TextView tvCreatorTitle = rootView.findViewById(id);
      if (tvCreatorTitle == null) {
        break missingId;
      }

      id = R.id.tv_deal_event;
      TextView tvDealEvent = rootView.findViewById(id);
      if (tvDealEvent == null) {
        break missingId;
      }

      id = R.id.tv_deal_limited_date;
      TextView tvDealLimitedDate = rootView.findViewById(id);
      if (tvDealLimitedDate == null) {
        break missingId;
      }

      id = R.id.tv_deal_limited_date_title;
      TextView tvDealLimitedDateTitle = rootView.findViewById(id);
      if (tvDealLimitedDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_deal_person;
      TextView tvDealPerson = rootView.findViewById(id);
      if (tvDealPerson == null) {
        break missingId;
      }

      id = R.id.tv_deal_person_mobile;
      TextView tvDealPersonMobile = rootView.findViewById(id);
      if (tvDealPersonMobile == null) {
        break missingId;
      }

      id = R.id.tv_deal_person_title;
      TextView tvDealPersonTitle = rootView.findViewById(id);
      if (tvDealPersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = rootView.findViewById(id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_images;
      TextView tvImages = rootView.findViewById(id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tv_images_title;
      TextView tvImagesTitle = rootView.findViewById(id);
      if (tvImagesTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_default;
      TextView tvLevelDefault = rootView.findViewById(id);
      if (tvLevelDefault == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = rootView.findViewById(id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_assign;
      TextView tvOrderAssign = rootView.findViewById(id);
      if (tvOrderAssign == null) {
        break missingId;
      }

      id = R.id.tv_order_transfer;
      TextView tvOrderTransfer = rootView.findViewById(id);
      if (tvOrderTransfer == null) {
        break missingId;
      }

      id = R.id.tv_processed_title;
      TextView tvProcessedTitle = rootView.findViewById(id);
      if (tvProcessedTitle == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_title;
      TextView tvProjectTitle = rootView.findViewById(id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_referenced_warn;
      TextView tvReferencedWarn = rootView.findViewById(id);
      if (tvReferencedWarn == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = rootView.findViewById(id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_suggest_title;
      TextView tvSuggestTitle = rootView.findViewById(id);
      if (tvSuggestTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_order_code;
      TextView tvWorkOrderCode = rootView.findViewById(id);
      if (tvWorkOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_work_order_code_title;
      TextView tvWorkOrderCodeTitle = rootView.findViewById(id);
      if (tvWorkOrderCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_order_desc;
      TextView tvWorkOrderDesc = rootView.findViewById(id);
      if (tvWorkOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_order_desc_title;
      TextView tvWorkOrderDescTitle = rootView.findViewById(id);
      if (tvWorkOrderDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_order_name;
      TextView tvWorkOrderName = rootView.findViewById(id);
      if (tvWorkOrderName == null) {
        break missingId;
      }

      id = R.id.tv_work_order_status;
      TextView tvWorkOrderStatus = rootView.findViewById(id);
      if (tvWorkOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_order_status_title;
      TextView tvWorkOrderStatusTitle = rootView.findViewById(id);
      if (tvWorkOrderStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_order_type;
      TextView tvWorkOrderType = rootView.findViewById(id);
      if (tvWorkOrderType == null) {
        break missingId;
      }

      id = R.id.tv_work_order_type_title;
      TextView tvWorkOrderTypeTitle = rootView.findViewById(id);
      if (tvWorkOrderTypeTitle == null) {
        break missingId;
      }

      // The last four lookups use plain View, so they can fail only on a missing id, never on the
      // view's type.
      id = R.id.view_creator_split;
      View viewCreatorSplit = rootView.findViewById(id);
      if (viewCreatorSplit == null) {
        break missingId;
      }

      id = R.id.view_deal_person_split;
      View viewDealPersonSplit = rootView.findViewById(id);
      if (viewDealPersonSplit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds, so a root of another type
      // throws ClassCastException even when all ids are present. The toolbar argument is the
      // nested binding built above, not the raw view.
      return new FragmentWorkOrderDetailBinding((ConstraintLayout) rootView, barrier, barrierLevel,
          blankLayout, groupClose, imageBarrier, ivExpand, ivFile, llBottom, llCreator, llDealPerson,
          llFile, llImages, nsvContent, rvImages, rvTimeLine, smartRefreshLayout,
          binding_toolbarCommon, tvConfirmFinish, tvCreateTime, tvCreateTimeTitle, tvCreator,
          tvCreatorMobile, tvCreatorTitle, tvDealEvent, tvDealLimitedDate, tvDealLimitedDateTitle,
          tvDealPerson, tvDealPersonMobile, tvDealPersonTitle, tvFile, tvFileTitle, tvImages,
          tvImagesTitle, tvInfoTitle, tvLevel, tvLevelDefault, tvLevelTitle, tvOrderAssign,
          tvOrderTransfer, tvProcessedTitle, tvProject, tvProjectTitle, tvReferencedWarn, tvSuggest,
          tvSuggestTitle, tvWorkOrderCode, tvWorkOrderCodeTitle, tvWorkOrderDesc, tvWorkOrderDescTitle,
          tvWorkOrderName, tvWorkOrderStatus, tvWorkOrderStatusTitle, tvWorkOrderType,
          tvWorkOrderTypeTitle, viewCreatorSplit, viewDealPersonSplit, viewLine, viewSpace);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a layout without one of
    // these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
