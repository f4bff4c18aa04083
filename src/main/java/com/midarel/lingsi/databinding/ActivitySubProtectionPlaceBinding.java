/*
 * Binds the activity_sub_protection_place layout, keeping its FrameLayout root and seventeen child
 * references; one of them is a nested toolbar binding rather than a view. inflate inflates the
 * layout, adds it to a parent when asked and hands the tree to bind. bind walks the ids in a fixed
 * order. At toolbar_common it first checks that the view exists, then passes it to
 * ToolbarCommonBinding.bind and stores the returned object instead of the raw view. Any absent id
 * stops the walk with an exception naming it; on success, the references never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivitySubProtectionPlaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llErrorPage;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  /**
   * Typed as ToolbarCommonBinding rather than View: bind stores here the result of binding the
   * toolbar_common subtree.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAreaPublic;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after every lookup and the nested toolbar bind have succeeded.
   */
  private ActivitySubProtectionPlaceBinding(@NonNull FrameLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llErrorPage,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartrefreshlayout, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvAction, @NonNull TextView tvAreaPublic, @NonNull TextView tvAreaTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvDetail, @NonNull TextView tvErrorDesc,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivSwitch = ivSwitch;
    this.llErrorPage = llErrorPage;
    this.llRoot = llRoot;
    this.rvContent = rvContent;
    this.smartrefreshlayout = smartrefreshlayout;
    this.toolbarCommon = toolbarCommon;
    this.tvAction = tvAction;
    this.tvAreaPublic = tvAreaPublic;
    this.tvAreaTitle = tvAreaTitle;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvErrorDesc = tvErrorDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubProtectionPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubProtectionPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back; a non-null parent
    // contributes only layout params at this point.
    View root = inflater.inflate(R.layout.activity_sub_protection_place, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubProtectionPlaceBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: with blankLayout and iv_back present but iv_logo absent, the block exits here
      // with id set to R.id.iv_logo. The fourteen later lookups, including the toolbar binding,
      // never run.
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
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

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = rootView.findViewById(id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // Fetched as a plain View because only its presence is checked here; the typed lookups
      // inside the toolbar happen in the nested bind.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked. Anything ToolbarCommonBinding.bind throws for
      // the toolbar subtree therefore leaves this method ahead of its own missing-id message, and
      // the later lookups never happen.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_area_public;
      TextView tvAreaPublic = rootView.findViewById(id);
      if (tvAreaPublic == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = rootView.findViewById(id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_error_desc;
      TextView tvErrorDesc = rootView.findViewById(id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // If an id occurs more than once in the tree, findViewById returns the first match it
      // reaches while walking from rootView downward.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree with another root type throws
      // ClassCastException even after every child was found.
      return new ActivitySubProtectionPlaceBinding((FrameLayout) rootView, blankLayout, ivBack,
          ivLogo, ivSwitch, llErrorPage, llRoot, rvContent, smartrefreshlayout,
          binding_toolbarCommon, tvAction, tvAreaPublic, tvAreaTitle, tvDesc, tvDetail,
          tvErrorDesc, tvStatus, tvTitle);
    }
    // Turns the id of the failed lookup into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
