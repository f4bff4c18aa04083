/*
 * Wraps the inflated fragment_camera_non_vehicle_all_identify layout so its views can be used as
 * typed fields. Both inflate overloads inflate the layout detached, add it to a parent only when
 * asked, and pass the root to bind. bind resolves 23 ids in a fixed order, stops at the first one
 * that is absent and reports it by resource name, and builds the instance only after every lookup
 * succeeds. The fields cover category, color, time and filter-pop controls, each made of a
 * container, an icon and a label. They also cover an app bar with a collapsing toolbar, two
 * refresh layouts, a scroll view, a list, and two nested bindings.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.BlankRecordContentInnerBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class FragmentCameraNonVehicleAllIdentifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * Nested binding built from the view with id blank_record_content_inner, so that area's children
   * are reached through this object.
   */
  @NonNull
  public final BlankRecordContentInnerBinding blankRecordContentInner;

  /**
   * Nested binding built from the view with id header_cl; the header's own children are reached
   * through it.
   */
  @NonNull
  public final CameraVehicleAllIdentifyStatisticsHeaderBinding headerCl;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivFilterPop;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterPop;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Found by the id smartRefreshLayout, separately from smartRefreshLayoutList; neither is the
   * root here, and both must exist for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Second refresh layout, looked up by the id smartRefreshLayout_list right after the first one.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutList;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvFilterPop;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, which only calls it once all 23 views have been
   * found non-null.
   */
  private FragmentCameraNonVehicleAllIdentifyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BlankLayout blankLayout,
      @NonNull BlankRecordContentInnerBinding blankRecordContentInner,
      @NonNull CameraVehicleAllIdentifyStatisticsHeaderBinding headerCl,
      @NonNull ImageView ivCategory, @NonNull ImageView ivColor, @NonNull ImageView ivFilterPop,
      @NonNull ImageView ivTime, @NonNull LinearLayout llCategory, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llFilterPop,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTime, @NonNull NestedScrollView nvContent,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SmartRefreshLayout smartRefreshLayoutList,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvColor, @NonNull TextView tvFilterPop, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blankLayout = blankLayout;
    this.blankRecordContentInner = blankRecordContentInner;
    this.headerCl = headerCl;
    this.ivCategory = ivCategory;
    this.ivColor = ivColor;
    this.ivFilterPop = ivFilterPop;
    this.ivTime = ivTime;
    this.llCategory = llCategory;
    this.llColor = llColor;
    this.llFilter = llFilter;
    this.llFilterPop = llFilterPop;
    this.llTab = llTab;
    this.llTime = llTime;
    this.nvContent = nvContent;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartRefreshLayoutList = smartRefreshLayoutList;
    this.toolbarLayout = toolbarLayout;
    this.tvCategory = tvCategory;
    this.tvColor = tvColor;
    this.tvFilterPop = tvFilterPop;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraNonVehicleAllIdentifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout params from the XML unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraNonVehicleAllIdentifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose; attaching happens below, so bind gets the same root whether or
    // not the view is attached.
    View root = inflater.inflate(R.layout.fragment_camera_non_vehicle_all_identify, parent, false);
    // attachToParent true with a null parent fails inside addView, so a parent is required
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraNonVehicleAllIdentifyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom; if both iv_color and tv_time were absent, the error would name
      // iv_color because it is checked first.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.blank_record_content_inner;
      View blankRecordContentInner = rootView.findViewById(id);
      if (blankRecordContentInner == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before the later lookups;
      // if a later view turns out to be missing, this object is simply dropped when the exception
      // is thrown.
      BlankRecordContentInnerBinding binding_blankRecordContentInner = BlankRecordContentInnerBinding.bind(blankRecordContentInner);

      id = R.id.header_cl;
      View headerCl = rootView.findViewById(id);
      if (headerCl == null) {
        break missingId;
      }
      // Same pattern as above: header_cl must exist before its nested binding is made, and that
      // binding is discarded if a later lookup fails.
      CameraVehicleAllIdentifyStatisticsHeaderBinding binding_headerCl = CameraVehicleAllIdentifyStatisticsHeaderBinding.bind(headerCl);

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

      id = R.id.iv_filter_pop;
      ImageView ivFilterPop = rootView.findViewById(id);
      if (ivFilterPop == null) {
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

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_pop;
      LinearLayout llFilterPop = rootView.findViewById(id);
      if (llFilterPop == null) {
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

      id = R.id.nv_content;
      NestedScrollView nvContent = rootView.findViewById(id);
      if (nvContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // Found by id inside the root rather than taken from the root, unlike a layout whose root is
      // itself the refresh view.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout_list;
      SmartRefreshLayout smartRefreshLayoutList = rootView.findViewById(id);
      if (smartRefreshLayoutList == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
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

      id = R.id.tv_filter_pop;
      TextView tvFilterPop = rootView.findViewById(id);
      if (tvFilterPop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentCameraNonVehicleAllIdentifyBinding((RelativeLayout) rootView, appBar,
          blankLayout, binding_blankRecordContentInner, binding_headerCl, ivCategory, ivColor,
          ivFilterPop, ivTime, llCategory, llColor, llFilter, llFilterPop, llTab, llTime, nvContent,
          rvContent, smartRefreshLayout, smartRefreshLayoutList, toolbarLayout, tvCategory, tvColor,
          tvFilterPop, tvTime);
    }
    // getResourceName maps the failing int id to a "package:id/name" string, e.g. an absent
    // ll_filter_pop gives a message ending in id/ll_filter_pop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
