/*
 * Binds a ConstraintLayout cell with two image views and one text view. inflate creates the view
 * detached, optionally adds it to the parent, then relies on bind to confirm the three children
 * before building the instance. A returned binding therefore never holds a null field.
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

public final class ItemAdapterIdentifyAllImageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPersonFileTag;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvPlate;

  private ItemAdapterIdentifyAllImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPersonFileTag, @NonNull ImageView ivPic, @NonNull TextView tvPlate) {
    this.rootView = rootView;
    this.ivPersonFileTag = ivPersonFileTag;
    this.ivPic = ivPic;
    this.tvPlate = tvPlate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterIdentifyAllImageListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterIdentifyAllImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only informs layout params. A
    // true flag with a null parent fails when addView is called.
    View root = inflater.inflate(R.layout.item_adapter_identify_all_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterIdentifyAllImageListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error below.
    int id;
    // The lookups follow field order: iv_person_file_tag, iv_pic, tv_plate. If iv_pic and tv_plate
    // are both missing, the loop breaks at iv_pic, so the error names iv_pic.
    missingId: {
      id = R.id.iv_person_file_tag;
      ImageView ivPersonFileTag = rootView.findViewById(id);
      if (ivPersonFileTag == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = rootView.findViewById(id);
      if (tvPlate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is raised instead of the missing-view message.
      return new ItemAdapterIdentifyAllImageListItemBinding((ConstraintLayout) rootView,
          ivPersonFileTag, ivPic, tvPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
