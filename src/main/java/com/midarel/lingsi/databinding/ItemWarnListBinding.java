/*
 * Wraps the item_warn_list layout, rooted in a ShadowLayout, in a holder with fourteen public
 * child views: three containers, three icons, six text fields and two plain views. inflate turns
 * the layout into a view tree and passes the root to bind, which resolves every child by id in a
 * fixed order and only then builds the holder. A single missing view aborts the whole bind with an
 * exception that names it, so a holder never exists with only some of its views. Callers read the
 * public fields directly and use getRoot to reach the ShadowLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ItemWarnListBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivWarnType;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarnType;

  @NonNull
  public final View viewPicCover;

  /**
   * Takes all fourteen views already resolved by bind; because it is private, a holder cannot be
   * built from views that were not checked.
   */
  private ItemWarnListBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flContent,
      @NonNull ImageView ivDate, @NonNull ImageView ivLocation, @NonNull ImageView ivWarnType,
      @NonNull View line, @NonNull LinearLayout llProject, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvProject, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvWarnType, @NonNull View viewPicCover) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContent = flContent;
    this.ivDate = ivDate;
    this.ivLocation = ivLocation;
    this.ivWarnType = ivWarnType;
    this.line = line;
    this.llProject = llProject;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvProject = tvProject;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvWarnType = tvWarnType;
    this.viewPicCover = viewPicCover;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    // The return type is narrowed to ShadowLayout, so callers can use its methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemWarnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the ShadowLayout root; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.item_warn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarnListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup below follows the same pattern: set id, search the tree, and leave the block on
    // null so the code after it reports that id.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_warn_type;
      ImageView ivWarnType = rootView.findViewById(id);
      if (ivWarnType == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed lookups such as the ImageView ones throw a ClassCastException if the layout uses an
      // unrelated class for that id; View lookups like this one can only fail because the view is
      // absent.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn_type;
      TextView tvWarnType = rootView.findViewById(id);
      if (tvWarnType == null) {
        break missingId;
      }

      id = R.id.view_pic_cover;
      View viewPicCover = rootView.findViewById(id);
      if (viewPicCover == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the ShadowLayout cast throws if bind is
      // given a root of another type.
      return new ItemWarnListBinding((ShadowLayout) rootView, clContent, flContent, ivDate,
          ivLocation, ivWarnType, line, llProject, tvDate, tvLocation, tvProject, tvStatus, tvTitle,
          tvWarnType, viewPicCover);
    }
    // For example, if every view through tv_title exists but tv_warn_type does not, id still holds
    // R.id.tv_warn_type and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
