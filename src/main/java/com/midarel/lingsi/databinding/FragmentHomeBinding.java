/*
 * Gives typed access to the views of the fragment_home layout, so callers look each one up only
 * once. Either inflate method builds the view tree and hands its root to bind. bind finds each
 * required id under that root in a fixed order, wraps each included sub-layout in its own binding
 * object, and passes everything to the private constructor. Instances come only from these static
 * methods, so every field of a returned object is filled. If any id is absent, bind throws instead
 * of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.MSwitcher;
import com.midarel.lingsi.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as CoordinatorLayout because bind casts
   * the layout root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clMerchant;

  @NonNull
  public final FrameLayout flWeather;

  /**
   * Four fields share IncludeHomeContentTitleBinding because four separate include tags pull in
   * the same title layout, and each field wraps a different copy.
   */
  @NonNull
  public final IncludeHomeContentTitleBinding includeHomeContentAppList;

  @NonNull
  public final IncludeHomeContentTitleBinding includeHomeContentDataStatistics;

  @NonNull
  public final IncludeHomeContentServiceBinding includeHomeContentService;

  @NonNull
  public final IncludeHomeContentSystemListBinding includeHomeContentSystemList;

  @NonNull
  public final IncludeHomeContentTitleBinding includeHomeContentSystemTitle;

  @NonNull
  public final IncludeHomeContentWarnListBinding includeHomeContentWarnList;

  @NonNull
  public final IncludeHomeContentWarnNormalBinding includeHomeContentWarnNormal;

  @NonNull
  public final IncludeHomeContentTitleBinding includeHomeContentWarnTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMerchant;

  /**
   * A binding object rather than a view, like the include fields above; call its getRoot to reach
   * the included view itself.
   */
  @NonNull
  public final LayoutHomeWeatherBinding layoutHomeWeather;

  @NonNull
  public final LinearLayout llAppList;

  @NonNull
  public final LinearLayout llDataStatistics;

  @NonNull
  public final LinearLayout llWeatherAlert;

  @NonNull
  public final PieChart picChart;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RelativeLayout rlWarnInfo;

  @NonNull
  public final RecyclerView rvAppList;

  @NonNull
  public final RecyclerView rvDataStatistics;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvChartTitle;

  @NonNull
  public final TextView tvChartValue;

  @NonNull
  public final TextView tvDataCount;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvMultiLevelTag;

  @NonNull
  public final TextView tvWeatherRetry;

  @NonNull
  public final View viewLine;

  @NonNull
  public final MSwitcher viewTab;

  /**
   * Private, so bind is the only caller. Many parameters share a type (several TextViews,
   * RecyclerViews and title bindings), so swapping two arguments in bind would still compile but
   * wire the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clMerchant, @NonNull FrameLayout flWeather,
      @NonNull IncludeHomeContentTitleBinding includeHomeContentAppList,
      @NonNull IncludeHomeContentTitleBinding includeHomeContentDataStatistics,
      @NonNull IncludeHomeContentServiceBinding includeHomeContentService,
      @NonNull IncludeHomeContentSystemListBinding includeHomeContentSystemList,
      @NonNull IncludeHomeContentTitleBinding includeHomeContentSystemTitle,
      @NonNull IncludeHomeContentWarnListBinding includeHomeContentWarnList,
      @NonNull IncludeHomeContentWarnNormalBinding includeHomeContentWarnNormal,
      @NonNull IncludeHomeContentTitleBinding includeHomeContentWarnTitle,
      @NonNull ImageView ivAdd, @NonNull ImageView ivMerchant,
      @NonNull LayoutHomeWeatherBinding layoutHomeWeather, @NonNull LinearLayout llAppList,
      @NonNull LinearLayout llDataStatistics, @NonNull LinearLayout llWeatherAlert,
      @NonNull PieChart picChart, @NonNull RelativeLayout rlTopBar,
      @NonNull RelativeLayout rlWarnInfo, @NonNull RecyclerView rvAppList,
      @NonNull RecyclerView rvDataStatistics, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvChartTitle,
      @NonNull TextView tvChartValue, @NonNull TextView tvDataCount,
      @NonNull TextView tvDataTitle, @NonNull TextView tvLocationDesc,
      @NonNull TextView tvMerchant, @NonNull TextView tvMultiLevelTag,
      @NonNull TextView tvWeatherRetry, @NonNull View viewLine, @NonNull MSwitcher viewTab) {
    // Only stores the references, with no checks of its own, because bind has already found every
    // one.
    this.rootView = rootView;
    this.appBar = appBar;
    this.clMerchant = clMerchant;
    this.flWeather = flWeather;
    this.includeHomeContentAppList = includeHomeContentAppList;
    this.includeHomeContentDataStatistics = includeHomeContentDataStatistics;
    this.includeHomeContentService = includeHomeContentService;
    this.includeHomeContentSystemList = includeHomeContentSystemList;
    this.includeHomeContentSystemTitle = includeHomeContentSystemTitle;
    this.includeHomeContentWarnList = includeHomeContentWarnList;
    this.includeHomeContentWarnNormal = includeHomeContentWarnNormal;
    this.includeHomeContentWarnTitle = includeHomeContentWarnTitle;
    this.ivAdd = ivAdd;
    this.ivMerchant = ivMerchant;
    this.layoutHomeWeather = layoutHomeWeather;
    this.llAppList = llAppList;
    this.llDataStatistics = llDataStatistics;
    this.llWeatherAlert = llWeatherAlert;
    this.picChart = picChart;
    this.rlTopBar = rlTopBar;
    this.rlWarnInfo = rlWarnInfo;
    this.rvAppList = rvAppList;
    this.rvDataStatistics = rvDataStatistics;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvChartTitle = tvChartTitle;
    this.tvChartValue = tvChartValue;
    this.tvDataCount = tvDataCount;
    this.tvDataTitle = tvDataTitle;
    this.tvLocationDesc = tvLocationDesc;
    this.tvMerchant = tvMerchant;
    this.tvMultiLevelTag = tvMultiLevelTag;
    this.tvWeatherRetry = tvWeatherRetry;
    this.viewLine = viewLine;
    this.viewTab = viewTab;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and the root
   * is left unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for that parent.
   * attachToRoot is always false because inflating with true returns the parent instead of the
   * layout root, and bind needs the layout root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The root is added to the parent before bind runs, so if bind throws for a missing id the
    // root stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failing lookup after a
    // break.
    int id;
    // Each null check breaks out of this block to the throw below; reaching the return statement
    // means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and the first missing id stops the rest. For example, if
      // app_bar is found but cl_merchant is not, id is left as R.id.cl_merchant and only that name
      // appears in the message.
      id = R.id.app_bar;
      // findViewById checks the root itself and then its descendants, and returns the first match,
      // so a layout with a duplicated id binds the first occurrence.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_merchant;
      ConstraintLayout clMerchant = rootView.findViewById(id);
      if (clMerchant == null) {
        break missingId;
      }

      id = R.id.fl_weather;
      FrameLayout flWeather = rootView.findViewById(id);
      if (flWeather == null) {
        break missingId;
      }

      // An included layout is found by the id on its include tag as a plain View, and is wrapped
      // in its own binding on the following line.
      id = R.id.include_home_content_app_list;
      View includeHomeContentAppList = rootView.findViewById(id);
      if (includeHomeContentAppList == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run, so any lookups it makes
      // inside the included view happen at this point in the sequence.
      IncludeHomeContentTitleBinding binding_includeHomeContentAppList = IncludeHomeContentTitleBinding.bind(includeHomeContentAppList);

      id = R.id.include_home_content_data_statistics;
      View includeHomeContentDataStatistics = rootView.findViewById(id);
      if (includeHomeContentDataStatistics == null) {
        break missingId;
      }
      IncludeHomeContentTitleBinding binding_includeHomeContentDataStatistics = IncludeHomeContentTitleBinding.bind(includeHomeContentDataStatistics);

      id = R.id.include_home_content_service;
      View includeHomeContentService = rootView.findViewById(id);
      if (includeHomeContentService == null) {
        break missingId;
      }
      IncludeHomeContentServiceBinding binding_includeHomeContentService = IncludeHomeContentServiceBinding.bind(includeHomeContentService);

      id = R.id.include_home_content_system_list;
      View includeHomeContentSystemList = rootView.findViewById(id);
      if (includeHomeContentSystemList == null) {
        break missingId;
      }
      IncludeHomeContentSystemListBinding binding_includeHomeContentSystemList = IncludeHomeContentSystemListBinding.bind(includeHomeContentSystemList);

      id = R.id.include_home_content_system_title;
      View includeHomeContentSystemTitle = rootView.findViewById(id);
      if (includeHomeContentSystemTitle == null) {
        break missingId;
      }
      IncludeHomeContentTitleBinding binding_includeHomeContentSystemTitle = IncludeHomeContentTitleBinding.bind(includeHomeContentSystemTitle);

      id = R.id.include_home_content_warn_list;
      View includeHomeContentWarnList = rootView.findViewById(id);
      if (includeHomeContentWarnList == null) {
        break missingId;
      }
      IncludeHomeContentWarnListBinding binding_includeHomeContentWarnList = IncludeHomeContentWarnListBinding.bind(includeHomeContentWarnList);

      id = R.id.include_home_content_warn_normal;
      View includeHomeContentWarnNormal = rootView.findViewById(id);
      if (includeHomeContentWarnNormal == null) {
        break missingId;
      }
      IncludeHomeContentWarnNormalBinding binding_includeHomeContentWarnNormal = IncludeHomeContentWarnNormalBinding.bind(includeHomeContentWarnNormal);

      id = R.id.include_home_content_warn_title;
      View includeHomeContentWarnTitle = rootView.findViewById(id);
      if (includeHomeContentWarnTitle == null) {
        break missingId;
      }
      IncludeHomeContentTitleBinding binding_includeHomeContentWarnTitle = IncludeHomeContentTitleBinding.bind(includeHomeContentWarnTitle);

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_merchant;
      ImageView ivMerchant = rootView.findViewById(id);
      if (ivMerchant == null) {
        break missingId;
      }

      id = R.id.layout_home_weather;
      View layoutHomeWeather = rootView.findViewById(id);
      if (layoutHomeWeather == null) {
        break missingId;
      }
      // The weather sub-layout is wrapped the same way as the include_home_content views above.
      LayoutHomeWeatherBinding binding_layoutHomeWeather = LayoutHomeWeatherBinding.bind(layoutHomeWeather);

      id = R.id.ll_app_list;
      LinearLayout llAppList = rootView.findViewById(id);
      if (llAppList == null) {
        break missingId;
      }

      id = R.id.ll_data_statistics;
      LinearLayout llDataStatistics = rootView.findViewById(id);
      if (llDataStatistics == null) {
        break missingId;
      }

      id = R.id.ll_weather_alert;
      LinearLayout llWeatherAlert = rootView.findViewById(id);
      if (llWeatherAlert == null) {
        break missingId;
      }

      id = R.id.picChart;
      PieChart picChart = rootView.findViewById(id);
      if (picChart == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.rl_warn_info;
      RelativeLayout rlWarnInfo = rootView.findViewById(id);
      if (rlWarnInfo == null) {
        break missingId;
      }

      id = R.id.rv_app_list;
      RecyclerView rvAppList = rootView.findViewById(id);
      if (rvAppList == null) {
        break missingId;
      }

      id = R.id.rv_data_statistics;
      RecyclerView rvDataStatistics = rootView.findViewById(id);
      if (rvDataStatistics == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      TextView tvChartTitle = rootView.findViewById(id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_chart_value;
      TextView tvChartValue = rootView.findViewById(id);
      if (tvChartValue == null) {
        break missingId;
      }

      id = R.id.tv_data_count;
      TextView tvDataCount = rootView.findViewById(id);
      if (tvDataCount == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      TextView tvDataTitle = rootView.findViewById(id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_desc;
      TextView tvLocationDesc = rootView.findViewById(id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_multi_level_tag;
      TextView tvMultiLevelTag = rootView.findViewById(id);
      if (tvMultiLevelTag == null) {
        break missingId;
      }

      id = R.id.tv_weather_retry;
      TextView tvWeatherRetry = rootView.findViewById(id);
      if (tvWeatherRetry == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View, so no specific widget type is expected for this id.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_tab;
      // MSwitcher is a custom widget from the common module; the lookup only requires that a view
      // with this id exists and has that type.
      MSwitcher viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of another type passes
      // all the checks and then throws ClassCastException here.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, clMerchant, flWeather,
          binding_includeHomeContentAppList, binding_includeHomeContentDataStatistics,
          binding_includeHomeContentService, binding_includeHomeContentSystemList,
          binding_includeHomeContentSystemTitle, binding_includeHomeContentWarnList,
          binding_includeHomeContentWarnNormal, binding_includeHomeContentWarnTitle, ivAdd,
          ivMerchant, binding_layoutHomeWeather, llAppList, llDataStatistics, llWeatherAlert,
          picChart, rlTopBar, rlWarnInfo, rvAppList, rvDataStatistics, smartRefreshLayout,
          toolbarLayout, tvChartTitle, tvChartValue, tvDataCount, tvDataTitle, tvLocationDesc,
          tvMerchant, tvMultiLevelTag, tvWeatherRetry, viewLine, viewTab);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/cl_merchant, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that want to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
