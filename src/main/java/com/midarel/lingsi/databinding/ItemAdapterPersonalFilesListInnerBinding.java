/*
 * Gives typed access to a row with a ConstraintLayout root, one ImageView and two TextViews.
 * inflate creates the tree, and bind looks up iv_head, tv_name and tv_time in that order. The
 * private constructor stores the three results only after all were found, and a failed lookup ends
 * in a NullPointerException naming that id.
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

public final class ItemAdapterPersonalFilesListInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemAdapterPersonalFilesListInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPersonalFilesListInnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no container layout params to the root, and
    // attaching is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPersonalFilesListInnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_personal_files_list_inner, parent, false);
    // Attaching happens here instead of through the inflater, so inflation and attachment stay two
    // separate steps.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPersonalFilesListInnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If iv_head and tv_name are found but tv_time is not, control leaves the block with id still
    // set to R.id.tv_time, and the message reports that id.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemAdapterPersonalFilesListInnerBinding((ConstraintLayout) rootView, ivHead,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
