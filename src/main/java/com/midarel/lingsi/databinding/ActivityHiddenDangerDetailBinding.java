/*
 * Gives typed, non-null access to the views of the hidden danger detail layout: the toolbar, a
 * refreshable scrolling content area, several recycler lists, an indicator with a view pager, and
 * text fields for level, reporter and mobile. A caller either inflates the layout, which then
 * passes through bind, or calls bind on a view that is already inflated. bind checks each id in a
 * fixed sequence and returns an instance only when every lookup succeeds. Otherwise it throws,
 * naming the first id missing. Two included layouts, the toolbar and the alarm-detail base, are
 * wrapped in their own binding objects rather than exposed as raw views.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.SViewPager;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, after every lookup has returned non-null, so each public field is
 * safe to use without null checks.
 */
public final class ActivityHiddenDangerDetailBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BlankLayout blankLayout;

    @NonNull
    public final ConstraintLayout clImages;

    @NonNull
    public final MagicIndicator floatIndicatorView;

    /**
     * Binding for the included alarm-detail base layout, built from the view with id
     * include_detail_base; the views inside it are reached through this object, not as fields of
     * this class.
     */
    @NonNull
    public final IncludeAlarmDetailEventBaseBinding includeDetailBase;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llLevel;

    @NonNull
    public final LinearLayout llReportPeople;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final RecyclerView rvCommonTempList;

    @NonNull
    public final RecyclerView rvTempList;

    @NonNull
    public final RecyclerView rvTimeLine;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Binding for the included toolbar, built from the view with id toolbar_common.
     */
    @NonNull
    public final ToolbarCommonBinding toolbarCommon;

    @NonNull
    public final TextView tvEventTitle;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvPeopleName;

    /**
     * Typed as plain View, so only View members such as visibility are available on it without a
     * cast.
     */
    @NonNull
    public final View viewLineImage;

    @NonNull
    public final View viewLineTempList;

    @NonNull
    public final SViewPager viewPager;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument before calling this.
     */
    private ActivityHiddenDangerDetailBinding(@NonNull RelativeLayout rootView,
                                              @NonNull BlankLayout blankLayout, @NonNull ConstraintLayout clImages,
                                              @NonNull MagicIndicator floatIndicatorView,
                                              @NonNull IncludeAlarmDetailEventBaseBinding includeDetailBase,
                                              @NonNull LinearLayout llContent, @NonNull LinearLayout llLevel,
                                              @NonNull LinearLayout llReportPeople, @NonNull NestedScrollView nsvContent,
                                              @NonNull RecyclerView rvCommonTempList, @NonNull RecyclerView rvTempList,
                                              @NonNull RecyclerView rvTimeLine, @NonNull SmartRefreshLayout smartRefreshLayout,
                                              @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvEventTitle,
                                              @NonNull TextView tvLevel, @NonNull TextView tvLine,
                                              @NonNull TextView tvMobile, @NonNull TextView tvPeopleName,
                                              @NonNull View viewLineImage, @NonNull View viewLineTempList,
                                              @NonNull SViewPager viewPager) {
        this.rootView = rootView;
        this.blankLayout = blankLayout;
        this.clImages = clImages;
        this.floatIndicatorView = floatIndicatorView;
        this.includeDetailBase = includeDetailBase;
        this.llContent = llContent;
        this.llLevel = llLevel;
        this.llReportPeople = llReportPeople;
        this.nsvContent = nsvContent;
        this.rvCommonTempList = rvCommonTempList;
        this.rvTempList = rvTempList;
        this.rvTimeLine = rvTimeLine;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbarCommon = toolbarCommon;
        this.tvEventTitle = tvEventTitle;
        this.tvLevel = tvLevel;
        this.tvLine = tvLine;
        this.tvMobile = tvMobile;
        this.tvPeopleName = tvPeopleName;
        this.viewLineImage = viewLineImage;
        this.viewLineTempList = viewLineTempList;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHiddenDangerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHiddenDangerDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only for layout params. Attaching happens
        // through addView below, which dereferences parent, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_hidden_danger_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHiddenDangerDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Breaking out of this block skips the return and reaches the throw, where id holds the
        // lookup that failed.
        missingId:
        {
            // Lookups stop at the first null, so when several views are absent only the earliest
            // in this sequence is reported. For example, with both cl_images and tv_mobile
            // missing, id ends as R.id.cl_images.
            BlankLayout blankLayout = rootView.findViewById(id = R.id.blankLayout);
            if (blankLayout == null) {
                break missingId;
            }

            ConstraintLayout clImages = rootView.findViewById(id = R.id.cl_images);
            if (clImages == null) {
                break missingId;
            }

            MagicIndicator floatIndicatorView = rootView.findViewById(id = R.id.floatIndicatorView);
            if (floatIndicatorView == null) {
                break missingId;
            }

            // The include is first fetched as a plain View and null-checked, so an absent include
            // is reported by its own id, include_detail_base.
            View includeDetailBase = rootView.findViewById(id = R.id.include_detail_base);
            if (includeDetailBase == null) {
                break missingId;
            }
            // The nested bind runs here, before any of the lookups below. An exception it raises
            // therefore surfaces before ll_content and the later views have been checked.
            IncludeAlarmDetailEventBaseBinding binding_includeDetailBase = IncludeAlarmDetailEventBaseBinding.bind(includeDetailBase);

            LinearLayout llContent = rootView.findViewById(id = R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            LinearLayout llLevel = rootView.findViewById(id = R.id.ll_level);
            if (llLevel == null) {
                break missingId;
            }

            LinearLayout llReportPeople = rootView.findViewById(id = R.id.ll_report_people);
            if (llReportPeople == null) {
                break missingId;
            }

            NestedScrollView nsvContent = rootView.findViewById(id = R.id.nsv_content);
            if (nsvContent == null) {
                break missingId;
            }

            RecyclerView rvCommonTempList = rootView.findViewById(id = R.id.rv_common_temp_list);
            if (rvCommonTempList == null) {
                break missingId;
            }

            RecyclerView rvTempList = rootView.findViewById(id = R.id.rv_temp_list);
            if (rvTempList == null) {
                break missingId;
            }

            RecyclerView rvTimeLine = rootView.findViewById(id = R.id.rv_time_line);
            if (rvTimeLine == null) {
                break missingId;
            }

            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id = R.id.smartRefreshLayout);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Like the other include, the toolbar is checked as a plain View before it is wrapped,
            // so its absence is reported as toolbar_common.
            View toolbarCommon = rootView.findViewById(id = R.id.toolbar_common);
            if (toolbarCommon == null) {
                break missingId;
            }
            ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

            TextView tvEventTitle = rootView.findViewById(id = R.id.tv_event_title);
            if (tvEventTitle == null) {
                break missingId;
            }

            TextView tvLevel = rootView.findViewById(id = R.id.tv_level);
            if (tvLevel == null) {
                break missingId;
            }

            TextView tvLine = rootView.findViewById(id = R.id.tv_line);
            if (tvLine == null) {
                break missingId;
            }

            TextView tvMobile = rootView.findViewById(id = R.id.tv_mobile);
            if (tvMobile == null) {
                break missingId;
            }

            TextView tvPeopleName = rootView.findViewById(id = R.id.tv_people_name);
            if (tvPeopleName == null) {
                break missingId;
            }

            View viewLineImage = rootView.findViewById(id = R.id.view_line_image);
            if (viewLineImage == null) {
                break missingId;
            }

            View viewLineTempList = rootView.findViewById(id = R.id.view_line_temp_list);
            if (viewLineTempList == null) {
                break missingId;
            }

            // Last lookup in the sequence; reaching the return below means all views and both
            // nested bindings were resolved.
            SViewPager viewPager = rootView.findViewById(id = R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout; any other root type
            // throws ClassCastException here, even after every lookup has succeeded.
            return new ActivityHiddenDangerDetailBinding((RelativeLayout) rootView, blankLayout, clImages,
                    floatIndicatorView, binding_includeDetailBase, llContent, llLevel, llReportPeople,
                    nsvContent, rvCommonTempList, rvTempList, rvTimeLine, smartRefreshLayout,
                    binding_toolbarCommon, tvEventTitle, tvLevel, tvLine, tvMobile, tvPeopleName,
                    viewLineImage, viewLineTempList, viewPager);
        }
        // getResourceName gives the package:type/entry form of whichever id was assigned last, so
        // the message names the view that broke the sequence, for example one ending in
        // :id/view_line_temp_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
