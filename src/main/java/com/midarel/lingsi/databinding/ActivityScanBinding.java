/*
 * Gives typed access to the views of the activity_scan layout, whose root is a RelativeLayout.
 * inflate builds the tree without attaching it, optionally adds it to a parent, and passes it to
 * bind. bind checks five required views in a fixed order and constructs the binding only when all
 * of them are found. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flscanQrView;

  @NonNull
  public final ImageView ivArrowsLeft;

  @NonNull
  public final ImageView ivScanInputSn;

  @NonNull
  public final ImageView ivScanPhoto;

  @NonNull
  public final LinearLayout llScanBottom;

  /**
   * The constructor is private so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ActivityScanBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flscanQrView, @NonNull ImageView ivArrowsLeft,
      @NonNull ImageView ivScanInputSn, @NonNull ImageView ivScanPhoto,
      @NonNull LinearLayout llScanBottom) {
    this.rootView = rootView;
    this.flscanQrView = flscanQrView;
    this.ivArrowsLeft = ivArrowsLeft;
    this.ivScanInputSn = ivScanInputSn;
    this.ivScanPhoto = ivScanPhoto;
    this.llScanBottom = llScanBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout parameters; adding it is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checks run in this order, so this id is the one reported when several views are missing at
      // once.
      id = R.id.flscan_qr_view;
      FrameLayout flscanQrView = rootView.findViewById(id);
      if (flscanQrView == null) {
        break missingId;
      }

      id = R.id.iv_arrows_left;
      ImageView ivArrowsLeft = rootView.findViewById(id);
      if (ivArrowsLeft == null) {
        break missingId;
      }

      id = R.id.iv_scan_input_sn;
      ImageView ivScanInputSn = rootView.findViewById(id);
      if (ivScanInputSn == null) {
        break missingId;
      }

      id = R.id.iv_scan_photo;
      ImageView ivScanPhoto = rootView.findViewById(id);
      if (ivScanPhoto == null) {
        break missingId;
      }

      id = R.id.ll_scan_bottom;
      LinearLayout llScanBottom = rootView.findViewById(id);
      if (llScanBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown even though all five views were found.
      return new ActivityScanBinding((RelativeLayout) rootView, flscanQrView, ivArrowsLeft,
          ivScanInputSn, ivScanPhoto, llScanBottom);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, the name
    // ends in id/ll_scan_bottom when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
