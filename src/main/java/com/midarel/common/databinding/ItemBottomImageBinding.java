/*
 * Gives callers the item_bottom_image layout as a holder of its RelativeLayout root and two
 * CustomRoundAngleImageView children. Both inflate overloads pass the freshly inflated root to
 * bind. bind finds iv_img, then iv_img_bg. The first one absent ends bind with a
 * NullPointerException naming its resource.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.CustomRoundAngleImageView;

public final class ItemBottomImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final CustomRoundAngleImageView ivImgBg;

  private ItemBottomImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull CustomRoundAngleImageView ivImgBg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgBg = ivImgBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the RelativeLayout root. It is added to parent
    // afterwards only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomImageBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      // Each view with these IDs must be a CustomRoundAngleImageView, or the assignment's implicit
      // cast throws ClassCastException. If iv_img is absent, iv_img_bg is never searched.
      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_bg;
      CustomRoundAngleImageView ivImgBg = rootView.findViewById(id);
      if (ivImgBg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which is the type getRoot declares. Any other root
      // type throws ClassCastException here.
      return new ItemBottomImageBinding((RelativeLayout) rootView, ivImg, ivImgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
