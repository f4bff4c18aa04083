/*
 * Binds travel_line_chart_layout, a ConstraintLayout holding a LineChartView, a chart container,
 * two top LinearLayouts, three TextViews and an MSwitcher. Inflation hands the tree to bind. bind
 * looks up eight children by ID in order and throws on the first one missing. The root is exposed
 * twice, through getRoot and through clRoot, and both refer to the same object.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.MSwitcher;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.LineChartView;

public final class TravelLineChartLayoutBinding implements ViewBinding {
    /**
     * Same object as clRoot; both are set from the one view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LineChartView chartView;

    @NonNull
    public final ConstraintLayout clChart;

    /**
     * Not looked up by ID but taken from the root itself, so it can never be the cause of a
     * missing-view error.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final LinearLayout llTopSelect;

    @NonNull
    public final LinearLayout llTopTotal;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvSelectTitle;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final MSwitcher viewTab;

    private TravelLineChartLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LineChartView chartView, @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llTopSelect, @NonNull LinearLayout llTopTotal, @NonNull TextView tvCount, @NonNull TextView tvSelectTitle, @NonNull TextView tvTotal, @NonNull MSwitcher viewTab) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.clChart = clChart;
        this.clRoot = clRoot;
        this.llTopSelect = llTopSelect;
        this.llTopTotal = llTopTotal;
        this.tvCount = tvCount;
        this.tvSelectTitle = tvSelectTitle;
        this.tvTotal = tvTotal;
        this.viewTab = viewTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TravelLineChartLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelLineChartLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false sizes the root for that parent without adding it,
        // so the returned view is this layout's root. When attachToParent is true, addView below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.travel_line_chart_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelLineChartLayoutBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so a break leaves it on the missing view.
        int id;
        missingId: {
            id = R.id.chartView;
            LineChartView chartView = rootView.findViewById(id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.cl_chart;
            ConstraintLayout clChart = rootView.findViewById(id);
            if (clChart == null) {
                break missingId;
            }

            // The cast happens before the remaining lookups. If the root is not a
            // ConstraintLayout, this throws ClassCastException even when the later views exist,
            // and id is left at R.id.cl_chart without being used by that exception.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.ll_top_select;
            LinearLayout llTopSelect = rootView.findViewById(id);
            if (llTopSelect == null) {
                break missingId;
            }

            id = R.id.ll_top_total;
            LinearLayout llTopTotal = rootView.findViewById(id);
            if (llTopTotal == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_select_title;
            TextView tvSelectTitle = rootView.findViewById(id);
            if (tvSelectTitle == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The final lookup. For example, if all the others exist and view_tab is absent, the
            // error names view_tab.
            id = R.id.view_tab;
            MSwitcher viewTab = rootView.findViewById(id);
            if (viewTab == null) {
                break missingId;
            }

            // rootView and clRoot are the same object here, passed as two separate arguments.
            return new TravelLineChartLayoutBinding((ConstraintLayout) rootView, chartView, clChart,
                    clRoot, llTopSelect, llTopTotal, tvCount, tvSelectTitle, tvTotal, viewTab);
        }
        // Resolves the numeric ID to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
