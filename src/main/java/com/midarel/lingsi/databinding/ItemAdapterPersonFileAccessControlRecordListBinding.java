/*
 * Wraps one inflated row layout and keeps direct references to its root ConstraintLayout, two
 * ImageViews and four TextViews, so callers skip repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves every child by id in a fixed order and only
 * then calls the private constructor, so an instance exists only when all six children were found.
 * Every field is final, so the references never change after construction.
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

public final class ItemAdapterPersonFileAccessControlRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassDirection;

  @NonNull
  public final TextView tvPassMode;

  @NonNull
  public final TextView tvTime;

  private ItemAdapterPersonFileAccessControlRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivRight, @NonNull TextView tvName,
      @NonNull TextView tvPassDirection, @NonNull TextView tvPassMode, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivRight = ivRight;
    this.tvName = tvName;
    this.tvPassDirection = tvPassDirection;
    this.tvPassMode = tvPassMode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, so callers get the concrete
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemAdapterPersonFileAccessControlRecordListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPersonFileAccessControlRecordListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // false stops the inflater from attaching, and the step below attaches instead, so bind runs
    // on the same root either way.
    View root = inflater.inflate(R.layout.item_adapter_person_file_access_control_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPersonFileAccessControlRecordListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this order, so when several views are absent the error names the first one
    // here. For example, with iv_head present and both iv_right and tv_time absent, id still holds
    // R.id.iv_right when the block is left.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pass_direction;
      TextView tvPassDirection = rootView.findViewById(id);
      if (tvPassDirection == null) {
        break missingId;
      }

      id = R.id.tv_pass_mode;
      TextView tvPassMode = rootView.findViewById(id);
      if (tvPassMode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new ItemAdapterPersonFileAccessControlRecordListBinding((ConstraintLayout) rootView,
          ivHead, ivRight, tvName, tvPassDirection, tvPassMode, tvTime);
    }
    // getResourceName turns the integer id into its full name in the form package:type/entry. An
    // id the root's resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
