/*
 * Binds the two views of the head image item layout to final fields; the layout's root must be a
 * RelativeLayout. inflate inflates R.layout.head_image_item_layout, optionally adds it to the
 * parent, and hands it to bind. bind finds headIv and then shadowLayout and throws a
 * NullPointerException naming the first missing id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class HeadImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView headIv;

  @NonNull
  public final ShadowLayout shadowLayout;

  private HeadImageItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundAngleImageView headIv, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root, not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.head_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadImageItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // headIv is checked before shadowLayout, so if both are missing, the message names headIv.
      id = R.id.headIv;
      CustomRoundAngleImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type throws ClassCastException
      // only after both views are found.
      return new HeadImageItemLayoutBinding((RelativeLayout) rootView, headIv, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
