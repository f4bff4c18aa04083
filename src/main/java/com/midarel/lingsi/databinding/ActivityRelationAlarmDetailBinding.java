/*
 * Binds the views of the relation alarm detail layout to typed fields; four of these fields are
 * nested bindings, three for included sections and one for the toolbar. inflate builds the root
 * from R.layout.activity_relation_alarm_detail and passes it to bind. bind checks nine ids in
 * order, builds each nested binding as soon as its include is found, and constructs this object
 * only when all nine lookups pass. The first missing id raises a NullPointerException that names
 * it.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRelationAlarmDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final MagicIndicator floatIndicatorView;

  @NonNull
  public final IncludeAlarmDetailEventBaseBinding includeAlarmDetailEventBase;

  /**
   * The field and its id are named include_alarm_detail_event_detail, but the type is
   * IncludeRelationAlarmDetailEventDetailBinding; bind finds the view under that id and wraps it
   * in this type.
   */
  @NonNull
  public final IncludeRelationAlarmDetailEventDetailBinding includeAlarmDetailEventDetail;

  @NonNull
  public final IncludeRelationAlarmDetailDeviceInfoBinding includeRelationAlarmDetailDeviceInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Looked up under toolbar_common, not under the toolBar id that
   * ActivityProtectionAreaDetailBinding uses for the same binding type.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  /**
   * Private, so only bind creates instances; the four include fields receive the binding objects
   * that bind built, not the raw include views.
   */
  private ActivityRelationAlarmDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull MagicIndicator floatIndicatorView,
      @NonNull IncludeAlarmDetailEventBaseBinding includeAlarmDetailEventBase,
      @NonNull IncludeRelationAlarmDetailEventDetailBinding includeAlarmDetailEventDetail,
      @NonNull IncludeRelationAlarmDetailDeviceInfoBinding includeRelationAlarmDetailDeviceInfo,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView nsvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ToolbarCommonBinding toolbarCommon) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.floatIndicatorView = floatIndicatorView;
    this.includeAlarmDetailEventBase = includeAlarmDetailEventBase;
    this.includeAlarmDetailEventDetail = includeAlarmDetailEventDetail;
    this.includeRelationAlarmDetailDeviceInfo = includeRelationAlarmDetailDeviceInfo;
    this.llContent = llContent;
    this.nsvContent = nsvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarCommon = toolbarCommon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_relation_alarm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationAlarmDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.floatIndicatorView;
      MagicIndicator floatIndicatorView = rootView.findViewById(id);
      if (floatIndicatorView == null) {
        break missingId;
      }

      id = R.id.include_alarm_detail_event_base;
      // The include's root is fetched as a plain View, so a missing include is reported under its
      // own id; the views inside it are resolved by the nested bind on the next line.
      View includeAlarmDetailEventBase = rootView.findViewById(id);
      if (includeAlarmDetailEventBase == null) {
        break missingId;
      }
      IncludeAlarmDetailEventBaseBinding binding_includeAlarmDetailEventBase = IncludeAlarmDetailEventBaseBinding.bind(includeAlarmDetailEventBase);

      id = R.id.include_alarm_detail_event_detail;
      View includeAlarmDetailEventDetail = rootView.findViewById(id);
      if (includeAlarmDetailEventDetail == null) {
        break missingId;
      }
      IncludeRelationAlarmDetailEventDetailBinding binding_includeAlarmDetailEventDetail = IncludeRelationAlarmDetailEventDetailBinding.bind(includeAlarmDetailEventDetail);

      id = R.id.include_relation_alarm_detail_device_info;
      View includeRelationAlarmDetailDeviceInfo = rootView.findViewById(id);
      if (includeRelationAlarmDetailDeviceInfo == null) {
        break missingId;
      }
      IncludeRelationAlarmDetailDeviceInfoBinding binding_includeRelationAlarmDetailDeviceInfo = IncludeRelationAlarmDetailDeviceInfoBinding.bind(includeRelationAlarmDetailDeviceInfo);

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      // The cast requires the layout's top element to be a RelativeLayout. The three include
      // bindings must keep the constructor's order because their types differ only by class, not
      // by position checks.
      return new ActivityRelationAlarmDetailBinding((RelativeLayout) rootView, blankLayout,
          floatIndicatorView, binding_includeAlarmDetailEventBase,
          binding_includeAlarmDetailEventDetail, binding_includeRelationAlarmDetailDeviceInfo,
          llContent, nsvContent, smartRefreshLayout, binding_toolbarCommon);
    }
    // Reached only through a break, so id names the first lookup that returned null;
    // getResourceName turns it into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
