/*
 * Keeps typed references for the simple-record layout under a ConstraintLayout root: an icon, a
 * title, a content container, a list and a divider view. inflate builds the tree and passes its
 * root to bind. bind checks five ids in a fixed order and throws on the first one that is absent.
 * The first two id names match those in the sensor binding, but each lookup searches only its own
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ViewstubAlarmDetailEventDetailSimpleRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAlarmSensorType;

    /**
     * A TextView despite the iv prefix; bind looks it up with that type.
     */
    @NonNull
    public final TextView ivDeviceAlarmTitle;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Only the reference is stored; no adapter or layout manager is set here, so callers must
     * supply both before the list shows any rows.
     */
    @NonNull
    public final RecyclerView rvContent;

    /**
     * Held as plain View, so any element type under view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private; bind is its only caller, passing the five views after their null checks.
     */
    private ViewstubAlarmDetailEventDetailSimpleRecordBinding(@NonNull ConstraintLayout rootView,
                                                              @NonNull ImageView ivAlarmSensorType,
                                                              @NonNull TextView ivDeviceAlarmTitle,
                                                              @NonNull LinearLayout llContent,
                                                              @NonNull RecyclerView rvContent, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivAlarmSensorType = ivAlarmSensorType;
        this.ivDeviceAlarmTitle = ivDeviceAlarmTitle;
        this.llContent = llContent;
        this.rvContent = rvContent;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailSimpleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailSimpleRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup parent,
                                                                            boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.viewstub_alarm_detail_event_detail_simple_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailSimpleRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out with id still set to the id that was not found, so the
        // error after the block is built once.
        missingId:
        {
            // Lookups run in this order, so when several ids are absent only the earliest is
            // reported.
            id = R.id.iv_alarm_sensor_type;
            ImageView ivAlarmSensorType = rootView.findViewById(id);
            if (ivAlarmSensorType == null) {
                break missingId;
            }

            id = R.id.iv_device_alarm_title;
            TextView ivDeviceAlarmTitle = rootView.findViewById(id);
            if (ivDeviceAlarmTitle == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ViewstubAlarmDetailEventDetailSimpleRecordBinding((ConstraintLayout) rootView, ivAlarmSensorType,
                    ivDeviceAlarmTitle, llContent, rvContent, viewLine);
        }
        // Example: if rv_content is absent, the first three lookups pass, id equals
        // R.id.rv_content, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
