/*
 * Gives typed, non-null access to the views of the activity_camera_detail layout, so callers read
 * fields instead of calling findViewById. Every instance comes from bind. The inflate methods
 * build the view tree and pass its root to bind. bind looks up twenty-two ids beneath that root,
 * wraps the included toolbar_common view in its own ToolbarCommonBinding, and hands everything to
 * the private constructor. If any id is absent, bind throws rather than returning a partly filled
 * object, so every public field is set once an instance exists.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.SViewPager;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCameraDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is the same object given to bind, cast to
   * FrameLayout there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final ImageView ivCameraDetailChange;

  @NonNull
  public final ImageView ivDeviceOnlineState;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAllPhoto;

  @NonNull
  public final LinearLayout llErrorPage;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvCameraContent;

  /**
   * Unlike the other fields this is a binding, not a view, so the toolbar's children are reached
   * through its own fields.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceOnlineState;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvNewPhoto;

  @NonNull
  public final SViewPager viewPager;

  /**
   * Private, so instances only come from bind, directly or through inflate; it stores each
   * argument as given and checks nothing, relying on bind to have rejected missing views.
   */
  private ActivityCameraDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MagicIndicator indicatorView, @NonNull ImageView ivCameraDetailChange,
      @NonNull ImageView ivDeviceOnlineState, @NonNull ImageView ivDeviceType,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llAllPhoto,
      @NonNull LinearLayout llErrorPage, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout playerContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvCameraContent,
      @NonNull ToolbarCommonBinding toolbarCommon, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvAction, @NonNull TextView tvCameraName, @NonNull TextView tvDesc,
      @NonNull TextView tvDeviceOnlineState, @NonNull TextView tvDeviceType,
      @NonNull TextView tvNewPhoto, @NonNull SViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.indicatorView = indicatorView;
    this.ivCameraDetailChange = ivCameraDetailChange;
    this.ivDeviceOnlineState = ivDeviceOnlineState;
    this.ivDeviceType = ivDeviceType;
    this.ivLogo = ivLogo;
    this.llAllPhoto = llAllPhoto;
    this.llErrorPage = llErrorPage;
    this.llRoot = llRoot;
    this.playerContainer = playerContainer;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvCameraContent = rvCameraContent;
    this.toolbarCommon = toolbarCommon;
    this.toolbarLayout = toolbarLayout;
    this.tvAction = tvAction;
    this.tvCameraName = tvCameraName;
    this.tvDesc = tvDesc;
    this.tvDeviceOnlineState = tvDeviceOnlineState;
    this.tvDeviceType = tvDeviceType;
    this.tvNewPhoto = tvNewPhoto;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root typed as FrameLayout instead of plain View, so callers get the narrower type
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached and gets no layout params from a container; the
   * caller must place it itself.
   */
  @NonNull
  public static ActivityCameraDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always switched off here, even when a parent is given, because with it on the
    // inflater returns the parent, and bind would then receive the parent instead of this layout's
    // FrameLayout root.
    View root = inflater.inflate(R.layout.activity_camera_detail, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException, so a
    // parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for each required id in a fixed order and stops at the first one not
   * found, so only that first missing id is reported even if several are absent. rootView must be
   * this layout's FrameLayout root, or the cast when building the result throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCameraDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      // Example: if app_bar is absent, no other id is searched; id still holds R.id.app_bar, and
      // the exception below names that view.
      if (appBar == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      MagicIndicator indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_camera_detail_change;
      ImageView ivCameraDetailChange = rootView.findViewById(id);
      if (ivCameraDetailChange == null) {
        break missingId;
      }

      id = R.id.iv_device_online_state;
      ImageView ivDeviceOnlineState = rootView.findViewById(id);
      if (ivDeviceOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = rootView.findViewById(id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_all_photo;
      LinearLayout llAllPhoto = rootView.findViewById(id);
      if (llAllPhoto == null) {
        break missingId;
      }

      id = R.id.ll_error_page;
      LinearLayout llErrorPage = rootView.findViewById(id);
      if (llErrorPage == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      LinearLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_camera_content;
      RecyclerView rvCameraContent = rootView.findViewById(id);
      if (rvCameraContent == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // The include is fetched as a plain View because only its binding, not the view itself, is
      // stored.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the remaining lookups
      // run.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = rootView.findViewById(id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_online_state;
      TextView tvDeviceOnlineState = rootView.findViewById(id);
      if (tvDeviceOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_new_photo;
      TextView tvNewPhoto = rootView.findViewById(id);
      if (tvNewPhoto == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The argument order must match the
      // constructor, since many neighbours share a type, for example five TextViews in a row, and
      // a swap would still compile.
      return new ActivityCameraDetailBinding((FrameLayout) rootView, appBar, indicatorView,
          ivCameraDetailChange, ivDeviceOnlineState, ivDeviceType, ivLogo, llAllPhoto, llErrorPage,
          llRoot, playerContainer, refreshLayout, rlTop, rvCameraContent, binding_toolbarCommon,
          toolbarLayout, tvAction, tvCameraName, tvDesc, tvDeviceOnlineState, tvDeviceType,
          tvNewPhoto, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example ending in id/iv_logo, instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means a layout without a required view fails as soon as
    // it is bound, rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
