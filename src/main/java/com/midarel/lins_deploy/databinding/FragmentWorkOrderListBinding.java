/*
 * Binds the fragment_work_order_list layout: a LinearLayout root plus eighteen child views,
 * including a BlankLayout, a SmartRefreshLayout, a RecyclerView and a NestedScrollView. inflate
 * produces the tree and passes it to bind. bind resolves every id in a fixed order and builds the
 * binding only after all of them are found. Otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lins_deploy.R;

public final class FragmentWorkOrderListBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvMyJoin;

  @NonNull
  public final TextView tvMyUpcoming;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  @NonNull
  public final NestedScrollView vehicleNsv;

  @NonNull
  public final View viewTop;

  /**
   * Private, so every instance comes from bind with all nineteen references already checked for
   * null.
   */
  private FragmentWorkOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull ImageView ivSearch, @NonNull ImageView ivState,
      @NonNull ImageView ivTime, @NonNull LinearLayout llSelect, @NonNull LinearLayout llState,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTime, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAll,
      @NonNull TextView tvMyJoin, @NonNull TextView tvMyUpcoming, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull View vLine, @NonNull NestedScrollView vehicleNsv,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.ivSearch = ivSearch;
    this.ivState = ivState;
    this.ivTime = ivTime;
    this.llSelect = llSelect;
    this.llState = llState;
    this.llTab = llTab;
    this.llTime = llTime;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAll = tvAll;
    this.tvMyJoin = tvMyJoin;
    this.tvMyUpcoming = tvMyUpcoming;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.vLine = vLine;
    this.vehicleNsv = vehicleNsv;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, not a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentWorkOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the result is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root is returned. It is then added to
    // parent by hand only when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_work_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break always leaves it holding the id of the view
    // that was not found.
    missingId: {
      id = R.id.blankLayout;
      // findViewById is generic, so the cast to BlankLayout happens on assignment. A view with
      // this id but of another type throws ClassCastException here rather than reaching the error
      // path.
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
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

      // The same cast-on-assignment rule holds for each typed lookup that follows, such as
      // RecyclerView here and NestedScrollView below.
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

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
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

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Many of them share a type, such as the five
      // TextViews and four LinearLayouts, so a swap would compile but bind fields to the wrong
      // views. The root cast requires a LinearLayout.
      return new FragmentWorkOrderListBinding((LinearLayout) rootView, blankLayout, ivSearch,
          ivState, ivTime, llSelect, llState, llTab, llTime, rvContent, smartRefreshLayout, tvAll,
          tvMyJoin, tvMyUpcoming, tvState, tvTime, vLine, vehicleNsv, viewTop);
    }
    // Runs only after a break. The message joins the fixed prefix with the resource name of the id
    // that failed, for example one ending in id/tv_all if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
