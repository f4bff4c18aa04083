/*
 * Gives callers typed, non-null references to the 27 views of the vehicle search list layout,
 * whose root is a FrameLayout. inflate builds the view tree and passes its root to bind, and bind
 * can also be called on an existing tree. bind looks up each id in a fixed order and calls the
 * private constructor only when all of them were found. The first missing id ends in a
 * NullPointerException that names it.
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

public final class ActivityVehicleSearchListBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is typed FrameLayout through the cast in bind, so a tree with
   * another root class fails with ClassCastException.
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
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RoundImageView searchIv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The androidx appcompat Toolbar, not the framework one; the view under R.id.toolbar must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RecyclerView vehicleFilesRv;

  @NonNull
  public final NestedScrollView vehicleNsv;

  /**
   * Private: bind is its only caller and calls it only after every lookup returned a view, so no
   * field is ever null.
   */
  private ActivityVehicleSearchListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backIv,
      @NonNull AppCompatImageView backgroundIv, @NonNull BlankLayout blankLayout,
      @NonNull ConstraintLayout clearCl, @NonNull RecyclerView headImageRv,
      @NonNull ImageView ivCategory, @NonNull ImageView ivColor, @NonNull ImageView ivTag,
      @NonNull ImageView ivTime, @NonNull LinearLayout llCategory, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTag, @NonNull LinearLayout llTime,
      @NonNull ConstraintLayout searchCl, @NonNull EditText searchEt,
      @NonNull RoundImageView searchIv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvCategory, @NonNull TextView tvColor, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull RecyclerView vehicleFilesRv,
      @NonNull NestedScrollView vehicleNsv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backIv = backIv;
    this.backgroundIv = backgroundIv;
    this.blankLayout = blankLayout;
    this.clearCl = clearCl;
    this.headImageRv = headImageRv;
    this.ivCategory = ivCategory;
    this.ivColor = ivColor;
    this.ivTag = ivTag;
    this.ivTime = ivTime;
    this.llCategory = llCategory;
    this.llColor = llColor;
    this.llTab = llTab;
    this.llTag = llTag;
    this.llTime = llTime;
    this.searchCl = searchCl;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCategory = tvCategory;
    this.tvColor = tvColor;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.vehicleFilesRv = vehicleFilesRv;
    this.vehicleNsv = vehicleNsv;
  }

  /**
   * Returns the same root given to bind, which inflate has already added to the parent when
   * attachToParent was true.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root stays detached, and its layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityVehicleSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityVehicleSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater returning the layout's own root, with parent used only for its
    // layout params. The addView below does the attaching, so bind never receives the parent.
    View root = inflater.inflate(R.layout.activity_vehicle_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants; with a duplicate id, the first view
   * the search reaches is bound.
   */
  @NonNull
  public static ActivityVehicleSearchListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if searchEt is missing, the sixteen lookups before it pass and id becomes
    // R.id.searchEt. The null check then breaks out past the return, and the exception names
    // searchEt. Once one lookup fails, later ids are not checked.
    missingId: {
      id = R.id.appbar;
      // The typed local casts findViewById's result, so a view of the wrong class under a valid id
      // throws ClassCastException instead of the missing-view message.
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

      id = R.id.iv_category;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_color;
      ImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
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

      id = R.id.ll_category;
      LinearLayout llCategory = rootView.findViewById(id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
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

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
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

      id = R.id.vehicleFilesRv;
      RecyclerView vehicleFilesRv = rootView.findViewById(id);
      if (vehicleFilesRv == null) {
        break missingId;
      }

      // Last of the 27 lookups; passing it means every required view exists.
      id = R.id.vehicleNsv;
      NestedScrollView vehicleNsv = rootView.findViewById(id);
      if (vehicleNsv == null) {
        break missingId;
      }

      // Runtime cast to FrameLayout, done after all lookups succeed; any other root class throws
      // ClassCastException here.
      return new ActivityVehicleSearchListBinding((FrameLayout) rootView, appbar, backIv,
          backgroundIv, blankLayout, clearCl, headImageRv, ivCategory, ivColor, ivTag, ivTime,
          llCategory, llColor, llTab, llTag, llTime, searchCl, searchEt, searchIv, smartRefreshLayout,
          toolbar, toolbarLayout, tvCategory, tvColor, tvTag, tvTime, vehicleFilesRv, vehicleNsv);
    }
    // Reached only by a break; id holds the id whose lookup failed, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes; the caller gets this unchecked exception instead of an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
