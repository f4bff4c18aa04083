/*
 * Binds pop_unlocking_private_data to six final references: the LinearLayout root and five child
 * views. inflate creates the tree and forwards its root to bind. bind finds each required id and
 * either builds the object through the private constructor or throws, and getRoot hands back the
 * root for display. Callers therefore never hold a binding with a null view.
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
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

/**
 * Holds the views of pop_unlocking_private_data: the sheet showing the administrator a request
 * is waiting on, with tv_change to pick another one.
 */
public final class PopUnlockingPrivateDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this. tvChange, tvName, tvPhone and tvTitle are all TextViews, so swapping two
   * of these arguments would still compile and store each view in the wrong field.
   */
  private PopUnlockingPrivateDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPullClose, @NonNull TextView tvChange, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPullClose = ivPullClose;
    this.tvChange = tvChange;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUnlockingPrivateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUnlockingPrivateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root but is not attached here. Attaching happens
    // in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_unlocking_private_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUnlockingPrivateDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order iv_pull_close, tv_change, tv_name, tv_phone, tv_title. A layout
      // missing both tv_name and tv_phone reports only tv_name, because that lookup fails first.
      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopUnlockingPrivateDataBinding((LinearLayout) rootView, ivPullClose, tvChange, tvName, tvPhone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
