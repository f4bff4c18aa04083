/*
 * Binds the fragment_camera_face_all_identify layout, whose root is a RelativeLayout, to typed
 * fields: app bar parts, filter rows, two lists, two refresh layouts and two included sub-layouts.
 * Each inflate overload builds the layout and passes its root to bind. bind finds all 24 required
 * views by id in a fixed order. For the two included sub-layouts, it wraps the found view in that
 * sub-layout's own binding. The holder is built only if every lookup succeeds. Otherwise the first
 * missing id is reported in a NullPointerException.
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

public final class FragmentCameraFaceAllIdentifyBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts it to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * Holds a binding for the view included under blank_record_content_inner rather than the raw
   * view, so callers reach that sub-layout's children directly.
   */
  @NonNull
  public final BlankRecordContentInnerBinding blankRecordContentInner;

  /**
   * Holds the header_cl view wrapped in a CameraFaceAllIdentifyStatisticsHeaderBinding, giving
   * typed access to the header's children.
   */
  @NonNull
  public final CameraFaceAllIdentifyStatisticsHeaderBinding headerCl;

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
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final RecyclerView rvCondition;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Two separate refresh layouts are bound, looked up by the distinct ids smartRefreshLayout and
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
  public final TextView tvSex;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so only bind creates instances, and only after every view and nested binding has been
   * obtained. No field is ever null.
   */
  private FragmentCameraFaceAllIdentifyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BlankLayout blankLayout,
      @NonNull BlankRecordContentInnerBinding blankRecordContentInner,
      @NonNull CameraFaceAllIdentifyStatisticsHeaderBinding headerCl, @NonNull ImageView ivAge,
      @NonNull ImageView ivSex, @NonNull ImageView ivTag, @NonNull ImageView ivTime,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llFilter, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTag, @NonNull LinearLayout llTime,
      @NonNull NestedScrollView nvContent, @NonNull RecyclerView rvCondition,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SmartRefreshLayout smartRefreshLayoutList,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAge,
      @NonNull TextView tvSex, @NonNull TextView tvTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blankLayout = blankLayout;
    this.blankRecordContentInner = blankRecordContentInner;
    this.headerCl = headerCl;
    this.ivAge = ivAge;
    this.ivSex = ivSex;
    this.ivTag = ivTag;
    this.ivTime = ivTime;
    this.llAge = llAge;
    this.llFilter = llFilter;
    this.llSex = llSex;
    this.llTab = llTab;
    this.llTag = llTag;
    this.llTime = llTime;
    this.nvContent = nvContent;
    this.rvCondition = rvCondition;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartRefreshLayoutList = smartRefreshLayoutList;
    this.toolbarLayout = toolbarLayout;
    this.tvAge = tvAge;
    this.tvSex = tvSex;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraFaceAllIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraFaceAllIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind needs.
    // The parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_camera_face_all_identify, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraFaceAllIdentifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id in place. For
    // example, if ll_tag is missing, the steps from app_bar through ll_sex and ll_tab pass, and
    // the exception names ll_tag.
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
      // Looked up as a plain View, because only the nested binding built from it is stored.
      View blankRecordContentInner = rootView.findViewById(id);
      if (blankRecordContentInner == null) {
        break missingId;
      }
      // The nested binding's own bind walks the included layout. Any exception it raises passes
      // out of this method unchanged.
      BlankRecordContentInnerBinding binding_blankRecordContentInner = BlankRecordContentInnerBinding.bind(blankRecordContentInner);

      id = R.id.header_cl;
      View headerCl = rootView.findViewById(id);
      if (headerCl == null) {
        break missingId;
      }
      // The header is bound only after its view is found, so a missing header_cl is reported here
      // instead of inside the header's binding.
      CameraFaceAllIdentifyStatisticsHeaderBinding binding_headerCl = CameraFaceAllIdentifyStatisticsHeaderBinding.bind(headerCl);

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

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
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

      id = R.id.nv_content;
      NestedScrollView nvContent = rootView.findViewById(id);
      if (nvContent == null) {
        break missingId;
      }

      id = R.id.rv_condition;
      RecyclerView rvCondition = rootView.findViewById(id);
      if (rvCondition == null) {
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

      // Reached only after all lookups succeed. The arguments must match the constructor's
      // parameter order, since several share a type, such as the four ImageViews.
      return new FragmentCameraFaceAllIdentifyBinding((RelativeLayout) rootView, appBar,
          blankLayout, binding_blankRecordContentInner, binding_headerCl, ivAge, ivSex, ivTag,
          ivTime, llAge, llFilter, llSex, llTab, llTag, llTime, nvContent, rvCondition, rvContent,
          smartRefreshLayout, smartRefreshLayoutList, toolbarLayout, tvAge, tvSex, tvTag, tvTime);
    }
    // Reached only by a break. id then holds the first missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
