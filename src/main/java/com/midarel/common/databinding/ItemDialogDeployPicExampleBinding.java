/*
 * Inflates or wraps the item_dialog_deploy_pic_example layout and keeps typed references to two
 * image views, three TextViews and a cancel TextView under a LinearLayout root. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, then hand it
 * to bind. bind resolves six ids in a fixed order and stops at the first one missing. Unlike some
 * sibling bindings, no separate field repeats the root.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.FixedAspectRationImageView;

public final class ItemDialogDeployPicExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDialogDeployPicImvCheck;

  /**
   * Typed as the project's own widget class, so the view found under this id must be that class or
   * a subclass of it.
   */
  @NonNull
  public final FixedAspectRationImageView itemDialogDeployPicImvExample;

  @NonNull
  public final TextView itemDialogDeployPicTvDescription;

  @NonNull
  public final TextView itemDialogDeployPicTvTakePhoto;

  @NonNull
  public final TextView itemDialogDeployPicTvTitle;

  @NonNull
  public final TextView tvCancel;

  private ItemDialogDeployPicExampleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemDialogDeployPicImvCheck,
      @NonNull FixedAspectRationImageView itemDialogDeployPicImvExample,
      @NonNull TextView itemDialogDeployPicTvDescription,
      @NonNull TextView itemDialogDeployPicTvTakePhoto, @NonNull TextView itemDialogDeployPicTvTitle,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.itemDialogDeployPicImvCheck = itemDialogDeployPicImvCheck;
    this.itemDialogDeployPicImvExample = itemDialogDeployPicImvExample;
    this.itemDialogDeployPicTvDescription = itemDialogDeployPicTvDescription;
    this.itemDialogDeployPicTvTakePhoto = itemDialogDeployPicTvTakePhoto;
    this.itemDialogDeployPicTvTitle = itemDialogDeployPicTvTitle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDeployPicExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDeployPicExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can shape layout parameters; attaching is left to the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_deploy_pic_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDeployPicExampleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_dialog_deploy_pic_imv_check;
      ImageView itemDialogDeployPicImvCheck = rootView.findViewById(id);
      if (itemDialogDeployPicImvCheck == null) {
        break missingId;
      }

      id = R.id.item_dialog_deploy_pic_imv_example;
      // findViewById takes its generic type from this variable, so a view of another class under
      // this id causes a ClassCastException here instead of a null result.
      FixedAspectRationImageView itemDialogDeployPicImvExample = rootView.findViewById(id);
      if (itemDialogDeployPicImvExample == null) {
        break missingId;
      }

      id = R.id.item_dialog_deploy_pic_tv_description;
      TextView itemDialogDeployPicTvDescription = rootView.findViewById(id);
      if (itemDialogDeployPicTvDescription == null) {
        break missingId;
      }

      id = R.id.item_dialog_deploy_pic_tv_take_photo;
      TextView itemDialogDeployPicTvTakePhoto = rootView.findViewById(id);
      if (itemDialogDeployPicTvTakePhoto == null) {
        break missingId;
      }

      id = R.id.item_dialog_deploy_pic_tv_title;
      TextView itemDialogDeployPicTvTitle = rootView.findViewById(id);
      if (itemDialogDeployPicTvTitle == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so if several descendants share this id, the
      // first one it reaches is bound.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root fails after all six lookups have
      // succeeded.
      return new ItemDialogDeployPicExampleBinding((LinearLayout) rootView,
          itemDialogDeployPicImvCheck, itemDialogDeployPicImvExample, itemDialogDeployPicTvDescription,
          itemDialogDeployPicTvTakePhoto, itemDialogDeployPicTvTitle, tvCancel);
    }
    // The message names the id of the first missing view in lookup order. For example, with only
    // the title absent it names item_dialog_deploy_pic_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
