/*
 * Binds a timeline event row: a LinearLayout root holding date, time and progress-name text views,
 * a progress image, a nested RecyclerView for the row's content, a text view named base, and a
 * bottom view. inflate builds the row from its layout, and bind finds all seven children,
 * returning a binding or throwing on the first one absent. The nested RecyclerView is only located
 * here; its adapter and layout manager are left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterEventTimeLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView base;

    @NonNull
    public final ImageView ivTimeLineProgress;

    /**
     * Only located by bind; nothing in this class gives it an adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvTimeLineItemContent;

    @NonNull
    public final TextView tvTimeLineDate;

    @NonNull
    public final TextView tvTimeLineProgressName;

    @NonNull
    public final TextView tvTimeLineTime;

    @NonNull
    public final View viewBottom;

    private ItemAdapterEventTimeLineBinding(@NonNull LinearLayout rootView, @NonNull TextView base,
            @NonNull ImageView ivTimeLineProgress, @NonNull RecyclerView rvTimeLineItemContent,
            @NonNull TextView tvTimeLineDate, @NonNull TextView tvTimeLineProgressName,
            @NonNull TextView tvTimeLineTime, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.base = base;
        this.ivTimeLineProgress = ivTimeLineProgress;
        this.rvTimeLineItemContent = rvTimeLineItemContent;
        this.tvTimeLineDate = tvTimeLineDate;
        this.tvTimeLineProgressName = tvTimeLineProgressName;
        this.tvTimeLineTime = tvTimeLineTime;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterEventTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root is in no container until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterEventTimeLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent goes to the inflater only for layout params; whether the root joins parent is
        // decided below.
        View root = inflater.inflate(R.layout.item_adapter_event_time_line, parent, false);
        if (attachToParent) {
            // parent is used here without a check, so it must be non-null when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterEventTimeLineBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups in order: base, iv_time_line_progress, rv_time_line_item_content,
        // tv_time_line_date, tv_time_line_progress_name, tv_time_line_time, view_bottom. id is set
        // before each one, so the exception names the first missing view. For example, if the
        // RecyclerView is absent, the date view and those after it are never searched.
        missingId: {
            id = R.id.base;
            TextView base = rootView.findViewById(id);
            if (base == null) {
                break missingId;
            }

            id = R.id.iv_time_line_progress;
            ImageView ivTimeLineProgress = rootView.findViewById(id);
            if (ivTimeLineProgress == null) {
                break missingId;
            }

            id = R.id.rv_time_line_item_content;
            RecyclerView rvTimeLineItemContent = rootView.findViewById(id);
            if (rvTimeLineItemContent == null) {
                break missingId;
            }

            id = R.id.tv_time_line_date;
            TextView tvTimeLineDate = rootView.findViewById(id);
            if (tvTimeLineDate == null) {
                break missingId;
            }

            id = R.id.tv_time_line_progress_name;
            TextView tvTimeLineProgressName = rootView.findViewById(id);
            if (tvTimeLineProgressName == null) {
                break missingId;
            }

            id = R.id.tv_time_line_time;
            TextView tvTimeLineTime = rootView.findViewById(id);
            if (tvTimeLineTime == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemAdapterEventTimeLineBinding((LinearLayout) rootView, base, ivTimeLineProgress,
                    rvTimeLineItemContent, tvTimeLineDate, tvTimeLineProgressName, tvTimeLineTime, viewBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
