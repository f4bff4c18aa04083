/*
 * Binds the camera_detail_photo_list_item layout. inflate builds the tree with a LinearLayout
 * root, and bind resolves its eight children before constructing the binding: two inner
 * LinearLayouts, a RecyclerView, two TextViews and three plain Views. The lookup order is fixed,
 * so when several children are absent the exception names the first in that order.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class CameraDetailPhotoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDot;

  /**
   * Only the reference is stored; bind gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvItemPhoto;

  @NonNull
  public final TextView tvDateLarge;

  @NonNull
  public final TextView tvDateSmall;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewTop;

  /**
   * Called only from bind, once all eight views exist.
   */
  private CameraDetailPhotoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDot,
      @NonNull RecyclerView rvItemPhoto, @NonNull TextView tvDateLarge,
      @NonNull TextView tvDateSmall, @NonNull View viewBottom, @NonNull View viewDot,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.llDot = llDot;
    this.rvItemPhoto = rvItemPhoto;
    this.tvDateLarge = tvDateLarge;
    this.tvDateSmall = tvDateSmall;
    this.viewBottom = viewBottom;
    this.viewDot = viewDot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraDetailPhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraDetailPhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this item's LinearLayout; a given parent still shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.camera_detail_photo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root may already have been added to parent.
    return bind(root);
  }

  /**
   * Example: if tv_date_small is missing, ll_date through tv_date_large resolve, and id becomes
   * R.id.tv_date_small. The three View lookups after it never run.
   */
  @NonNull
  public static CameraDetailPhotoListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = rootView.findViewById(id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.rv_item_photo;
      RecyclerView rvItemPhoto = rootView.findViewById(id);
      if (rvItemPhoto == null) {
        break missingId;
      }

      id = R.id.tv_date_large;
      TextView tvDateLarge = rootView.findViewById(id);
      if (tvDateLarge == null) {
        break missingId;
      }

      id = R.id.tv_date_small;
      TextView tvDateSmall = rootView.findViewById(id);
      if (tvDateSmall == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed as plain View, so a view of any widget class with this id is accepted.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new CameraDetailPhotoListItemBinding((LinearLayout) rootView, llDate, llDot,
          rvItemPhoto, tvDateLarge, tvDateSmall, viewBottom, viewDot, viewTop);
    }
    // Builds the message from the id that the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
