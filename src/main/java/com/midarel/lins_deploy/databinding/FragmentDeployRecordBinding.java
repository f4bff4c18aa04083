/*
 * Binds the fragment_deploy_record layout into one object with a field for each of its fifteen
 * named views. Two of those fields are nested bindings for included layouts rather than plain
 * views. inflate creates the tree and hands it to bind. bind walks the ids in a fixed order, wraps
 * the two included roots in their own binding types, and builds the object only after every lookup
 * has succeeded. The root must be a RelativeLayout.
 */
package com.midarel.lins_deploy.databinding;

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
import com.midarel.common.databinding.NetErrorPageBinding;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lins_deploy.R;

public final class FragmentDeployRecordBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which is typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object, not the View found under blank_deploy_record_content. Callers
   * reach that included part through this wrapper.
   */
  @NonNull
  public final BlankDeployRecordContentBinding blankDeployRecordContent;

  @NonNull
  public final ImageView ivArrawDeployTime;

  @NonNull
  public final ImageView ivArrawDeployType;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Follows the same pattern as blankDeployRecordContent: the view with id net_error_page is
   * stored wrapped in NetErrorPageBinding.
   */
  @NonNull
  public final NetErrorPageBinding netErrorPage;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShadowLayout shadowlayoutAdd;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDeployTime;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after all lookups have
   * passed.
   */
  private FragmentDeployRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull BlankDeployRecordContentBinding blankDeployRecordContent,
      @NonNull ImageView ivArrawDeployTime, @NonNull ImageView ivArrawDeployType,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout llFilter, @NonNull LinearLayout llTop,
      @NonNull NetErrorPageBinding netErrorPage, @NonNull RelativeLayout rlTopbar,
      @NonNull RecyclerView rvContent, @NonNull ShadowLayout shadowlayoutAdd,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDeployTime,
      @NonNull TextView tvDeviceType, @NonNull TextView tvMerchantName,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.blankDeployRecordContent = blankDeployRecordContent;
    this.ivArrawDeployTime = ivArrawDeployTime;
    this.ivArrawDeployType = ivArrawDeployType;
    this.ivSearch = ivSearch;
    this.llFilter = llFilter;
    this.llTop = llTop;
    this.netErrorPage = netErrorPage;
    this.rlTopbar = rlTopbar;
    this.rvContent = rvContent;
    this.shadowlayoutAdd = shadowlayoutAdd;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDeployTime = tvDeployTime;
    this.tvDeviceType = tvDeviceType;
    this.tvMerchantName = tvMerchantName;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeployRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a tree that is not attached and has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeployRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added by hand afterwards,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_deploy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeployRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so on any break it names the view that could not be
    // found.
    missingId: {
      id = R.id.blank_deploy_record_content;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // built on the next step.
      View blankDeployRecordContent = rootView.findViewById(id);
      if (blankDeployRecordContent == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null. A
      // missing include is reported under its own id.
      BlankDeployRecordContentBinding binding_blankDeployRecordContent = BlankDeployRecordContentBinding.bind(blankDeployRecordContent);

      id = R.id.iv_arraw_deploy_time;
      ImageView ivArrawDeployTime = rootView.findViewById(id);
      if (ivArrawDeployTime == null) {
        break missingId;
      }

      id = R.id.iv_arraw_deploy_type;
      ImageView ivArrawDeployType = rootView.findViewById(id);
      if (ivArrawDeployType == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      ConstraintLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.net_error_page;
      // Same two steps as the first include: check that the view is present, then wrap it.
      View netErrorPage = rootView.findViewById(id);
      if (netErrorPage == null) {
        break missingId;
      }
      NetErrorPageBinding binding_netErrorPage = NetErrorPageBinding.bind(netErrorPage);

      // Each typed lookup is cast on assignment, so a view with this id but of another type throws
      // ClassCastException rather than breaking to the error path.
      id = R.id.rl_topbar;
      RelativeLayout rlTopbar = rootView.findViewById(id);
      if (rlTopbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.shadowlayout_add;
      ShadowLayout shadowlayoutAdd = rootView.findViewById(id);
      if (shadowlayoutAdd == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_deploy_time;
      TextView tvDeployTime = rootView.findViewById(id);
      if (tvDeployTime == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order. Several parameters share
      // a type, such as the three ImageViews, so swapping two of them would still compile but
      // point the fields at the wrong views.
      return new FragmentDeployRecordBinding((RelativeLayout) rootView,
          binding_blankDeployRecordContent, ivArrawDeployTime, ivArrawDeployType, ivSearch,
          llFilter, llTop, binding_netErrorPage, rlTopbar, rvContent, shadowlayoutAdd,
          smartRefreshLayout, tvDeployTime, tvDeviceType, tvMerchantName, viewStatusBar);
    }
    // Reached only through a break. The message joins the fixed prefix with the resource name, in
    // package:id/entry form. For example, if iv_search were absent, the message would end in
    // id/iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
