/*
 * Inflates or wraps the pop_approve_result_layout view tree and keeps eleven required children of
 * its LinearLayout root in final fields, which callers read directly. The static inflate overloads
 * produce the tree, and bind looks up each id in turn, then either builds the instance through the
 * private constructor or throws naming the first id it could not find, so partially bound
 * instances never exist.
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

public final class PopApproveResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout desLl;

  @NonNull
  public final ImageView ivPullClose;

  /**
   * Held as plain View, so whatever widget carries the line id is accepted without any type check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llRefuse;

  @NonNull
  public final TextView tvApproveTime;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three LinearLayouts and six TextViews are passed by position, so the argument order here and
   * in bind must stay aligned, or views will land in the wrong fields without a compile error.
   */
  private PopApproveResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout desLl, @NonNull ImageView ivPullClose, @NonNull View line,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llRefuse,
      @NonNull TextView tvApproveTime, @NonNull TextView tvLeft, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.desLl = desLl;
    this.ivPullClose = ivPullClose;
    this.line = line;
    this.llAgree = llAgree;
    this.llRefuse = llRefuse;
    this.tvApproveTime = tvApproveTime;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopApproveResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopApproveResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_approve_result_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopApproveResultLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if des_ll is missing, the very first lookup breaks, no other id is searched, and
    // the message reports des_ll even when later views are missing too.
    missingId: {
      id = R.id.des_ll;
      LinearLayout desLl = rootView.findViewById(id);
      if (desLl == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_refuse;
      LinearLayout llRefuse = rootView.findViewById(id);
      if (llRefuse == null) {
        break missingId;
      }

      id = R.id.tv_approve_time;
      TextView tvApproveTime = rootView.findViewById(id);
      if (tvApproveTime == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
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

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, matching the type getRoot returns.
      return new PopApproveResultLayoutBinding((LinearLayout) rootView, desLl, ivPullClose, line,
          llAgree, llRefuse, tvApproveTime, tvLeft, tvName, tvPhone, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
