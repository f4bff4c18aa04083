/*
 * Connects the views of the layout resource fragment_deployapp_work_order_detail to typed, final
 * fields so callers can use them without searching by id. Callers start at either inflate
 * overload, which inflates the layout and hands the root to bind, or call bind directly on a root
 * they already have. bind finds each view in a fixed order, stops at the first one that is absent
 * and throws a NullPointerException naming its id. If all are found, it passes them to the private
 * constructor. The included toolbar is stored as its own ToolbarCommonBinding, not as a raw view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.lingsi.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of a returned
 * binding is non-null. The class holds only references to views and does not change their state;
 * setting text, adapters or listeners is left to the caller.
 */
public final class FragmentDeployappWorkOrderDetailBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout. getRoot returns it, so the
   * layout's top-level element must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Barrier fields are ConstraintLayout helpers that position other views against a
   * shared edge; they draw nothing themselves.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierDeviceTags;

  @NonNull
  public final Barrier barrierLevel;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final FlexboxLayoutView flvDeviceTags;

  @NonNull
  public final ImageView ivDeviceDeployPositionArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDealPerson;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * No adapter or layout manager is set here; the RecyclerView comes back exactly as the layout
   * inflated it, and the caller must configure it before it can show items.
   */
  @NonNull
  public final RecyclerView rvTimeLine;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * this object; the included view itself is its root.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvConfirmFinish;

  @NonNull
  public final TextView tvDealEvent;

  @NonNull
  public final TextView tvDealPerson;

  @NonNull
  public final TextView tvDealPersonMobile;

  @NonNull
  public final TextView tvDealPersonTitle;

  @NonNull
  public final TextView tvDeviceDeployPosition;

  @NonNull
  public final TextView tvDeviceDeployPositionTitle;

  @NonNull
  public final TextView tvDeviceInfoTitle;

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
  public final TextView tvDeviceTagsDefault;

  @NonNull
  public final TextView tvDeviceTagsTitle;

  @NonNull
  public final TextView tvGenerateTime;

  @NonNull
  public final TextView tvGenerateTimeTitle;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDefault;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvOrderTransfer;

  @NonNull
  public final TextView tvProcessedTitle;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvWorkOrderCode;

  @NonNull
  public final TextView tvWorkOrderCodeTitle;

  @NonNull
  public final TextView tvWorkOrderName;

  @NonNull
  public final TextView tvWorkOrderStatus;

  @NonNull
  public final TextView tvWorkOrderStatusTitle;

  /**
   * The four fields typed as plain View are used only as View, so any widget type in the layout
   * satisfies the lookup for these ids.
   */
  @NonNull
  public final View viewDealPersonSplit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpaceDevice;

  /**
   * Parameters follow the same order as the fields and as bind's argument list. Many share the
   * type TextView, so swapping two of them in bind would still compile but would wire each field
   * to the other's view.
   */
  private FragmentDeployappWorkOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierDeviceTags, @NonNull Barrier barrierLevel,
      @NonNull BlankLayout blankLayout, @NonNull FlexboxLayoutView flvDeviceTags,
      @NonNull ImageView ivDeviceDeployPositionArrow, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDealPerson, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvTimeLine, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvConfirmFinish,
      @NonNull TextView tvDealEvent, @NonNull TextView tvDealPerson,
      @NonNull TextView tvDealPersonMobile, @NonNull TextView tvDealPersonTitle,
      @NonNull TextView tvDeviceDeployPosition, @NonNull TextView tvDeviceDeployPositionTitle,
      @NonNull TextView tvDeviceInfoTitle, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceModelTitle, @NonNull TextView tvDevicePlace,
      @NonNull TextView tvDevicePlaceTitle, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvDeviceSnTitle, @NonNull TextView tvDeviceTagsDefault,
      @NonNull TextView tvDeviceTagsTitle, @NonNull TextView tvGenerateTime,
      @NonNull TextView tvGenerateTimeTitle, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelDefault, @NonNull TextView tvLevelTitle,
      @NonNull TextView tvOrderTransfer, @NonNull TextView tvProcessedTitle,
      @NonNull TextView tvProject, @NonNull TextView tvProjectTitle,
      @NonNull TextView tvWorkOrderCode, @NonNull TextView tvWorkOrderCodeTitle,
      @NonNull TextView tvWorkOrderName, @NonNull TextView tvWorkOrderStatus,
      @NonNull TextView tvWorkOrderStatusTitle, @NonNull View viewDealPersonSplit,
      @NonNull View viewLine, @NonNull View viewSpace, @NonNull View viewSpaceDevice) {
    // Each field is assigned exactly once here and is final, so a binding never points at a
    // different view later, even if the hierarchy is changed afterwards.
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierDeviceTags = barrierDeviceTags;
    this.barrierLevel = barrierLevel;
    this.blankLayout = blankLayout;
    this.flvDeviceTags = flvDeviceTags;
    this.ivDeviceDeployPositionArrow = ivDeviceDeployPositionArrow;
    this.llBottom = llBottom;
    this.llDealPerson = llDealPerson;
    this.nsvContent = nsvContent;
    this.rvTimeLine = rvTimeLine;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarCommon = toolbarCommon;
    this.tvConfirmFinish = tvConfirmFinish;
    this.tvDealEvent = tvDealEvent;
    this.tvDealPerson = tvDealPerson;
    this.tvDealPersonMobile = tvDealPersonMobile;
    this.tvDealPersonTitle = tvDealPersonTitle;
    this.tvDeviceDeployPosition = tvDeviceDeployPosition;
    this.tvDeviceDeployPositionTitle = tvDeviceDeployPositionTitle;
    this.tvDeviceInfoTitle = tvDeviceInfoTitle;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceModelTitle = tvDeviceModelTitle;
    this.tvDevicePlace = tvDevicePlace;
    this.tvDevicePlaceTitle = tvDevicePlaceTitle;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnTitle = tvDeviceSnTitle;
    this.tvDeviceTagsDefault = tvDeviceTagsDefault;
    this.tvDeviceTagsTitle = tvDeviceTagsTitle;
    this.tvGenerateTime = tvGenerateTime;
    this.tvGenerateTimeTitle = tvGenerateTimeTitle;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLevel = tvLevel;
    this.tvLevelDefault = tvLevelDefault;
    this.tvLevelTitle = tvLevelTitle;
    this.tvOrderTransfer = tvOrderTransfer;
    this.tvProcessedTitle = tvProcessedTitle;
    this.tvProject = tvProject;
    this.tvProjectTitle = tvProjectTitle;
    this.tvWorkOrderCode = tvWorkOrderCode;
    this.tvWorkOrderCodeTitle = tvWorkOrderCodeTitle;
    this.tvWorkOrderName = tvWorkOrderName;
    this.tvWorkOrderStatus = tvWorkOrderStatus;
    this.tvWorkOrderStatusTitle = tvWorkOrderStatusTitle;
    this.viewDealPersonSplit = viewDealPersonSplit;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
    this.viewSpaceDevice = viewSpaceDevice;
  }

  /**
   * Implements ViewBinding by returning the stored root; repeated calls return the same instance,
   * never a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is left detached. With no parent,
   * LayoutInflater cannot build layout params from the root's layout_ attributes, so the caller
   * supplies them when adding the view somewhere.
   */
  @NonNull
  public static FragmentDeployappWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used only to build correct layout params for the root. Attaching
   * is a separate step controlled by attachToParent.
   */
  @NonNull
  public static FragmentDeployappWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_deployapp_work_order_detail, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent this line throws a
    // NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. If bind then throws for a missing view, the
    // inflated root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any View, but every lookup runs through rootView.findViewById, which searches rootView
   * and its descendants, so the required ids must all sit inside this hierarchy.
   */
  @NonNull
  public static FragmentDeployappWorkOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The labeled block lets any failed lookup jump to the code after it with id still holding the
    // id that failed. The return inside the block is the only way to leave it without reaching the
    // throw.
    missingId: {
      // Lookups follow the field order. If several ids are absent, the one checked first is
      // reported. For example, with both tv_level and view_line missing, the error names tv_level
      // because it is checked earlier.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_device_tags;
      Barrier barrierDeviceTags = rootView.findViewById(id);
      if (barrierDeviceTags == null) {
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

      id = R.id.flv_device_tags;
      FlexboxLayoutView flvDeviceTags = rootView.findViewById(id);
      if (flvDeviceTags == null) {
        break missingId;
      }

      id = R.id.iv_device_deploy_position_arrow;
      ImageView ivDeviceDeployPositionArrow = rootView.findViewById(id);
      if (ivDeviceDeployPositionArrow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_deal_person;
      LinearLayout llDealPerson = rootView.findViewById(id);
      if (llDealPerson == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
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
      // The include's root is fetched as a plain View, because only its id matters here; its typed
      // wrapper is built on the next line.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before the remaining
      // lookups, and this wrapper rather than the raw view is what reaches the constructor.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_confirm_finish;
      TextView tvConfirmFinish = rootView.findViewById(id);
      if (tvConfirmFinish == null) {
        break missingId;
      }

      id = R.id.tv_deal_event;
      TextView tvDealEvent = rootView.findViewById(id);
      if (tvDealEvent == null) {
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

      id = R.id.tv_device_deploy_position;
      TextView tvDeviceDeployPosition = rootView.findViewById(id);
      if (tvDeviceDeployPosition == null) {
        break missingId;
      }

      id = R.id.tv_device_deploy_position_title;
      TextView tvDeviceDeployPositionTitle = rootView.findViewById(id);
      if (tvDeviceDeployPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_info_title;
      TextView tvDeviceInfoTitle = rootView.findViewById(id);
      if (tvDeviceInfoTitle == null) {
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

      id = R.id.tv_device_tags_default;
      TextView tvDeviceTagsDefault = rootView.findViewById(id);
      if (tvDeviceTagsDefault == null) {
        break missingId;
      }

      id = R.id.tv_device_tags_title;
      TextView tvDeviceTagsTitle = rootView.findViewById(id);
      if (tvDeviceTagsTitle == null) {
        break missingId;
      }

      id = R.id.tv_generate_time;
      TextView tvGenerateTime = rootView.findViewById(id);
      if (tvGenerateTime == null) {
        break missingId;
      }

      id = R.id.tv_generate_time_title;
      TextView tvGenerateTimeTitle = rootView.findViewById(id);
      if (tvGenerateTimeTitle == null) {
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

      id = R.id.view_space_device;
      View viewSpaceDevice = rootView.findViewById(id);
      if (viewSpaceDevice == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView happens only
      // now, so a root that is not a ConstraintLayout fails with ClassCastException after all
      // lookups succeeded, not with the missing-view message.
      return new FragmentDeployappWorkOrderDetailBinding((ConstraintLayout) rootView, barrier,
          barrierDeviceTags, barrierLevel, blankLayout, flvDeviceTags, ivDeviceDeployPositionArrow,
          llBottom, llDealPerson, nsvContent, rvTimeLine, smartRefreshLayout, binding_toolbarCommon,
          tvConfirmFinish, tvDealEvent, tvDealPerson, tvDealPersonMobile, tvDealPersonTitle,
          tvDeviceDeployPosition, tvDeviceDeployPositionTitle, tvDeviceInfoTitle, tvDeviceModel,
          tvDeviceModelTitle, tvDevicePlace, tvDevicePlaceTitle, tvDeviceSn, tvDeviceSnTitle,
          tvDeviceTagsDefault, tvDeviceTagsTitle, tvGenerateTime, tvGenerateTimeTitle, tvInfoTitle,
          tvLevel, tvLevelDefault, tvLevelTitle, tvOrderTransfer, tvProcessedTitle, tvProject,
          tvProjectTitle, tvWorkOrderCode, tvWorkOrderCodeTitle, tvWorkOrderName, tvWorkOrderStatus,
          tvWorkOrderStatusTitle, viewDealPersonSplit, viewLine, viewSpace, viewSpaceDevice);
    }
    // Converts the numeric id that failed into its full resource name, whose entry part matches
    // the name after R.id, for example tv_level. This makes the message readable, whereas the raw
    // int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding. Code
    // that inflates a layout variant lacking one of these ids fails here, at bind time, instead of
    // later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
