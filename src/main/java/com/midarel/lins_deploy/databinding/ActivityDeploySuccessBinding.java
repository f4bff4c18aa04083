/*
 * Inflates activity_deploy_success and holds eighteen of its views in final fields: four
 * LinearLayouts, a NestedScrollView, twelve TextViews and the nested toolbar's binding. Calls flow
 * from either inflate overload into bind, which checks each required id in a fixed order and then
 * calls the private constructor. bind wraps the toolbar_common view with ToolbarCommonBinding.bind
 * before it is stored. A missing id ends the checks at once and surfaces as a NullPointerException
 * carrying its resource name. The layout's root must be a RelativeLayout for the final cast in
 * bind to succeed.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lins_deploy.R;

public final class ActivityDeploySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDeviceStateLayout;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final LinearLayout llSensorBtn;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Stores the nested toolbar's binding, not the toolbar View itself, so its inner views are
   * reached through it.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvDeploy;

  @NonNull
  public final TextView tvDeviceContact;

  @NonNull
  public final TextView tvDeviceDetail;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicePlace;

  @NonNull
  public final TextView tvDevicePosition;

  @NonNull
  public final TextView tvDeviceSignal;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvForceDeployReason;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Argument order must match the call at the end of bind: twelve parameters share the TextView
   * type, so swapping two would still compile but wire the wrong view to a field.
   */
  private ActivityDeploySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llDeviceStateLayout,
      @NonNull LinearLayout llPlace, @NonNull LinearLayout llSensorBtn,
      @NonNull NestedScrollView nsvContent, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvDeploy, @NonNull TextView tvDeviceContact,
      @NonNull TextView tvDeviceDetail, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDevicePlace, @NonNull TextView tvDevicePosition,
      @NonNull TextView tvDeviceSignal, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvForceDeployReason,
      @NonNull TextView tvHome, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.llContact = llContact;
    this.llDeviceStateLayout = llDeviceStateLayout;
    this.llPlace = llPlace;
    this.llSensorBtn = llSensorBtn;
    this.nsvContent = nsvContent;
    this.toolbarCommon = toolbarCommon;
    this.tvDeploy = tvDeploy;
    this.tvDeviceContact = tvDeviceContact;
    this.tvDeviceDetail = tvDeviceDetail;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicePlace = tvDevicePlace;
    this.tvDevicePosition = tvDevicePosition;
    this.tvDeviceSignal = tvDeviceSignal;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvForceDeployReason = tvForceDeployReason;
    this.tvHome = tvHome;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeploySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root's layout params then have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeploySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back and is passed
    // to bind; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_deploy_success, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeploySuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the failed view; if
      // ll_place and tv_home were both missing, ll_place would be reported since it is checked
      // first.
      id = R.id.ll_contact;
      // findViewById is generic, so the local's type fixes the expected class; a view with this id
      // but another class fails here with ClassCastException instead of breaking out.
      LinearLayout llContact = rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_device_state_layout;
      LinearLayout llDeviceStateLayout = rootView.findViewById(id);
      if (llDeviceStateLayout == null) {
        break missingId;
      }

      id = R.id.ll_place;
      LinearLayout llPlace = rootView.findViewById(id);
      if (llPlace == null) {
        break missingId;
      }

      id = R.id.ll_sensor_btn;
      LinearLayout llSensorBtn = rootView.findViewById(id);
      if (llSensorBtn == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // Only the toolbar's presence is checked here; its inner views are resolved by
      // ToolbarCommonBinding.bind on the next line.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      // The TextView checks follow the same pattern; each one is required, so a layout that lacks
      // any of them fails to bind rather than yielding a null field.
      id = R.id.tv_deploy;
      TextView tvDeploy = rootView.findViewById(id);
      if (tvDeploy == null) {
        break missingId;
      }

      id = R.id.tv_device_contact;
      TextView tvDeviceContact = rootView.findViewById(id);
      if (tvDeviceContact == null) {
        break missingId;
      }

      id = R.id.tv_device_detail;
      TextView tvDeviceDetail = rootView.findViewById(id);
      if (tvDeviceDetail == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_place;
      TextView tvDevicePlace = rootView.findViewById(id);
      if (tvDevicePlace == null) {
        break missingId;
      }

      id = R.id.tv_device_position;
      TextView tvDevicePosition = rootView.findViewById(id);
      if (tvDevicePosition == null) {
        break missingId;
      }

      id = R.id.tv_device_signal;
      TextView tvDeviceSignal = rootView.findViewById(id);
      if (tvDeviceSignal == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = rootView.findViewById(id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_force_deploy_reason;
      TextView tvForceDeployReason = rootView.findViewById(id);
      if (tvForceDeployReason == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityDeploySuccessBinding((RelativeLayout) rootView, llContact,
          llDeviceStateLayout, llPlace, llSensorBtn, nsvContent, binding_toolbarCommon, tvDeploy,
          tvDeviceContact, tvDeviceDetail, tvDeviceName, tvDevicePlace, tvDevicePosition,
          tvDeviceSignal, tvDeviceSn, tvDeviceStatus, tvForceDeployReason, tvHome, tvResultTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
