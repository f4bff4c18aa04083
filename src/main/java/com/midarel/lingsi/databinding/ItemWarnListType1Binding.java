/*
 * Wraps the item_warn_list_type1 layout, rooted in a FrameLayout, in a holder for eight child
 * views: a ConstraintLayout, two RelativeLayouts, two ImageViews and three TextViews. inflate
 * produces the tree, and bind looks the children up by id one after another, building the holder
 * only when all eight are present. The first absent id ends binding with a NullPointerException
 * that names it, so later ids are not checked once one is missing.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemWarnListType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPercent;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlPhoto1;

  @NonNull
  public final RelativeLayout rlPhoto2;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentContent;

  /**
   * Private so that only bind, after checking every id, can create an instance.
   */
  private ItemWarnListType1Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPercent, @NonNull ImageView ivPhoto1,
      @NonNull ImageView ivPhoto2, @NonNull TextView name, @NonNull RelativeLayout rlPhoto1,
      @NonNull RelativeLayout rlPhoto2, @NonNull TextView tvPercent,
      @NonNull TextView tvPercentContent) {
    this.rootView = rootView;
    this.clPercent = clPercent;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.name = name;
    this.rlPhoto1 = rlPhoto1;
    this.rlPhoto2 = rlPhoto2;
    this.tvPercent = tvPercent;
    this.tvPercentContent = tvPercentContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarnListType1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the FrameLayout root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarnListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_warn_list_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarnListType1Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_percent;
      ConstraintLayout clPercent = rootView.findViewById(id);
      if (clPercent == null) {
        break missingId;
      }

      id = R.id.iv_photo1;
      ImageView ivPhoto1 = rootView.findViewById(id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo2;
      ImageView ivPhoto2 = rootView.findViewById(id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing: if both
      // cl_percent and tv_percent are absent, only cl_percent is named.
      id = R.id.rl_photo1;
      RelativeLayout rlPhoto1 = rootView.findViewById(id);
      if (rlPhoto1 == null) {
        break missingId;
      }

      id = R.id.rl_photo2;
      RelativeLayout rlPhoto2 = rootView.findViewById(id);
      if (rlPhoto2 == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent_content;
      TextView tvPercentContent = rootView.findViewById(id);
      if (tvPercentContent == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws a ClassCastException if bind is given another root
      // type.
      return new ItemWarnListType1Binding((FrameLayout) rootView, clPercent, ivPhoto1, ivPhoto2,
          name, rlPhoto1, rlPhoto2, tvPercent, tvPercentContent);
    }
    // getResourceName turns the stored int id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
