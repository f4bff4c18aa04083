/*
 * Binds the device detail screen's layout to typed references, so callers can reach each of its
 * views without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated tree to bind. Both routes end in bind, which
 * resolves each required id once under the given root, wraps each included sub-layout in its own
 * binding object, and passes everything to the private constructor. If any id is absent, bind
 * throws one exception naming that id, so a returned object never holds a null reference. All
 * fields are final and set once, so an instance stays tied to the single tree it was built from.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.ArcView;
import com.midarel.lingsi.widget.EventLine;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * inflating the layout again needs a new binding object, since the fields cannot be repointed.
 */
public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its static type is RelativeLayout because bind casts
   * the root it receives to that class when it builds the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a plain view: bind finds the included root with this id and
   * builds the nested binding from it, so the views inside that include are reached through this
   * object.
   */
  @NonNull
  public final DeviceErrorResultBinding activityScanErrorResult;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final EventLine eventLine;

  @NonNull
  public final FrameLayout flExpand;

  /**
   * The five IncludeDeviceDetailTitleBinding fields each come from a different include id, so each
   * wraps its own subtree; setting a title through one does not affect the others.
   */
  @NonNull
  public final IncludeDeviceDetailTitleBinding includeDeviceBaseTitle;

  @NonNull
  public final IncludeDeviceDetailTitleBinding includeDeviceDeployImagesTitle;

  @NonNull
  public final IncludeDeviceDetailBaseInfoBinding includeDeviceDetailBaseInfo;

  @NonNull
  public final IncludeDeviceDetailTitleBinding includeDeviceEventTitle;

  @NonNull
  public final IncludeDeviceDetailTitleBinding includeMainDeviceInfoTitle;

  @NonNull
  public final IncludeDeviceDetailTitleBinding includeSubDeviceListTitle;

  @NonNull
  public final ImageView ivAlarmLogo;

  @NonNull
  public final ImageView ivDeviceInfoHistory;

  @NonNull
  public final ImageView ivDeviceOnlineState;

  @NonNull
  public final ImageView ivDevicePower;

  @NonNull
  public final ImageView ivDeviceSignalState;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivDeviceUpTime;

  @NonNull
  public final ImageView ivExpandClose;

  @NonNull
  public final ImageView ivExpandOpen;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivReasonLimitValue;

  @NonNull
  public final LinearLayout llBlankLayout;

  @NonNull
  public final LinearLayout llDeployMap;

  @NonNull
  public final LinearLayout llDeviceParams;

  @NonNull
  public final LinearLayout llMainDeviceDetail;

  @NonNull
  public final LinearLayout llMainDeviceInfo;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSubDeviceList;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * The RecyclerView fields are only looked up; nothing here sets an adapter or layout manager, so
   * the caller must configure each list before it can show items.
   */
  @NonNull
  public final RecyclerView rvDeployImage;

  @NonNull
  public final RecyclerView rvDeviceCmd;

  @NonNull
  public final RecyclerView rvDeviceParams;

  @NonNull
  public final RecyclerView rvSubDeviceList;

  /**
   * toolbarCommon and toolbarCommonDefault are two separate bindings of the same type, built from
   * two distinct ids; bind requires both, so removing either include from the layout makes every
   * bind fail.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final ToolbarCommonBinding toolbarCommonDefault;

  @NonNull
  public final TextView tvDeviceDepoloyPosition;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceOnlineState;

  @NonNull
  public final TextView tvDevicePower;

  @NonNull
  public final TextView tvDeviceSignalState;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceUpTime;

  @NonNull
  public final TextView tvEventCount;

  @NonNull
  public final TextView tvMainDeviceName;

  @NonNull
  public final TextView tvReason;

  /**
   * Typed as ArcView, so the element with id view_bg must be that class or a subclass; any other
   * class makes the cast in bind throw ClassCastException instead of reaching the missing-view
   * exception.
   */
  @NonNull
  public final ArcView viewBg;

  /**
   * viewNavBar and viewNavBarDefalut are held as plain View, so bind casts neither, and any view
   * class at these ids is accepted.
   */
  @NonNull
  public final View viewNavBar;

  @NonNull
  public final View viewNavBarDefalut;

  /**
   * Only stores references and does no lookup or checking of its own, because bind has already
   * confirmed every argument is non-null before calling it.
   */
  private ActivityDeviceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceErrorResultBinding activityScanErrorResult,
      @NonNull BlankLayout blankLayout, @NonNull ConstraintLayout clReason,
      @NonNull EventLine eventLine, @NonNull FrameLayout flExpand,
      @NonNull IncludeDeviceDetailTitleBinding includeDeviceBaseTitle,
      @NonNull IncludeDeviceDetailTitleBinding includeDeviceDeployImagesTitle,
      @NonNull IncludeDeviceDetailBaseInfoBinding includeDeviceDetailBaseInfo,
      @NonNull IncludeDeviceDetailTitleBinding includeDeviceEventTitle,
      @NonNull IncludeDeviceDetailTitleBinding includeMainDeviceInfoTitle,
      @NonNull IncludeDeviceDetailTitleBinding includeSubDeviceListTitle,
      @NonNull ImageView ivAlarmLogo, @NonNull ImageView ivDeviceInfoHistory,
      @NonNull ImageView ivDeviceOnlineState, @NonNull ImageView ivDevicePower,
      @NonNull ImageView ivDeviceSignalState, @NonNull ImageView ivDeviceType,
      @NonNull ImageView ivDeviceUpTime, @NonNull ImageView ivExpandClose,
      @NonNull ImageView ivExpandOpen, @NonNull ImageView ivMap,
      @NonNull ImageView ivReasonLimitValue, @NonNull LinearLayout llBlankLayout,
      @NonNull LinearLayout llDeployMap, @NonNull LinearLayout llDeviceParams,
      @NonNull LinearLayout llMainDeviceDetail, @NonNull LinearLayout llMainDeviceInfo,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llSubDeviceList,
      @NonNull LinearLayout llTopBar, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvDeployImage, @NonNull RecyclerView rvDeviceCmd,
      @NonNull RecyclerView rvDeviceParams, @NonNull RecyclerView rvSubDeviceList,
      @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull ToolbarCommonBinding toolbarCommonDefault,
      @NonNull TextView tvDeviceDepoloyPosition, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceOnlineState, @NonNull TextView tvDevicePower,
      @NonNull TextView tvDeviceSignalState, @NonNull TextView tvDeviceType,
      @NonNull TextView tvDeviceUpTime, @NonNull TextView tvEventCount,
      @NonNull TextView tvMainDeviceName, @NonNull TextView tvReason, @NonNull ArcView viewBg,
      @NonNull View viewNavBar, @NonNull View viewNavBarDefalut) {
    this.rootView = rootView;
    this.activityScanErrorResult = activityScanErrorResult;
    this.blankLayout = blankLayout;
    this.clReason = clReason;
    this.eventLine = eventLine;
    this.flExpand = flExpand;
    this.includeDeviceBaseTitle = includeDeviceBaseTitle;
    this.includeDeviceDeployImagesTitle = includeDeviceDeployImagesTitle;
    this.includeDeviceDetailBaseInfo = includeDeviceDetailBaseInfo;
    this.includeDeviceEventTitle = includeDeviceEventTitle;
    this.includeMainDeviceInfoTitle = includeMainDeviceInfoTitle;
    this.includeSubDeviceListTitle = includeSubDeviceListTitle;
    this.ivAlarmLogo = ivAlarmLogo;
    this.ivDeviceInfoHistory = ivDeviceInfoHistory;
    this.ivDeviceOnlineState = ivDeviceOnlineState;
    this.ivDevicePower = ivDevicePower;
    this.ivDeviceSignalState = ivDeviceSignalState;
    this.ivDeviceType = ivDeviceType;
    this.ivDeviceUpTime = ivDeviceUpTime;
    this.ivExpandClose = ivExpandClose;
    this.ivExpandOpen = ivExpandOpen;
    this.ivMap = ivMap;
    this.ivReasonLimitValue = ivReasonLimitValue;
    this.llBlankLayout = llBlankLayout;
    this.llDeployMap = llDeployMap;
    this.llDeviceParams = llDeviceParams;
    this.llMainDeviceDetail = llMainDeviceDetail;
    this.llMainDeviceInfo = llMainDeviceInfo;
    this.llStatus = llStatus;
    this.llSubDeviceList = llSubDeviceList;
    this.llTopBar = llTopBar;
    this.nsvContent = nsvContent;
    this.rvDeployImage = rvDeployImage;
    this.rvDeviceCmd = rvDeviceCmd;
    this.rvDeviceParams = rvDeviceParams;
    this.rvSubDeviceList = rvSubDeviceList;
    this.toolbarCommon = toolbarCommon;
    this.toolbarCommonDefault = toolbarCommonDefault;
    this.tvDeviceDepoloyPosition = tvDeviceDepoloyPosition;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceOnlineState = tvDeviceOnlineState;
    this.tvDevicePower = tvDevicePower;
    this.tvDeviceSignalState = tvDeviceSignalState;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceUpTime = tvDeviceUpTime;
    this.tvEventCount = tvEventCount;
    this.tvMainDeviceName = tvMainDeviceName;
    this.tvReason = tvReason;
    this.viewBg = viewBg;
    this.viewNavBar = viewNavBar;
    this.viewNavBarDefalut = viewNavBarDefalut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root object bind received; after inflate this is the layout's own top view,
    // never the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's XML layout attributes into
    // LayoutParams. This form therefore suits callers that attach the root themselves, such as
    // passing getRoot() to Activity.setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root itself; a non-null parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so the same checks apply whether the tree came from
    // this method or was inflated elsewhere and passed straight to bind.
    return bind(root);
  }

  /**
   * Does not inflate anything: it searches the given tree, which must have a RelativeLayout at its
   * top, since that root is cast when the instance is built. findViewById searches rootView and
   * all its descendants, so a matching id anywhere below the root is accepted, including one
   * inside an included layout. Each lookup also casts the result to its field's declared type, and
   * for include ids builds the nested binding before the next id is looked up.
   */
  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    // The labelled block gives every missing view one exit: each failed check breaks past the
    // return to the shared throw below, and the return at the end is the only normal way out of
    // the block.
    missingId: {
      id = R.id.activity_scan_error_result;
      View activityScanErrorResult = rootView.findViewById(id);
      if (activityScanErrorResult == null) {
        break missingId;
      }
      // The nested binding is built at once, right after its root is found, so the nested bind
      // runs before any later id in this method is checked.
      DeviceErrorResultBinding binding_activityScanErrorResult = DeviceErrorResultBinding.bind(activityScanErrorResult);

      id = R.id.blankLayout;
      // The cast is applied before the null check: a missing view yields null, which casts without
      // error and then takes the break, but a view of another class throws ClassCastException here
      // and never reaches the missing-id message.
      BlankLayout blankLayout = (BlankLayout) rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.cl_reason;
      ConstraintLayout clReason = (ConstraintLayout) rootView.findViewById(id);
      if (clReason == null) {
        break missingId;
      }

      id = R.id.eventLine;
      EventLine eventLine = (EventLine) rootView.findViewById(id);
      if (eventLine == null) {
        break missingId;
      }

      id = R.id.fl_expand;
      FrameLayout flExpand = (FrameLayout) rootView.findViewById(id);
      if (flExpand == null) {
        break missingId;
      }

      id = R.id.include_device_base_title;
      // Include roots are fetched as plain View with no cast, because only the nested binding's
      // bind needs them and the root's own class is not checked here.
      View includeDeviceBaseTitle = rootView.findViewById(id);
      if (includeDeviceBaseTitle == null) {
        break missingId;
      }
      IncludeDeviceDetailTitleBinding binding_includeDeviceBaseTitle = IncludeDeviceDetailTitleBinding.bind(includeDeviceBaseTitle);

      id = R.id.include_device_deploy_images_title;
      View includeDeviceDeployImagesTitle = rootView.findViewById(id);
      if (includeDeviceDeployImagesTitle == null) {
        break missingId;
      }
      IncludeDeviceDetailTitleBinding binding_includeDeviceDeployImagesTitle = IncludeDeviceDetailTitleBinding.bind(includeDeviceDeployImagesTitle);

      id = R.id.include_device_detail_base_info;
      View includeDeviceDetailBaseInfo = rootView.findViewById(id);
      if (includeDeviceDetailBaseInfo == null) {
        break missingId;
      }
      IncludeDeviceDetailBaseInfoBinding binding_includeDeviceDetailBaseInfo = IncludeDeviceDetailBaseInfoBinding.bind(includeDeviceDetailBaseInfo);

      id = R.id.include_device_event_title;
      View includeDeviceEventTitle = rootView.findViewById(id);
      if (includeDeviceEventTitle == null) {
        break missingId;
      }
      IncludeDeviceDetailTitleBinding binding_includeDeviceEventTitle = IncludeDeviceDetailTitleBinding.bind(includeDeviceEventTitle);

      id = R.id.include_main_device_info_title;
      View includeMainDeviceInfoTitle = rootView.findViewById(id);
      if (includeMainDeviceInfoTitle == null) {
        break missingId;
      }
      IncludeDeviceDetailTitleBinding binding_includeMainDeviceInfoTitle = IncludeDeviceDetailTitleBinding.bind(includeMainDeviceInfoTitle);

      id = R.id.include_sub_device_list_title;
      View includeSubDeviceListTitle = rootView.findViewById(id);
      if (includeSubDeviceListTitle == null) {
        break missingId;
      }
      IncludeDeviceDetailTitleBinding binding_includeSubDeviceListTitle = IncludeDeviceDetailTitleBinding.bind(includeSubDeviceListTitle);

      id = R.id.iv_alarm_logo;
      ImageView ivAlarmLogo = (ImageView) rootView.findViewById(id);
      if (ivAlarmLogo == null) {
        break missingId;
      }

      id = R.id.iv_device_info_history;
      ImageView ivDeviceInfoHistory = (ImageView) rootView.findViewById(id);
      if (ivDeviceInfoHistory == null) {
        break missingId;
      }

      id = R.id.iv_device_online_state;
      ImageView ivDeviceOnlineState = (ImageView) rootView.findViewById(id);
      if (ivDeviceOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_device_power;
      ImageView ivDevicePower = (ImageView) rootView.findViewById(id);
      if (ivDevicePower == null) {
        break missingId;
      }

      id = R.id.iv_device_signal_state;
      ImageView ivDeviceSignalState = (ImageView) rootView.findViewById(id);
      if (ivDeviceSignalState == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = (ImageView) rootView.findViewById(id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.iv_device_up_time;
      ImageView ivDeviceUpTime = (ImageView) rootView.findViewById(id);
      if (ivDeviceUpTime == null) {
        break missingId;
      }

      id = R.id.iv_expand_close;
      ImageView ivExpandClose = (ImageView) rootView.findViewById(id);
      if (ivExpandClose == null) {
        break missingId;
      }

      id = R.id.iv_expand_open;
      ImageView ivExpandOpen = (ImageView) rootView.findViewById(id);
      if (ivExpandOpen == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = (ImageView) rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_reason_limit_value;
      ImageView ivReasonLimitValue = (ImageView) rootView.findViewById(id);
      if (ivReasonLimitValue == null) {
        break missingId;
      }

      id = R.id.ll_blankLayout;
      LinearLayout llBlankLayout = (LinearLayout) rootView.findViewById(id);
      if (llBlankLayout == null) {
        break missingId;
      }

      id = R.id.ll_deploy_map;
      LinearLayout llDeployMap = (LinearLayout) rootView.findViewById(id);
      if (llDeployMap == null) {
        break missingId;
      }

      id = R.id.ll_device_params;
      LinearLayout llDeviceParams = (LinearLayout) rootView.findViewById(id);
      if (llDeviceParams == null) {
        break missingId;
      }

      id = R.id.ll_main_device_detail;
      LinearLayout llMainDeviceDetail = (LinearLayout) rootView.findViewById(id);
      if (llMainDeviceDetail == null) {
        break missingId;
      }

      id = R.id.ll_main_device_info;
      LinearLayout llMainDeviceInfo = (LinearLayout) rootView.findViewById(id);
      if (llMainDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = (LinearLayout) rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_sub_device_list;
      LinearLayout llSubDeviceList = (LinearLayout) rootView.findViewById(id);
      if (llSubDeviceList == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = (LinearLayout) rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = (NestedScrollView) rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_deploy_image;
      // The RecyclerView ids follow the same pattern: the cast rejects a wrong class and the null
      // check rejects an absent id. Both checks run before the next lookup, so the first failure
      // stops the method.
      RecyclerView rvDeployImage = (RecyclerView) rootView.findViewById(id);
      if (rvDeployImage == null) {
        break missingId;
      }

      id = R.id.rv_device_cmd;
      RecyclerView rvDeviceCmd = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceCmd == null) {
        break missingId;
      }

      id = R.id.rv_device_params;
      RecyclerView rvDeviceParams = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceParams == null) {
        break missingId;
      }

      id = R.id.rv_sub_device_list;
      RecyclerView rvSubDeviceList = (RecyclerView) rootView.findViewById(id);
      if (rvSubDeviceList == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // Both toolbar bindings come from the same class but from separate roots, so each one's
      // views are looked up only inside its own include.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.toolbar_common_default;
      View toolbarCommonDefault = rootView.findViewById(id);
      if (toolbarCommonDefault == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommonDefault = ToolbarCommonBinding.bind(toolbarCommonDefault);

      id = R.id.tv_device_depoloy_position;
      TextView tvDeviceDepoloyPosition = (TextView) rootView.findViewById(id);
      if (tvDeviceDepoloyPosition == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_online_state;
      TextView tvDeviceOnlineState = (TextView) rootView.findViewById(id);
      if (tvDeviceOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_device_power;
      TextView tvDevicePower = (TextView) rootView.findViewById(id);
      if (tvDevicePower == null) {
        break missingId;
      }

      id = R.id.tv_device_signal_state;
      TextView tvDeviceSignalState = (TextView) rootView.findViewById(id);
      if (tvDeviceSignalState == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_up_time;
      TextView tvDeviceUpTime = (TextView) rootView.findViewById(id);
      if (tvDeviceUpTime == null) {
        break missingId;
      }

      id = R.id.tv_event_count;
      TextView tvEventCount = (TextView) rootView.findViewById(id);
      if (tvEventCount == null) {
        break missingId;
      }

      id = R.id.tv_main_device_name;
      TextView tvMainDeviceName = (TextView) rootView.findViewById(id);
      if (tvMainDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // If view_bg is missing, the message names it; if it exists with another class, the
      // exception is a ClassCastException from this line instead.
      ArcView viewBg = (ArcView) rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_nav_bar;
      View viewNavBar = rootView.findViewById(id);
      if (viewNavBar == null) {
        break missingId;
      }

      id = R.id.view_nav_bar_defalut;
      View viewNavBarDefalut = rootView.findViewById(id);
      if (viewNavBarDefalut == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast to RelativeLayout is the
      // last check made, so a tree with another root class fails only after all ids have been
      // found. Arguments must stay in the constructor's exact parameter order. Many neighbours
      // share a type, such as the ImageView and TextView groups, so swapping two of them would
      // still compile but bind each field to the wrong view.
      return new ActivityDeviceDetailBinding((RelativeLayout) rootView,
          binding_activityScanErrorResult, blankLayout, clReason, eventLine, flExpand,
          binding_includeDeviceBaseTitle, binding_includeDeviceDeployImagesTitle,
          binding_includeDeviceDetailBaseInfo, binding_includeDeviceEventTitle,
          binding_includeMainDeviceInfoTitle, binding_includeSubDeviceListTitle, ivAlarmLogo,
          ivDeviceInfoHistory, ivDeviceOnlineState, ivDevicePower, ivDeviceSignalState, ivDeviceType,
          ivDeviceUpTime, ivExpandClose, ivExpandOpen, ivMap, ivReasonLimitValue, llBlankLayout,
          llDeployMap, llDeviceParams, llMainDeviceDetail, llMainDeviceInfo, llStatus,
          llSubDeviceList, llTopBar, nsvContent, rvDeployImage, rvDeviceCmd, rvDeviceParams,
          rvSubDeviceList, binding_toolbarCommon, binding_toolbarCommonDefault,
          tvDeviceDepoloyPosition, tvDeviceName, tvDeviceOnlineState, tvDevicePower,
          tvDeviceSignalState, tvDeviceType, tvDeviceUpTime, tvEventCount, tvMainDeviceName,
          tvReason, viewBg, viewNavBar, viewNavBarDefalut);
    }
    // Reached only through a break, so id is the first absent id in lookup order, and any ids
    // after it were never checked. For example, if every view up to ll_top_bar exists but
    // nsv_content does not, only nsv_content is reported; a second missing id further down shows
    // up only once this one is present. getResourceName returns the full resource name, so the
    // message ends in ":id/nsv_content" with the app's package in front.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a checked exception, so
    // neither inflate nor bind declares it. A caller that wants to recover must catch it
    // explicitly around the call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
