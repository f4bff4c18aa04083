/*
 * Inflates or wraps the pop_alarm_finish layout and resolves eighteen required children under its
 * LinearLayout root into final fields: an InnerEditTextView from the common widgets package, two
 * ImageViews, five LinearLayouts, a RecyclerView and nine TextViews. bind performs the lookups one
 * by one in alphabetical id order and stops at the first absent id, so a returned instance has
 * every field set. The inflate overloads only create the view tree and hand it to bind, and the
 * private constructor is reached from nowhere else.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.InnerEditTextView;
import com.midarel.lingsi.R;

public final class PopAlarmFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InnerEditTextView etRemark;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final LinearLayout llReal;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDeployPosition;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional and several share a type, five LinearLayouts and nine TextViews, so
   * the call in bind must keep this exact order; a swapped pair would still compile and quietly
   * bind the wrong views to these fields.
   */
  private PopAlarmFinishBinding(@NonNull LinearLayout rootView,
      @NonNull InnerEditTextView etRemark, @NonNull ImageView ivDeviceType,
      @NonNull ImageView ivPullClose, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llDeviceInfo, @NonNull LinearLayout llEventType,
      @NonNull LinearLayout llReal, @NonNull LinearLayout llTime, @NonNull RecyclerView rvImage,
      @NonNull TextView tvConfirm, @NonNull TextView tvContact, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDealTime, @NonNull TextView tvDeployPosition,
      @NonNull TextView tvDeviceName, @NonNull TextView tvEventType,
      @NonNull TextView tvRemarkCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivDeviceType = ivDeviceType;
    this.ivPullClose = ivPullClose;
    this.llContact = llContact;
    this.llDeviceInfo = llDeviceInfo;
    this.llEventType = llEventType;
    this.llReal = llReal;
    this.llTime = llTime;
    this.rvImage = rvImage;
    this.tvConfirm = tvConfirm;
    this.tvContact = tvContact;
    this.tvCreateTime = tvCreateTime;
    this.tvDealTime = tvDealTime;
    this.tvDeployPosition = tvDeployPosition;
    this.tvDeviceName = tvDeviceName;
    this.tvEventType = tvEventType;
    this.tvRemarkCount = tvRemarkCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAlarmFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAlarmFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to that container; attaching
    // stays a separate step so the same path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.pop_alarm_finish, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAlarmFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order, so with both ll_real and tv_title missing, id is
    // R.id.ll_real at the break and only that name is reported; fixing one absent view can reveal
    // the next one on the following run.
    missingId: {
      id = R.id.et_remark;
      // The assignment casts whatever view carries et_remark to InnerEditTextView; a view of
      // another type with that id throws ClassCastException here rather than taking the
      // missing-view path.
      InnerEditTextView etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = rootView.findViewById(id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_device_info;
      LinearLayout llDeviceInfo = rootView.findViewById(id);
      if (llDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ll_event_type;
      LinearLayout llEventType = rootView.findViewById(id);
      if (llEventType == null) {
        break missingId;
      }

      id = R.id.ll_real;
      LinearLayout llReal = rootView.findViewById(id);
      if (llReal == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_deal_time;
      TextView tvDealTime = rootView.findViewById(id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_deploy_position;
      TextView tvDeployPosition = rootView.findViewById(id);
      if (tvDeployPosition == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = rootView.findViewById(id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = rootView.findViewById(id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException only once all eighteen ids resolve.
      return new PopAlarmFinishBinding((LinearLayout) rootView, etRemark, ivDeviceType, ivPullClose,
          llContact, llDeviceInfo, llEventType, llReal, llTime, rvImage, tvConfirm, tvContact,
          tvCreateTime, tvDealTime, tvDeployPosition, tvDeviceName, tvEventType, tvRemarkCount,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/ll_real, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
