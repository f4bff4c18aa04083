/*
 * Binds the four child views of one camera detail image list item to typed fields: a content
 * frame, a picture and two text views. The inflate overloads inflate the item layout and hand its
 * root to bind. bind finds each child by id and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first child not found.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterCameraDetailImageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlate;

  private ItemAdapterCameraDetailImageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivPic, @NonNull TextView tvName,
      @NonNull TextView tvPlate) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvPlate = tvPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCameraDetailImageListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCameraDetailImageListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root for bind; the parent only shapes
    // layout parameters until addView runs below.
    View root = inflater.inflate(R.layout.item_adapter_camera_detail_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCameraDetailImageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // fl_content is checked first; if it is absent, the block exits before iv_pic, tv_name or
      // tv_plate are looked up.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = rootView.findViewById(id);
      if (tvPlate == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ItemAdapterCameraDetailImageListItemBinding((LinearLayout) rootView, flContent,
          ivPic, tvName, tvPlate);
    }
    // Converts the id left by the break into its resource name, so the message names a view, for
    // example the tv_plate entry when only that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
