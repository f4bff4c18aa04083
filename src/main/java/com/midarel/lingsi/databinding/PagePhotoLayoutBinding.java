/*
 * Gives callers direct field access to the root ConstraintLayout and four children of one inflated
 * layout: a FrameLayout, two ImageViews and one view kept as a plain View. bind looks the children
 * up in the order fl_photo, iv_photo, iv_play, record_vertical_top_bar_layout. It constructs the
 * binding only after every lookup returns non-null.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PagePhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed only as View, so any view class declared under this ID passes bind without a
   * ClassCastException; only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View recordVerticalTopBarLayout;

  private PagePhotoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPhoto,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay,
      @NonNull View recordVerticalTopBarLayout) {
    this.rootView = rootView;
    this.flPhoto = flPhoto;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.recordVerticalTopBarLayout = recordVerticalTopBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.page_photo_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePhotoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_photo;
      FrameLayout flPhoto = rootView.findViewById(id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.record_vertical_top_bar_layout;
      View recordVerticalTopBarLayout = rootView.findViewById(id);
      if (recordVerticalTopBarLayout == null) {
        break missingId;
      }

      return new PagePhotoLayoutBinding((ConstraintLayout) rootView, flPhoto, ivPhoto, ivPlay,
          recordVerticalTopBarLayout);
    }
    // id names the first missing child: with fl_photo and iv_photo present but iv_play absent, the
    // message names iv_play and record_vertical_top_bar_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
