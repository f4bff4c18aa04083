/*
 * Binds the layout activity_person_files_list, whose root is a FrameLayout, to 27 typed view
 * references. inflate builds the view tree and passes its root to bind. bind searches for each id
 * in a fixed order and stops at the first one not found. When every lookup succeeds, it passes all
 * references to the private constructor, which stores them in final fields so callers need no
 * further lookups. A missing view ends in a NullPointerException whose message is that id's
 * resource name.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.RoundImageView;
import com.midarel.lingsi.R;

public final class ActivityPersonFilesListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the FrameLayout the root is cast to in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppCompatImageView backgroundIv;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final ConstraintLayout clearCl;

  @NonNull
  public final RecyclerView headImageRv;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView personFilesRv;

  @NonNull
  public final NestedScrollView personNsv;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RoundImageView searchIv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  private ActivityPersonFilesListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backIv,
      @NonNull AppCompatImageView backgroundIv, @NonNull BlankLayout blankLayout,
      @NonNull ConstraintLayout clearCl, @NonNull RecyclerView headImageRv,
      @NonNull ImageView ivAge, @NonNull ImageView ivSex, @NonNull ImageView ivTag,
      @NonNull ImageView ivTime, @NonNull LinearLayout llAge, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTag, @NonNull LinearLayout llTime,
      @NonNull RecyclerView personFilesRv, @NonNull NestedScrollView personNsv,
      @NonNull ConstraintLayout searchCl, @NonNull EditText searchEt,
      @NonNull RoundImageView searchIv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvAge, @NonNull TextView tvSex, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backIv = backIv;
    this.backgroundIv = backgroundIv;
    this.blankLayout = blankLayout;
    this.clearCl = clearCl;
    this.headImageRv = headImageRv;
    this.ivAge = ivAge;
    this.ivSex = ivSex;
    this.ivTag = ivTag;
    this.ivTime = ivTime;
    this.llAge = llAge;
    this.llSex = llSex;
    this.llTab = llTab;
    this.llTag = llTag;
    this.llTime = llTime;
    this.personFilesRv = personFilesRv;
    this.personNsv = personNsv;
    this.searchCl = searchCl;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAge = tvAge;
    this.tvSex = tvSex;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and attachment is not
    // possible through this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the inflated root instead of the
    // parent. The parent is only borrowed to build the root's layout params, and adding happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_person_files_list, parent, false);
    // When true, parent must be non-null; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonFilesListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // findViewById searches rootView and all of its descendants, so each view may sit at any depth
    // in the tree.
    missingId: {
      id = R.id.appbar;
      // findViewById is generic, so the assignment casts to the declared type; a view with this id
      // but another class throws ClassCastException here instead of breaking out.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backgroundIv;
      AppCompatImageView backgroundIv = rootView.findViewById(id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.clearCl;
      ConstraintLayout clearCl = rootView.findViewById(id);
      if (clearCl == null) {
        break missingId;
      }

      id = R.id.headImageRv;
      RecyclerView headImageRv = rootView.findViewById(id);
      if (headImageRv == null) {
        break missingId;
      }

      id = R.id.iv_age;
      ImageView ivAge = rootView.findViewById(id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      // If an id occurs more than once in the tree, findViewById returns the first match it
      // reaches, and only that view is bound.
      id = R.id.personFilesRv;
      RecyclerView personFilesRv = rootView.findViewById(id);
      if (personFilesRv == null) {
        break missingId;
      }

      id = R.id.personNsv;
      NestedScrollView personNsv = rootView.findViewById(id);
      if (personNsv == null) {
        break missingId;
      }

      id = R.id.searchCl;
      ConstraintLayout searchCl = rootView.findViewById(id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      RoundImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Found directly as an AppCompat Toolbar and not wrapped in a nested binding like
      // toolbar_common in the other bindings.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; any other root throws ClassCastException
      // even after every lookup succeeded.
      return new ActivityPersonFilesListBinding((FrameLayout) rootView, appbar, backIv,
          backgroundIv, blankLayout, clearCl, headImageRv, ivAge, ivSex, ivTag, ivTime, llAge, llSex,
          llTab, llTag, llTime, personFilesRv, personNsv, searchCl, searchEt, searchIv,
          smartRefreshLayout, toolbar, toolbarLayout, tvAge, tvSex, tvTag, tvTime);
    }
    // Only the first missing id is reported. Example: if the 23 lookups through toolbarLayout
    // succeed but tv_age is null, id still holds R.id.tv_age and the message names it. tv_sex,
    // tv_tag and tv_time are never searched, so fixing one absent view can expose the next on a
    // later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
