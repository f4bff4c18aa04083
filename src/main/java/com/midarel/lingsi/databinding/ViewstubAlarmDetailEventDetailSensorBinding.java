/*
 * Keeps typed references for the sensor layout: a LinearLayout root, an ImageView and a TextView.
 * inflate builds the tree and passes its root to bind. bind checks the two ids in order and
 * throws, naming the first one that is absent, so the binding holds both views or is never
 * created.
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
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ViewstubAlarmDetailEventDetailSensorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAlarmSensorType;

    /**
     * Despite the iv prefix this is a TextView, and bind looks it up as one; text calls on it are
     * valid.
     */
    @NonNull
    public final TextView ivDeviceAlarmTitle;

    /**
     * Private; bind is its only caller, after both lookups have succeeded.
     */
    private ViewstubAlarmDetailEventDetailSensorBinding(@NonNull LinearLayout rootView,
                                                        @NonNull ImageView ivAlarmSensorType,
                                                        @NonNull TextView ivDeviceAlarmTitle) {
        this.rootView = rootView;
        this.ivAlarmSensorType = ivAlarmSensorType;
        this.ivDeviceAlarmTitle = ivDeviceAlarmTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailSensorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailSensorBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here; the attaching happens below under attachToParent,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.viewstub_alarm_detail_event_detail_sensor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailSensorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out with id still holding the id that was not found, so one
        // statement after the block reports it.
        missingId:
        {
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

            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ViewstubAlarmDetailEventDetailSensorBinding((LinearLayout) rootView, ivAlarmSensorType,
                    ivDeviceAlarmTitle);
        }
        // Example: if iv_device_alarm_title is absent, the image lookup passes and the message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
