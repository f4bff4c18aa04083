/*
 * Binds the item_media_list_view layout, a ConstraintLayout root holding three ImageViews. inflate
 * produces the root and passes it to bind. bind resolves the three ImageViews by id in order, then
 * hands them to the private constructor. If any id is absent, binding stops and throws with that
 * id's name, so every returned binding has all three fields set.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemMediaListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicCover;

  @NonNull
  public final ImageView ivPicPlay;

  private ItemMediaListViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivPicCover, @NonNull ImageView ivPicPlay) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPicCover = ivPicCover;
    this.ivPicPlay = ivPicPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root itself. When attachToParent is
    // true the root is added through addView, which throws a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.item_media_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaListViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id for the message.
    // For example, if iv_pic_cover is missing, iv_pic has already been found, iv_pic_play is never
    // looked up, and id holds R.id.iv_pic_cover.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_cover;
      ImageView ivPicCover = rootView.findViewById(id);
      if (ivPicCover == null) {
        break missingId;
      }

      id = R.id.iv_pic_play;
      ImageView ivPicPlay = rootView.findViewById(id);
      if (ivPicPlay == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; bind given another root type throws
      // ClassCastException here.
      return new ItemMediaListViewBinding((ConstraintLayout) rootView, ivPic, ivPicCover,
          ivPicPlay);
    }
    // Reached only by a break. The message ends with the name getResourceName returns for the
    // stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
