/*
 * Binds the camera shot dialog layout to typed fields. It exposes a picture view, favorite and
 * save rows, and two children that may be absent. bind first reads the optional cl and favorite_tv
 * without checking them. It then requires iv_pic, ll_favorite and ll_save, throwing a
 * NullPointerException that names the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class DialogCameraShotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ConstraintLayout cl;

  @Nullable
  public final TextView favoriteTv;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llSave;

  private DialogCameraShotBinding(@NonNull ConstraintLayout rootView, @Nullable ConstraintLayout cl,
      @Nullable TextView favoriteTv, @NonNull ImageView ivPic, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llSave) {
    this.rootView = rootView;
    this.cl = cl;
    this.favoriteTv = favoriteTv;
    this.ivPic = ivPic;
    this.llFavorite = llFavorite;
    this.llSave = llSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached by the addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraShotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // cl and favorite_tv are optional.
    int id;
    missingId: {
      // No id assignment and no break for these two lookups. A missing cl or favorite_tv just
      // stores null, and a later failure always reports a required id.
      ConstraintLayout cl = rootView.findViewById(R.id.cl);

      TextView favoriteTv = rootView.findViewById(R.id.favorite_tv);

      // Example: if iv_pic is found but ll_favorite is not, id is R.id.ll_favorite at the break.
      // ll_save is never looked up.
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = rootView.findViewById(id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      // Reached only when the three required lookups succeeded; cl and favoriteTv may still be
      // null.
      return new DialogCameraShotBinding((ConstraintLayout) rootView, cl, favoriteTv, ivPic,
          llFavorite, llSave);
    }
    // Full resource name of the first missing required id, used only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
