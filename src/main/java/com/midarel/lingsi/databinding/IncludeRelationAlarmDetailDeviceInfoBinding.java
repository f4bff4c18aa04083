/*
 * Binds the include_relation_alarm_detail_device_info layout, rooted in a ConstraintLayout, to
 * typed references for its text views, two TouchRecycleView lists and one Barrier. The inflate
 * overloads create the layout and pass its root to bind. bind checks each id in a fixed order,
 * stops at the first missing one and throws a NullPointerException carrying that id's resource
 * name. Nothing here is nested: every field is a view found by id under the root, so the binding
 * depends only on this one layout.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.TouchRecycleView;
import com.midarel.lingsi.R;

/**
 * Built only through bind; fields are final and non-null after construction, so holding a binding
 * means every listed view was present in the bound tree.
 */
public final class IncludeRelationAlarmDetailDeviceInfoBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout; bind casts the passed view only after every
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView deviceContactTv;

  @NonNull
  public final TextView deviceNumTv;

  @NonNull
  public final TextView devicePositionTv;

  @NonNull
  public final TextView deviceTypeTv;

  @NonNull
  public final TextView merchantAddressTv;

  @NonNull
  public final TextView merchantContactTv;

  @NonNull
  public final TextView merchantNameTv;

  @NonNull
  public final TextView merchantTypeTv;

  /**
   * Looked up as TouchRecycleView, so the view with this id must be that type or a subclass, or
   * the assignment in bind throws ClassCastException; the same holds for rvMerchantContact.
   */
  @NonNull
  public final TouchRecycleView rvDeviceContact;

  @NonNull
  public final TouchRecycleView rvMerchantContact;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDeviceContact;

  @NonNull
  public final TextView tvDeviceLocation;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMerchantType;

  private IncludeRelationAlarmDetailDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView deviceContactTv, @NonNull TextView deviceNumTv,
      @NonNull TextView devicePositionTv, @NonNull TextView deviceTypeTv,
      @NonNull TextView merchantAddressTv, @NonNull TextView merchantContactTv,
      @NonNull TextView merchantNameTv, @NonNull TextView merchantTypeTv,
      @NonNull TouchRecycleView rvDeviceContact, @NonNull TouchRecycleView rvMerchantContact,
      @NonNull TextView titleTv, @NonNull TextView tvDeviceContact,
      @NonNull TextView tvDeviceLocation, @NonNull TextView tvDeviceNum,
      @NonNull TextView tvDeviceType, @NonNull TextView tvMerchantAddress,
      @NonNull TextView tvMerchantName, @NonNull TextView tvMerchantType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.deviceContactTv = deviceContactTv;
    this.deviceNumTv = deviceNumTv;
    this.devicePositionTv = devicePositionTv;
    this.deviceTypeTv = deviceTypeTv;
    this.merchantAddressTv = merchantAddressTv;
    this.merchantContactTv = merchantContactTv;
    this.merchantNameTv = merchantNameTv;
    this.merchantTypeTv = merchantTypeTv;
    this.rvDeviceContact = rvDeviceContact;
    this.rvMerchantContact = rvMerchantContact;
    this.titleTv = titleTv;
    this.tvDeviceContact = tvDeviceContact;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceType = tvDeviceType;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantType = tvMerchantType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRelationAlarmDetailDeviceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until a
    // container later adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static IncludeRelationAlarmDetailDeviceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root; with true,
    // inflate would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.include_relation_alarm_detail_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below, not the order of views in the layout; with both barrier and
   * title_tv missing, the message names barrier because it is checked first.
   */
  @NonNull
  public static IncludeRelationAlarmDetailDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this labeled block to the throw; falling through to the return
    // means all lookups succeeded.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.device_contact_tv;
      TextView deviceContactTv = rootView.findViewById(id);
      if (deviceContactTv == null) {
        break missingId;
      }

      id = R.id.device_num_tv;
      TextView deviceNumTv = rootView.findViewById(id);
      if (deviceNumTv == null) {
        break missingId;
      }

      id = R.id.device_position_tv;
      TextView devicePositionTv = rootView.findViewById(id);
      if (devicePositionTv == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      TextView deviceTypeTv = rootView.findViewById(id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.merchant_address_tv;
      TextView merchantAddressTv = rootView.findViewById(id);
      if (merchantAddressTv == null) {
        break missingId;
      }

      id = R.id.merchant_contact_tv;
      TextView merchantContactTv = rootView.findViewById(id);
      if (merchantContactTv == null) {
        break missingId;
      }

      id = R.id.merchant_name_tv;
      TextView merchantNameTv = rootView.findViewById(id);
      if (merchantNameTv == null) {
        break missingId;
      }

      id = R.id.merchant_type_tv;
      TextView merchantTypeTv = rootView.findViewById(id);
      if (merchantTypeTv == null) {
        break missingId;
      }

      id = R.id.rv_device_contact;
      TouchRecycleView rvDeviceContact = rootView.findViewById(id);
      if (rvDeviceContact == null) {
        break missingId;
      }

      id = R.id.rv_merchant_contact;
      TouchRecycleView rvMerchantContact = rootView.findViewById(id);
      if (rvMerchantContact == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_device_contact;
      TextView tvDeviceContact = rootView.findViewById(id);
      if (tvDeviceContact == null) {
        break missingId;
      }

      id = R.id.tv_device_location;
      TextView tvDeviceLocation = rootView.findViewById(id);
      if (tvDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = rootView.findViewById(id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_merchant_address;
      TextView tvMerchantAddress = rootView.findViewById(id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_merchant_type;
      TextView tvMerchantType = rootView.findViewById(id);
      if (tvMerchantType == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root fails with ClassCastException
      // instead of the missing-view exception.
      return new IncludeRelationAlarmDetailDeviceInfoBinding((ConstraintLayout) rootView, barrier,
          deviceContactTv, deviceNumTv, devicePositionTv, deviceTypeTv, merchantAddressTv,
          merchantContactTv, merchantNameTv, merchantTypeTv, rvDeviceContact, rvMerchantContact,
          titleTv, tvDeviceContact, tvDeviceLocation, tvDeviceNum, tvDeviceType, tvMerchantAddress,
          tvMerchantName, tvMerchantType);
    }
    // id holds the last id tried, which is the one whose lookup returned null, and getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
