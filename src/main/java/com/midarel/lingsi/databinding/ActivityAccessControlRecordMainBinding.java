/*
 * Gives typed access to the views of the activity_access_control_record_main layout. Either
 * inflate overload inflates that layout, may add it to a parent, and hands it to bind. Callers can
 * also call bind directly on a view they inflated themselves. bind looks up every required child
 * by ID and passes them to the private constructor. The resulting object holds final references to
 * the root, 26 child views and one nested toolbar binding, and does no further work. If any
 * required ID is absent under the root, bind throws rather than return a partly filled binding.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.ArcView;
import com.midarel.lingsi.widget.PassRecordLineChartLayout;

/**
 * Instances come only from bind, because the constructor is private. So every public field below
 * is set from a view that was found, and none is null after construction.
 */
public final class ActivityAccessControlRecordMainBinding implements ViewBinding {
    /**
     * The root passed to bind, kept as ConstraintLayout because bind casts it to that type before
     * construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ArcView arcView;

    @NonNull
    public final BlankLayout blankView;

    @NonNull
    public final PassRecordLineChartLayout chartView;

    @NonNull
    public final ConstraintLayout clCount;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivOpenType;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final LinearLayout llChartView;

    @NonNull
    public final LinearLayout llDevice;

    @NonNull
    public final LinearLayout llOpenType;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the binding of the included toolbar layout rather than the included view itself; reach
     * that view through the nested binding's own root.
     */
    @NonNull
    public final ToolbarCommonBinding toolbar;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvListTitle;

    @NonNull
    public final TextView tvOpenType;

    @NonNull
    public final TextView tvPassPersonCount;

    @NonNull
    public final TextView tvPassPersonCountTitle;

    @NonNull
    public final TextView tvPassTimes;

    @NonNull
    public final TextView tvPassTimesTitle;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as plain View, so any widget class carrying this ID satisfies the lookup in bind.
     */
    @NonNull
    public final View viewBarrier;

    @NonNull
    public final View viewTop;

    /**
     * Stores each argument unchanged; it does no lookups or checks of its own, relying on bind to
     * have found every view first.
     */
    private ActivityAccessControlRecordMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ArcView arcView,
            @NonNull BlankLayout blankView, @NonNull PassRecordLineChartLayout chartView,
            @NonNull ConstraintLayout clCount, @NonNull CoordinatorLayout coordinator,
            @NonNull ImageView ivDevice, @NonNull ImageView ivOpenType, @NonNull ImageView ivTime,
            @NonNull LinearLayout llChartView, @NonNull LinearLayout llDevice,
            @NonNull LinearLayout llOpenType, @NonNull LinearLayout llTab,
            @NonNull LinearLayout llTime, @NonNull RecyclerView rvContent,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ToolbarCommonBinding toolbar,
            @NonNull TextView tvDevice, @NonNull TextView tvListTitle, @NonNull TextView tvOpenType,
            @NonNull TextView tvPassPersonCount, @NonNull TextView tvPassPersonCountTitle,
            @NonNull TextView tvPassTimes, @NonNull TextView tvPassTimesTitle, @NonNull TextView tvTime,
            @NonNull View viewBarrier, @NonNull View viewTop) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.arcView = arcView;
        this.blankView = blankView;
        this.chartView = chartView;
        this.clCount = clCount;
        this.coordinator = coordinator;
        this.ivDevice = ivDevice;
        this.ivOpenType = ivOpenType;
        this.ivTime = ivTime;
        this.llChartView = llChartView;
        this.llDevice = llDevice;
        this.llOpenType = llOpenType;
        this.llTab = llTab;
        this.llTime = llTime;
        this.rvContent = rvContent;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
        this.tvDevice = tvDevice;
        this.tvListTitle = tvListTitle;
        this.tvOpenType = tvOpenType;
        this.tvPassPersonCount = tvPassPersonCount;
        this.tvPassPersonCountTitle = tvPassPersonCountTitle;
        this.tvPassTimes = tvPassTimes;
        this.tvPassTimesTitle = tvPassTimesTitle;
        this.tvTime = tvTime;
        this.viewBarrier = viewBarrier;
        this.viewTop = viewTop;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can pass it
     * straight to setContentView or use it as a ConstraintLayout without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for screens that set the root as their content view themselves: no parent
     * and no attachment, so the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityAccessControlRecordMainBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static ActivityAccessControlRecordMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout params for the root from it, but always
        // with attach false; attaching is done separately below so bind always receives the
        // layout's own root, not the parent.
        View root = inflater.inflate(R.layout.activity_access_control_record_main, parent, false);
        // Adding after inflation keeps the returned root the inflated layout; with attach true,
        // LayoutInflater would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required view makes this throw, so a half-built binding is never returned.
        return bind(root);
    }

    /**
     * Checks the IDs one at a time, each lookup searching the root and its descendants. The result
     * is either a complete binding or an exception naming the first missing ID.
     */
    @NonNull
    public static ActivityAccessControlRecordMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path after it,
        // skipping the constructor call.
        missingId: {
            // id is assigned before each lookup, so after a break it still holds the ID that
            // failed. For example, if both arc_view and tv_time are absent, the break happens at
            // arc_view and the message names arc_view, not tv_time.
            id = R.id.app_bar;
            // findViewById is generic, so the assignment casts the found view to the declared
            // type. A view with this ID but another class fails with ClassCastException rather
            // than reaching the null check.
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.arc_view;
            ArcView arcView = rootView.findViewById(id);
            if (arcView == null) {
                break missingId;
            }

            id = R.id.blank_view;
            BlankLayout blankView = rootView.findViewById(id);
            if (blankView == null) {
                break missingId;
            }

            id = R.id.chartView;
            PassRecordLineChartLayout chartView = rootView.findViewById(id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.cl_count;
            ConstraintLayout clCount = rootView.findViewById(id);
            if (clCount == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = rootView.findViewById(id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.iv_device;
            ImageView ivDevice = rootView.findViewById(id);
            if (ivDevice == null) {
                break missingId;
            }

            id = R.id.iv_open_type;
            ImageView ivOpenType = rootView.findViewById(id);
            if (ivOpenType == null) {
                break missingId;
            }

            id = R.id.iv_time;
            ImageView ivTime = rootView.findViewById(id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.ll_chartView;
            LinearLayout llChartView = rootView.findViewById(id);
            if (llChartView == null) {
                break missingId;
            }

            id = R.id.ll_device;
            LinearLayout llDevice = rootView.findViewById(id);
            if (llDevice == null) {
                break missingId;
            }

            id = R.id.ll_open_type;
            LinearLayout llOpenType = rootView.findViewById(id);
            if (llOpenType == null) {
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

            // The include is fetched as a plain View and then handed to ToolbarCommonBinding.bind.
            // Only the include's own presence is checked here.
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

            id = R.id.tv_device;
            TextView tvDevice = rootView.findViewById(id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_list_title;
            TextView tvListTitle = rootView.findViewById(id);
            if (tvListTitle == null) {
                break missingId;
            }

            id = R.id.tv_open_type;
            TextView tvOpenType = rootView.findViewById(id);
            if (tvOpenType == null) {
                break missingId;
            }

            id = R.id.tv_pass_person_count;
            TextView tvPassPersonCount = rootView.findViewById(id);
            if (tvPassPersonCount == null) {
                break missingId;
            }

            id = R.id.tv_pass_person_count_title;
            TextView tvPassPersonCountTitle = rootView.findViewById(id);
            if (tvPassPersonCountTitle == null) {
                break missingId;
            }

            id = R.id.tv_pass_times;
            TextView tvPassTimes = rootView.findViewById(id);
            if (tvPassTimes == null) {
                break missingId;
            }

            id = R.id.tv_pass_times_title;
            TextView tvPassTimesTitle = rootView.findViewById(id);
            if (tvPassTimesTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // view_barrier and view_top are accepted as any View subclass.
            id = R.id.view_barrier;
            View viewBarrier = rootView.findViewById(id);
            if (viewBarrier == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // The cast requires the layout root itself to be a ConstraintLayout; any other root
            // class fails here with ClassCastException even when every child ID was found.
            return new ActivityAccessControlRecordMainBinding((ConstraintLayout) rootView, appBar,
                    arcView, blankView, chartView, clCount, coordinator, ivDevice, ivOpenType,
                    ivTime, llChartView, llDevice, llOpenType, llTab, llTime, rvContent,
                    smartRefreshLayout, binding_toolbar, tvDevice, tvListTitle, tvOpenType,
                    tvPassPersonCount, tvPassPersonCountTitle, tvPassTimes, tvPassTimesTitle, tvTime,
                    viewBarrier, viewTop);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
