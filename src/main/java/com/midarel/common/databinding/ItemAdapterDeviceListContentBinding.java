/*
 * Binds the item_adapter_device_list_content layout, whose root is a LinearLayout, to twenty-five
 * required child views in public final fields. Control runs from either inflate overload into
 * bind, which searches the children in a fixed order and stops at the first id that finds nothing,
 * throwing with that id's resource name. Only when all twenty-five lookups succeed does bind call
 * the private constructor, which just stores the references, so a returned binding never has a
 * null field.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

/**
 * Shares many ids with the deploy-record item binding, such as iv_device_item_icon and
 * tv_unit_name, but each binding only looks them up in the tree it is given, so the two never
 * share view objects.
 */
public final class ItemAdapterDeviceListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceItemIcon;

  @NonNull
  public final ImageView ivDeviceItemStatus;

  @NonNull
  public final LinearLayout llAlarmStatus;

  @NonNull
  public final LinearLayout llDeviceItemState;

  @NonNull
  public final LinearLayout llMalfunctionSplitStatus;

  @NonNull
  public final LinearLayout llMalfunctionStatus;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final TextView tvDeviceItemDeviceType;

  @NonNull
  public final TextView tvDeviceItemModeAlarmShield;

  @NonNull
  public final TextView tvDeviceItemModeAlarmSilence;

  @NonNull
  public final TextView tvDeviceItemModeArm;

  @NonNull
  public final TextView tvDeviceItemModeDemo;

  @NonNull
  public final TextView tvDeviceItemModeSoundLight;

  @NonNull
  public final TextView tvDeviceItemName;

  @NonNull
  public final TextView tvDeviceItemPlace;

  /**
   * Each title TextView is a separate required child, so a layout that drops a title label while
   * keeping its value field still fails in bind.
   */
  @NonNull
  public final TextView tvDeviceItemPlaceTitle;

  @NonNull
  public final TextView tvDeviceItemSn;

  @NonNull
  public final TextView tvDeviceItemSnTitle;

  @NonNull
  public final TextView tvDeviceItemStatus;

  @NonNull
  public final TextView tvDeviceItemTime;

  @NonNull
  public final TextView tvUnitName;

  /**
   * The three dot fields are typed as plain View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View viewDotAlarmStatus;

  @NonNull
  public final View viewDotMalfunctionSplitStatus;

  @NonNull
  public final View viewDotMalfunctionStatus;

  /**
   * Takes the root and the twenty-five children in field order and does no lookups or checks of
   * its own; being private, only the factory methods in this class reach it.
   */
  private ItemAdapterDeviceListContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceItemIcon, @NonNull ImageView ivDeviceItemStatus,
      @NonNull LinearLayout llAlarmStatus, @NonNull LinearLayout llDeviceItemState,
      @NonNull LinearLayout llMalfunctionSplitStatus, @NonNull LinearLayout llMalfunctionStatus,
      @NonNull LinearLayout llPlace, @NonNull LinearLayout llUnit,
      @NonNull TextView tvDeviceItemDeviceType, @NonNull TextView tvDeviceItemModeAlarmShield,
      @NonNull TextView tvDeviceItemModeAlarmSilence, @NonNull TextView tvDeviceItemModeArm,
      @NonNull TextView tvDeviceItemModeDemo, @NonNull TextView tvDeviceItemModeSoundLight,
      @NonNull TextView tvDeviceItemName, @NonNull TextView tvDeviceItemPlace,
      @NonNull TextView tvDeviceItemPlaceTitle, @NonNull TextView tvDeviceItemSn,
      @NonNull TextView tvDeviceItemSnTitle, @NonNull TextView tvDeviceItemStatus,
      @NonNull TextView tvDeviceItemTime, @NonNull TextView tvUnitName,
      @NonNull View viewDotAlarmStatus, @NonNull View viewDotMalfunctionSplitStatus,
      @NonNull View viewDotMalfunctionStatus) {
    this.rootView = rootView;
    this.ivDeviceItemIcon = ivDeviceItemIcon;
    this.ivDeviceItemStatus = ivDeviceItemStatus;
    this.llAlarmStatus = llAlarmStatus;
    this.llDeviceItemState = llDeviceItemState;
    this.llMalfunctionSplitStatus = llMalfunctionSplitStatus;
    this.llMalfunctionStatus = llMalfunctionStatus;
    this.llPlace = llPlace;
    this.llUnit = llUnit;
    this.tvDeviceItemDeviceType = tvDeviceItemDeviceType;
    this.tvDeviceItemModeAlarmShield = tvDeviceItemModeAlarmShield;
    this.tvDeviceItemModeAlarmSilence = tvDeviceItemModeAlarmSilence;
    this.tvDeviceItemModeArm = tvDeviceItemModeArm;
    this.tvDeviceItemModeDemo = tvDeviceItemModeDemo;
    this.tvDeviceItemModeSoundLight = tvDeviceItemModeSoundLight;
    this.tvDeviceItemName = tvDeviceItemName;
    this.tvDeviceItemPlace = tvDeviceItemPlace;
    this.tvDeviceItemPlaceTitle = tvDeviceItemPlaceTitle;
    this.tvDeviceItemSn = tvDeviceItemSn;
    this.tvDeviceItemSnTitle = tvDeviceItemSnTitle;
    this.tvDeviceItemStatus = tvDeviceItemStatus;
    this.tvDeviceItemTime = tvDeviceItemTime;
    this.tvUnitName = tvUnitName;
    this.viewDotAlarmStatus = viewDotAlarmStatus;
    this.viewDotMalfunctionSplitStatus = viewDotMalfunctionSplitStatus;
    this.viewDotMalfunctionStatus = viewDotMalfunctionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root itself, the view a caller attaches when the item is built; every
    // field points into this same tree.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied as layout params
   * and the view is returned unattached.
   */
  @NonNull
  public static ItemAdapterDeviceListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDeviceListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately attaches the item like
    // attachToRoot true would, but still returns the item root rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_device_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDeviceListContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Each step first stores the id it is about to search, so a break leaves id naming the
      // failed lookup. If the first eleven children are found and tv_device_item_mode_arm is
      // absent, id equals R.id.tv_device_item_mode_arm and no later id is tried.
      id = R.id.iv_device_item_icon;
      ImageView ivDeviceItemIcon = rootView.findViewById(id);
      if (ivDeviceItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_item_status;
      ImageView ivDeviceItemStatus = rootView.findViewById(id);
      if (ivDeviceItemStatus == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so a matching id anywhere in the tree
      // satisfies the check, and when an id repeats the first match in search order is the one
      // bound.
      id = R.id.ll_alarm_status;
      LinearLayout llAlarmStatus = rootView.findViewById(id);
      if (llAlarmStatus == null) {
        break missingId;
      }

      id = R.id.ll_device_item_state;
      LinearLayout llDeviceItemState = rootView.findViewById(id);
      if (llDeviceItemState == null) {
        break missingId;
      }

      id = R.id.ll_malfunction_split_status;
      LinearLayout llMalfunctionSplitStatus = rootView.findViewById(id);
      if (llMalfunctionSplitStatus == null) {
        break missingId;
      }

      id = R.id.ll_malfunction_status;
      LinearLayout llMalfunctionStatus = rootView.findViewById(id);
      if (llMalfunctionStatus == null) {
        break missingId;
      }

      id = R.id.ll_place;
      LinearLayout llPlace = rootView.findViewById(id);
      if (llPlace == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = rootView.findViewById(id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.tv_device_item_device_type;
      TextView tvDeviceItemDeviceType = rootView.findViewById(id);
      if (tvDeviceItemDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_item_mode_alarm_shield;
      TextView tvDeviceItemModeAlarmShield = rootView.findViewById(id);
      if (tvDeviceItemModeAlarmShield == null) {
        break missingId;
      }

      id = R.id.tv_device_item_mode_alarm_silence;
      TextView tvDeviceItemModeAlarmSilence = rootView.findViewById(id);
      if (tvDeviceItemModeAlarmSilence == null) {
        break missingId;
      }

      id = R.id.tv_device_item_mode_arm;
      TextView tvDeviceItemModeArm = rootView.findViewById(id);
      if (tvDeviceItemModeArm == null) {
        break missingId;
      }

      // The layout must use the spelling tv_device_item__mode_demo, with two underscores; the
      // deploy-record item binding reads the same id.
      id = R.id.tv_device_item__mode_demo;
      TextView tvDeviceItemModeDemo = rootView.findViewById(id);
      if (tvDeviceItemModeDemo == null) {
        break missingId;
      }

      id = R.id.tv_device_item_mode_sound_light;
      TextView tvDeviceItemModeSoundLight = rootView.findViewById(id);
      if (tvDeviceItemModeSoundLight == null) {
        break missingId;
      }

      id = R.id.tv_device_item_name;
      TextView tvDeviceItemName = rootView.findViewById(id);
      if (tvDeviceItemName == null) {
        break missingId;
      }

      id = R.id.tv_device_item_place;
      TextView tvDeviceItemPlace = rootView.findViewById(id);
      if (tvDeviceItemPlace == null) {
        break missingId;
      }

      // Each title lookup comes right after its value lookup, so a missing
      // tv_device_item_place_title is reported only once tv_device_item_place was found.
      id = R.id.tv_device_item_place_title;
      TextView tvDeviceItemPlaceTitle = rootView.findViewById(id);
      if (tvDeviceItemPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_item_sn;
      TextView tvDeviceItemSn = rootView.findViewById(id);
      if (tvDeviceItemSn == null) {
        break missingId;
      }

      id = R.id.tv_device_item_sn_title;
      TextView tvDeviceItemSnTitle = rootView.findViewById(id);
      if (tvDeviceItemSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_item_status;
      TextView tvDeviceItemStatus = rootView.findViewById(id);
      if (tvDeviceItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_item_time;
      TextView tvDeviceItemTime = rootView.findViewById(id);
      if (tvDeviceItemTime == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The last three lookups accept any View subclass, as their local variables are typed View.
      id = R.id.view_dot_alarm_status;
      View viewDotAlarmStatus = rootView.findViewById(id);
      if (viewDotAlarmStatus == null) {
        break missingId;
      }

      id = R.id.view_dot_malfunction_split_status;
      View viewDotMalfunctionSplitStatus = rootView.findViewById(id);
      if (viewDotMalfunctionSplitStatus == null) {
        break missingId;
      }

      id = R.id.view_dot_malfunction_status;
      View viewDotMalfunctionStatus = rootView.findViewById(id);
      if (viewDotMalfunctionStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast rather than searched, so
      // a non-LinearLayout root fails here with a ClassCastException.
      return new ItemAdapterDeviceListContentBinding((LinearLayout) rootView, ivDeviceItemIcon,
          ivDeviceItemStatus, llAlarmStatus, llDeviceItemState, llMalfunctionSplitStatus,
          llMalfunctionStatus, llPlace, llUnit, tvDeviceItemDeviceType, tvDeviceItemModeAlarmShield,
          tvDeviceItemModeAlarmSilence, tvDeviceItemModeArm, tvDeviceItemModeDemo,
          tvDeviceItemModeSoundLight, tvDeviceItemName, tvDeviceItemPlace, tvDeviceItemPlaceTitle,
          tvDeviceItemSn, tvDeviceItemSnTitle, tvDeviceItemStatus, tvDeviceItemTime, tvUnitName,
          viewDotAlarmStatus, viewDotMalfunctionSplitStatus, viewDotMalfunctionStatus);
    }
    // id still holds the failing lookup; getResourceName converts it to the full resource name,
    // and the thrown exception means the caller gets no binding at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
