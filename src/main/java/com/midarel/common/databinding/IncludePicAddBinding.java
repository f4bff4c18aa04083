/*
 * Binds the include_pic_add layout, exposing a picture frame, a delete icon, a picture icon, an
 * add container and a title text under a RelativeLayout root. Both inflate methods end in bind,
 * which is also the entry point for a root the caller already has. bind looks up the five children
 * in a fixed order and throws at the first one missing, so a returned binding always holds all
 * five views.
 */
package com.midarel.common.databinding;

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

import com.midarel.common.R;

public final class IncludePicAddBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout with another root type fails there with
   * ClassCastException.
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

  private IncludePicAddBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPic,
      @NonNull ImageView ivDeviceDel, @NonNull ImageView ivDevicePic,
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
  public static IncludePicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, not the parent, so bind always works on
    // this layout's own tree.
    View root = inflater.inflate(R.layout.include_pic_add, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePicAddBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for. For example, if fl_pic is found
    // and iv_device_del is not, the break leaves id as R.id.iv_device_del and the remaining three
    // lookups are skipped.
    missingId: {
      id = R.id.fl_pic;
      // Each cast assumes the view with this id has the stated type; a view of a different type
      // throws ClassCastException instead of breaking out of the block.
      FrameLayout flPic = (FrameLayout) rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_device_del;
      ImageView ivDeviceDel = (ImageView) rootView.findViewById(id);
      if (ivDeviceDel == null) {
        break missingId;
      }

      id = R.id.iv_device_pic;
      ImageView ivDevicePic = (ImageView) rootView.findViewById(id);
      if (ivDevicePic == null) {
        break missingId;
      }

      id = R.id.ll_pic_add;
      LinearLayout llPicAdd = (LinearLayout) rootView.findViewById(id);
      if (llPicAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludePicAddBinding((RelativeLayout) rootView, flPic, ivDeviceDel, ivDevicePic,
          llPicAdd, tvTitle);
    }
    // getResourceName turns the id into its package:id/name text so the error tells which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
