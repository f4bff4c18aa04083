/*
 * Binds the five child views of one image slot in an alarm-handling image list: a picture frame, a
 * delete image, a picture image, an add area and a title. The inflate overloads inflate the item
 * layout and pass its root to bind. bind resolves every child by id in a fixed order. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterAlarmDealImageListBinding implements ViewBinding {
  /**
   * The layout root is a RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivDeviceDel;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final LinearLayout llPicAdd;

  @NonNull
  public final TextView tvTitle;

  private ItemAdapterAlarmDealImageListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPic, @NonNull ImageView ivDeviceDel, @NonNull ImageView ivDevicePic,
      @NonNull LinearLayout llPicAdd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPic = flPic;
    this.ivDeviceDel = ivDeviceDel;
    this.ivDevicePic = ivDevicePic;
    this.llPicAdd = llPicAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAlarmDealImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAlarmDealImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root itself. Attaching, when
    // requested, is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_alarm_deal_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAlarmDealImageListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.fl_pic;
      FrameLayout flPic = rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_device_del;
      ImageView ivDeviceDel = rootView.findViewById(id);
      if (ivDeviceDel == null) {
        break missingId;
      }

      id = R.id.iv_device_pic;
      ImageView ivDevicePic = rootView.findViewById(id);
      if (ivDevicePic == null) {
        break missingId;
      }

      id = R.id.ll_pic_add;
      // llPicAdd is typed as a LinearLayout, so the ll_pic_add element must be one; any other view
      // class fails with ClassCastException at this assignment.
      LinearLayout llPicAdd = rootView.findViewById(id);
      if (llPicAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is given a view whose root is
      // some other layout class.
      return new ItemAdapterAlarmDealImageListBinding((RelativeLayout) rootView, flPic, ivDeviceDel,
          ivDevicePic, llPicAdd, tvTitle);
    }
    // If only tv_title is absent, the first four lookups pass and id is left at R.id.tv_title, so
    // that is the name put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
