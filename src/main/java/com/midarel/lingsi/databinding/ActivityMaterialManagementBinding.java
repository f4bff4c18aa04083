/*
 * Binds the views of the activity_material_management layout to sixteen typed final fields plus
 * the root. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and hands the root to bind. bind looks up each id in turn and builds the binding only
 * once all of them have been found. The first absent id ends the search and is named in a
 * NullPointerException, so a returned binding has every field set. The layout's top view has to be
 * a RelativeLayout for the cast in bind to succeed.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ActivityMaterialManagementBinding implements ViewBinding {
  /**
   * The same object passed to bind and returned by getRoot. It contains every view below, because
   * findViewById only searches this view and its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Unlike the other containers, this field is a ConstraintLayout. A view under id searchCl of any
   * other class would fail with a ClassCastException when findViewById's result is assigned.
   */
  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final ShadowLayout slAdd;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvType;

  private ActivityMaterialManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull ImageView ivAdd, @NonNull ImageView ivPosition,
      @NonNull ImageView ivType, @NonNull LinearLayout llPosition, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llType, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvContent, @NonNull ConstraintLayout searchCl,
      @NonNull ShadowLayout slAdd, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvExit, @NonNull TextView tvPosition, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.ivAdd = ivAdd;
    this.ivPosition = ivPosition;
    this.ivType = ivType;
    this.llPosition = llPosition;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.llType = llType;
    this.rlTop = rlTop;
    this.rvContent = rvContent;
    this.searchCl = searchCl;
    this.slAdd = slAdd;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvExit = tvExit;
    this.tvPosition = tvPosition;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, even when a parent is given, keeps layout params
    // computed for that parent and leaves the single attach to the addView below.
    View root = inflater.inflate(R.layout.activity_material_management, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialManagementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Sixteen lookups run in field order. Each result is assigned to a typed local, so a view
    // found under the right id but of the wrong class throws ClassCastException instead of
    // breaking out; only a null result breaks.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = rootView.findViewById(id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.searchCl;
      ConstraintLayout searchCl = rootView.findViewById(id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.sl_add;
      ShadowLayout slAdd = rootView.findViewById(id);
      if (slAdd == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the root itself is a RelativeLayout. Any other root class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityMaterialManagementBinding((RelativeLayout) rootView, blankLayout, ivAdd,
          ivPosition, ivType, llPosition, llTab, llTitle, llType, rlTop, rvContent, searchCl, slAdd,
          smartRefreshLayout, tvExit, tvPosition, tvType);
    }
    // Worked case: if sl_add is missing, id is R.id.sl_add when the block is left, so the
    // exception names that entry, and smartRefreshLayout and the views after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
