/*
 * Gives callers direct field access to the root ConstraintLayout and four children of one inflated
 * item layout: two TextViews, an ImageView and a plain View. bind checks the children in the order
 * addressTv, bg_mask, faceIv, nameTv. It builds the binding only when all four are found, so no
 * field is ever null.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PersonFilesListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  /**
   * Held only as View, so bind accepts any view class under bg_mask.
   */
  @NonNull
  public final View bgMask;

  @NonNull
  public final ImageView faceIv;

  @NonNull
  public final TextView nameTv;

  private PersonFilesListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull View bgMask, @NonNull ImageView faceIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.bgMask = bgMask;
    this.faceIv = faceIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonFilesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonFilesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; attaching here would make inflate
    // return the parent instead of the root bind expects.
    View root = inflater.inflate(R.layout.person_files_list_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonFilesListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bg_mask;
      View bgMask = rootView.findViewById(id);
      if (bgMask == null) {
        break missingId;
      }

      id = R.id.faceIv;
      ImageView faceIv = rootView.findViewById(id);
      if (faceIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new PersonFilesListItemLayoutBinding((ConstraintLayout) rootView, addressTv, bgMask,
          faceIv, nameTv);
    }
    // id holds the ID of the failed lookup: if addressTv and bg_mask are found but faceIv is not,
    // the message names faceIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
