/*
 * Binds the activity_work_order_search_list layout, giving typed access to thirty-two views under
 * a FrameLayout root. inflate creates the root and passes it to bind, which looks each view up by
 * id in the order the fields are declared. Unlike the weather-station binding, no field here holds
 * a nested binding, because every field is the view found directly. The first missing view ends
 * bind with a NullPointerException naming its id. Views found before it are simply dropped, and no
 * partly filled instance is ever created.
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

public final class ActivityWorkOrderSearchListBinding implements ViewBinding {
  /**
   * Filled by a cast in bind, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backIv;

  /**
   * Declared as AppCompatImageView, not ImageView, so the view with this id must be of that class
   * or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView backgroundIv;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final ConstraintLayout clearCl;

  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llPriority;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEt;

  /**
   * RoundImageView is a project widget. The view with the searchIv id must be one, or bind fails
   * at that assignment.
   */
  @NonNull
  public final RoundImageView searchIv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvMyCreate;

  @NonNull
  public final TextView tvMyJoin;

  @NonNull
  public final TextView tvMyUpcoming;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Kept as a plain View, so only View methods are available without a cast, and any view class
   * with this id satisfies bind.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final NestedScrollView vehicleNsv;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type: eight
   * TextViews, six LinearLayouts and five ImageViews counting backIv. Swapping two arguments of
   * the same type would still compile but wire a field to the wrong view.
   */
  private ActivityWorkOrderSearchListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backIv,
      @NonNull AppCompatImageView backgroundIv, @NonNull BlankLayout blankLayout,
      @NonNull ConstraintLayout clearCl, @NonNull ImageView ivPriority, @NonNull ImageView ivState,
      @NonNull ImageView ivTime, @NonNull ImageView ivType, @NonNull LinearLayout llPriority,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llState, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llType, @NonNull RecyclerView rvContent,
      @NonNull ConstraintLayout searchCl, @NonNull EditText searchEt,
      @NonNull RoundImageView searchIv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvAll, @NonNull TextView tvMyCreate, @NonNull TextView tvMyJoin,
      @NonNull TextView tvMyUpcoming, @NonNull TextView tvPriority, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull View vLine,
      @NonNull NestedScrollView vehicleNsv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backIv = backIv;
    this.backgroundIv = backgroundIv;
    this.blankLayout = blankLayout;
    this.clearCl = clearCl;
    this.ivPriority = ivPriority;
    this.ivState = ivState;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.llPriority = llPriority;
    this.llSelect = llSelect;
    this.llState = llState;
    this.llTab = llTab;
    this.llTime = llTime;
    this.llType = llType;
    this.rvContent = rvContent;
    this.searchCl = searchCl;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAll = tvAll;
    this.tvMyCreate = tvMyCreate;
    this.tvMyJoin = tvMyJoin;
    this.tvMyUpcoming = tvMyUpcoming;
    this.tvPriority = tvPriority;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.vLine = vLine;
    this.vehicleNsv = vehicleNsv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is the view to pass to setContentView or
    // to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. When attachToParent
    // is true the addView below attaches the root, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_work_order_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderSearchListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // Every lookup that fails breaks out of this block, skipping the return and falling through to
    // the throw below. The block is left only by that break or by the return.
    missingId: {
      id = R.id.appbar;
      // findViewById is generic, so its result is cast to the declared type at this assignment. A
      // view with this id but an unrelated class throws ClassCastException here, not later.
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

      id = R.id.iv_priority;
      ImageView ivPriority = rootView.findViewById(id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_priority;
      LinearLayout llPriority = rootView.findViewById(id);
      if (llPriority == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // rv_content, searchCl, searchEt, clearCl and smartRefreshLayout are also looked up by the
      // weather-station binding. Each search runs only inside the root passed in, so the shared
      // ids do not clash across layouts.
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

      // The eight tv lookups that follow each need their own id to be present. A layout that drops
      // any one of them fails bind, even if the others exist.
      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_my_create;
      TextView tvMyCreate = rootView.findViewById(id);
      if (tvMyCreate == null) {
        break missingId;
      }

      id = R.id.tv_my_join;
      TextView tvMyJoin = rootView.findViewById(id);
      if (tvMyJoin == null) {
        break missingId;
      }

      id = R.id.tv_my_upcoming;
      TextView tvMyUpcoming = rootView.findViewById(id);
      if (tvMyUpcoming == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      TextView tvPriority = rootView.findViewById(id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Only presence is checked here, because the declared type View matches any view class.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vehicleNsv;
      NestedScrollView vehicleNsv = rootView.findViewById(id);
      if (vehicleNsv == null) {
        break missingId;
      }

      // All thirty-two lookups succeeded, so the cast of rootView is the last point that can fail.
      // The argument order must stay aligned with the constructor's parameter list.
      return new ActivityWorkOrderSearchListBinding((FrameLayout) rootView, appbar, backIv,
          backgroundIv, blankLayout, clearCl, ivPriority, ivState, ivTime, ivType, llPriority,
          llSelect, llState, llTab, llTime, llType, rvContent, searchCl, searchEt, searchIv,
          smartRefreshLayout, toolbar, toolbarLayout, tvAll, tvMyCreate, tvMyJoin, tvMyUpcoming,
          tvPriority, tvState, tvTime, tvType, vLine, vehicleNsv);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/vehicleNsv" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
