/*
 * Wraps the inflated fragment_camera_vehicle_all_identify layout so its views can be used as typed
 * fields instead of repeated lookups. The two inflate overloads inflate the layout without
 * attaching it, optionally add it to the given parent, and then call bind on the root. bind
 * resolves 23 ids in a fixed order, stops at the first absent view and throws with its resource
 * name, and constructs the instance only when all are found. The fields cover category, color, tag
 * and time controls, each with a container, an icon and a label. They also cover an app bar with a
 * collapsing toolbar, two refresh layouts, a scroll view, a list, and two nested bindings.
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

public final class FragmentCameraVehicleAllIdentifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * Nested binding made from the view under blank_record_content_inner, giving typed access to
   * that area's own children.
   */
  @NonNull
  public final BlankRecordContentInnerBinding blankRecordContentInner;

  /**
   * Nested binding made from the view under header_cl; the statistics header's children are
   * reached through it, not as fields here.
   */
  @NonNull
  public final CameraVehicleAllIdentifyStatisticsHeaderBinding headerCl;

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
  public final LinearLayout llFilter;

  /**
   * Separate from llTag: ll_tab and ll_tag are distinct ids, each looked up on its own and each
   * required.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Looked up by the id smartRefreshLayout inside the root, not taken from the root;
   * smartRefreshLayoutList is a second, separately required refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutList;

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

  /**
   * Private, so instances exist only through bind, which calls it only after all 23 views have
   * been found non-null.
   */
  private FragmentCameraVehicleAllIdentifyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BlankLayout blankLayout,
      @NonNull BlankRecordContentInnerBinding blankRecordContentInner,
      @NonNull CameraVehicleAllIdentifyStatisticsHeaderBinding headerCl,
      @NonNull ImageView ivCategory, @NonNull ImageView ivColor, @NonNull ImageView ivTag,
      @NonNull ImageView ivTime, @NonNull LinearLayout llCategory, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llTab, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llTime, @NonNull NestedScrollView nvContent,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SmartRefreshLayout smartRefreshLayoutList,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvColor, @NonNull TextView tvTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blankLayout = blankLayout;
    this.blankRecordContentInner = blankRecordContentInner;
    this.headerCl = headerCl;
    this.ivCategory = ivCategory;
    this.ivColor = ivColor;
    this.ivTag = ivTag;
    this.ivTime = ivTime;
    this.llCategory = llCategory;
    this.llColor = llColor;
    this.llFilter = llFilter;
    this.llTab = llTab;
    this.llTag = llTag;
    this.llTime = llTime;
    this.nvContent = nvContent;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartRefreshLayoutList = smartRefreshLayoutList;
    this.toolbarLayout = toolbarLayout;
    this.tvCategory = tvCategory;
    this.tvColor = tvColor;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraVehicleAllIdentifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraVehicleAllIdentifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching is done by addView below, so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.fragment_camera_vehicle_all_identify, parent, false);
    // Requesting attachment with a null parent fails at addView, so a parent must be given
    // whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraVehicleAllIdentifyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order and only the first missing id is reported; if ll_tag and tv_tag
      // were both absent, the error names ll_tag.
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
      // Built right after its container is found and before later lookups; if a later view is
      // missing, the exception discards this binding unused.
      BlankRecordContentInnerBinding binding_blankRecordContentInner = BlankRecordContentInnerBinding.bind(blankRecordContentInner);

      id = R.id.header_cl;
      View headerCl = rootView.findViewById(id);
      if (headerCl == null) {
        break missingId;
      }
      // header_cl must be present before its nested binding is made; that binding too is dropped
      // if any later lookup fails.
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

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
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

      // The RelativeLayout cast happens only here, after all lookups; a root of another type
      // raises ClassCastException instead of the missing-view error.
      return new FragmentCameraVehicleAllIdentifyBinding((RelativeLayout) rootView, appBar,
          blankLayout, binding_blankRecordContentInner, binding_headerCl, ivCategory, ivColor, ivTag,
          ivTime, llCategory, llColor, llFilter, llTab, llTag, llTime, nvContent, rvContent,
          smartRefreshLayout, smartRefreshLayoutList, toolbarLayout, tvCategory, tvColor, tvTag,
          tvTime);
    }
    // getResourceName converts the failing int id into a "package:id/name" string; for example, an
    // absent iv_tag gives a message ending in id/iv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
