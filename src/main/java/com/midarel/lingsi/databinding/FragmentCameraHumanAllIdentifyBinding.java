/*
 * Binds the fragment_camera_human_all_identify layout, whose root is a RelativeLayout, to typed
 * fields: app bar parts, age, sex and time filter rows, a filter-pop row, one list, two refresh
 * layouts and two included sub-layouts. Each inflate overload builds the layout and passes its
 * root to bind. bind finds all 23 required views by id in a fixed order. For each included
 * sub-layout, it wraps the found view in that sub-layout's binding. The holder is built only if
 * every lookup succeeds. Otherwise a NullPointerException names the first missing id.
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

public final class FragmentCameraHumanAllIdentifyBinding implements ViewBinding {
  /**
   * The layout root exposed through getRoot. bind casts the view it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * Holds the binding built from the blank_record_content_inner view, not the view itself, so its
   * children are reached through that binding.
   */
  @NonNull
  public final BlankRecordContentInnerBinding blankRecordContentInner;

  /**
   * The header_cl view is wrapped here in a CameraVehicleAllIdentifyStatisticsHeaderBinding, and
   * callers use that type's fields to reach the header's children.
   */
  @NonNull
  public final CameraVehicleAllIdentifyStatisticsHeaderBinding headerCl;

  @NonNull
  public final ImageView ivAge;

  /**
   * This view, along with llFilterPop and tvFilterPop, comes from the filter_pop ids, which this
   * layout has in place of the tag row found in the face layout.
   */
  @NonNull
  public final ImageView ivFilterPop;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterPop;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Two distinct refresh layouts are held, bound from the ids smartRefreshLayout and
   * smartRefreshLayout_list.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutList;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFilterPop;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  /**
   * Private. bind calls it only after every lookup has returned a non-null view, so all fields are
   * non-null.
   */
  private FragmentCameraHumanAllIdentifyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BlankLayout blankLayout,
      @NonNull BlankRecordContentInnerBinding blankRecordContentInner,
      @NonNull CameraVehicleAllIdentifyStatisticsHeaderBinding headerCl, @NonNull ImageView ivAge,
      @NonNull ImageView ivFilterPop, @NonNull ImageView ivSex, @NonNull ImageView ivTime,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilterPop, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTime,
      @NonNull NestedScrollView nvContent, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SmartRefreshLayout smartRefreshLayoutList,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAge,
      @NonNull TextView tvFilterPop, @NonNull TextView tvSex, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blankLayout = blankLayout;
    this.blankRecordContentInner = blankRecordContentInner;
    this.headerCl = headerCl;
    this.ivAge = ivAge;
    this.ivFilterPop = ivFilterPop;
    this.ivSex = ivSex;
    this.ivTime = ivTime;
    this.llAge = llAge;
    this.llFilter = llFilter;
    this.llFilterPop = llFilterPop;
    this.llSex = llSex;
    this.llTab = llTab;
    this.llTime = llTime;
    this.nvContent = nvContent;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartRefreshLayoutList = smartRefreshLayoutList;
    this.toolbarLayout = toolbarLayout;
    this.tvAge = tvAge;
    this.tvFilterPop = tvFilterPop;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraHumanAllIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraHumanAllIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind searches. A parent given here
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_camera_human_all_identify, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraHumanAllIdentifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order written. If both iv_filter_pop and tv_sex are absent, id is
    // R.id.iv_filter_pop when the break happens, so only that id is reported.
    missingId: {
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
      // Kept as a plain View, because the field stores the nested binding made from it.
      View blankRecordContentInner = rootView.findViewById(id);
      if (blankRecordContentInner == null) {
        break missingId;
      }
      // Binding the included layout runs that binding's own checks. Any exception it throws
      // propagates out of bind unchanged.
      BlankRecordContentInnerBinding binding_blankRecordContentInner = BlankRecordContentInnerBinding.bind(blankRecordContentInner);

      id = R.id.header_cl;
      View headerCl = rootView.findViewById(id);
      if (headerCl == null) {
        break missingId;
      }
      // Runs only after header_cl itself was found, so a missing header is reported by this
      // method, not by the nested bind.
      CameraVehicleAllIdentifyStatisticsHeaderBinding binding_headerCl = CameraVehicleAllIdentifyStatisticsHeaderBinding.bind(headerCl);

      id = R.id.iv_age;
      ImageView ivAge = rootView.findViewById(id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_filter_pop;
      ImageView ivFilterPop = rootView.findViewById(id);
      if (ivFilterPop == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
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

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_filter_pop;
      TextView tvFilterPop = rootView.findViewById(id);
      if (tvFilterPop == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Constructed only when every lookup succeeded. The argument order must follow the
      // constructor exactly, because many parameters share a type, such as the six LinearLayouts.
      return new FragmentCameraHumanAllIdentifyBinding((RelativeLayout) rootView, appBar,
          blankLayout, binding_blankRecordContentInner, binding_headerCl, ivAge, ivFilterPop,
          ivSex, ivTime, llAge, llFilter, llFilterPop, llSex, llTab, llTime, nvContent, rvContent,
          smartRefreshLayout, smartRefreshLayoutList, toolbarLayout, tvAge, tvFilterPop, tvSex,
          tvTime);
    }
    // Only a break reaches here, with id holding the first missing view's id. That id is resolved
    // to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
