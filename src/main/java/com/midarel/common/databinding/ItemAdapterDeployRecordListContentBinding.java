/*
 * Binds the item_adapter_deploy_record_list_content layout, with a LinearLayout root, to eighteen
 * required child views held in public final fields. inflate builds the tree and hands the root to
 * bind, which looks the children up one by one in a fixed order. The first null lookup ends the
 * search and is reported by resource name, so the binding is only built with every field non-null.
 * The private constructor only stores the references it is given.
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
import com.midarel.common.widgets.TouchRecycleView;

/**
 * Holds direct references to the views, so callers reach them without their own findViewById
 * calls; the references stay tied to the one inflated tree and are never reassigned.
 */
public final class ItemAdapterDeployRecordListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's TouchRecycleView, so the element at item_adapter_deploy_record_rc_tag
   * must be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TouchRecycleView itemAdapterDeployRecordRcTag;

  @NonNull
  public final ImageView ivDeviceItemIcon;

  @NonNull
  public final ImageView ivDeviceItemStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDeviceItemState;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final TextView tvDeviceItemDeviceType;

  @NonNull
  public final TextView tvDeviceItemModeAlarmShield;

  @NonNull
  public final TextView tvDeviceItemModeAlarmSilence;

  @NonNull
  public final TextView tvDeviceItemModeDemo;

  @NonNull
  public final TextView tvDeviceItemModeSoundLight;

  @NonNull
  public final TextView tvDeviceItemName;

  @NonNull
  public final TextView tvDeviceItemPlace;

  @NonNull
  public final TextView tvDeviceItemSn;

  @NonNull
  public final TextView tvDeviceItemStatus;

  @NonNull
  public final TextView tvDeviceItemTime;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Declared as a plain View, so bind accepts any view type under view_take_space.
   */
  @NonNull
  public final View viewTakeSpace;

  private ItemAdapterDeployRecordListContentBinding(@NonNull LinearLayout rootView,
      @NonNull TouchRecycleView itemAdapterDeployRecordRcTag, @NonNull ImageView ivDeviceItemIcon,
      @NonNull ImageView ivDeviceItemStatus, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDeviceItemState, @NonNull LinearLayout llUnit,
      @NonNull TextView tvDeviceItemDeviceType, @NonNull TextView tvDeviceItemModeAlarmShield,
      @NonNull TextView tvDeviceItemModeAlarmSilence, @NonNull TextView tvDeviceItemModeDemo,
      @NonNull TextView tvDeviceItemModeSoundLight, @NonNull TextView tvDeviceItemName,
      @NonNull TextView tvDeviceItemPlace, @NonNull TextView tvDeviceItemSn,
      @NonNull TextView tvDeviceItemStatus, @NonNull TextView tvDeviceItemTime,
      @NonNull TextView tvUnitName, @NonNull View viewTakeSpace) {
    this.rootView = rootView;
    this.itemAdapterDeployRecordRcTag = itemAdapterDeployRecordRcTag;
    this.ivDeviceItemIcon = ivDeviceItemIcon;
    this.ivDeviceItemStatus = ivDeviceItemStatus;
    this.llContent = llContent;
    this.llDeviceItemState = llDeviceItemState;
    this.llUnit = llUnit;
    this.tvDeviceItemDeviceType = tvDeviceItemDeviceType;
    this.tvDeviceItemModeAlarmShield = tvDeviceItemModeAlarmShield;
    this.tvDeviceItemModeAlarmSilence = tvDeviceItemModeAlarmSilence;
    this.tvDeviceItemModeDemo = tvDeviceItemModeDemo;
    this.tvDeviceItemModeSoundLight = tvDeviceItemModeSoundLight;
    this.tvDeviceItemName = tvDeviceItemName;
    this.tvDeviceItemPlace = tvDeviceItemPlace;
    this.tvDeviceItemSn = tvDeviceItemSn;
    this.tvDeviceItemStatus = tvDeviceItemStatus;
    this.tvDeviceItemTime = tvDeviceItemTime;
    this.tvUnitName = tvUnitName;
    this.viewTakeSpace = viewTakeSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so the root's layout_ attributes are not
   * turned into layout params and the view is left unattached.
   */
  @NonNull
  public static ItemAdapterDeployRecordListContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDeployRecordListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent, when given, only supplies layout params, and
    // attaching happens in the addView step, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_adapter_deploy_record_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDeployRecordListContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and each overwrites id before searching, so id
      // names the child that was last sought. For example, if the tag list and both image views
      // are found but ll_content is missing, the break leaves id equal to R.id.ll_content.
      id = R.id.item_adapter_deploy_record_rc_tag;
      TouchRecycleView itemAdapterDeployRecordRcTag = rootView.findViewById(id);
      if (itemAdapterDeployRecordRcTag == null) {
        break missingId;
      }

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

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_device_item_state;
      LinearLayout llDeviceItemState = rootView.findViewById(id);
      if (llDeviceItemState == null) {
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

      // This id is spelled with a double underscore, tv_device_item__mode_demo, so layout edits
      // must keep that exact name for the lookup to succeed.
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

      id = R.id.tv_device_item_sn;
      TextView tvDeviceItemSn = rootView.findViewById(id);
      if (tvDeviceItemSn == null) {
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

      // The final lookup; getting past it means every required child exists under the root.
      id = R.id.view_take_space;
      View viewTakeSpace = rootView.findViewById(id);
      if (viewTakeSpace == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException only after all children were found.
      return new ItemAdapterDeployRecordListContentBinding((LinearLayout) rootView,
          itemAdapterDeployRecordRcTag, ivDeviceItemIcon, ivDeviceItemStatus, llContent,
          llDeviceItemState, llUnit, tvDeviceItemDeviceType, tvDeviceItemModeAlarmShield,
          tvDeviceItemModeAlarmSilence, tvDeviceItemModeDemo, tvDeviceItemModeSoundLight,
          tvDeviceItemName, tvDeviceItemPlace, tvDeviceItemSn, tvDeviceItemStatus,
          tvDeviceItemTime, tvUnitName, viewTakeSpace);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message, and the exception stops the caller from receiving a partly bound item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
