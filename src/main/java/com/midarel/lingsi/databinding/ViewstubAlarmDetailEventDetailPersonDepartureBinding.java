/*
 * Keeps typed references for the person-departure layout: its LinearLayout root, one
 * CustomRoundAngleImageView and one view held as plain View. inflate builds the tree and hands its
 * root to bind. bind checks the two ids in order and throws, naming the first one that is absent,
 * so a returned binding has no null field.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.lingsi.R;

public final class ViewstubAlarmDetailEventDetailPersonDepartureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomRoundAngleImageView ivPic;

    /**
     * Held as plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View recordVerticalTopBarLayout;

    /**
     * Private; bind is its only caller, after both child lookups have succeeded.
     */
    private ViewstubAlarmDetailEventDetailPersonDepartureBinding(@NonNull LinearLayout rootView,
                                                                 @NonNull CustomRoundAngleImageView ivPic,
                                                                 @NonNull View recordVerticalTopBarLayout) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.recordVerticalTopBarLayout = recordVerticalTopBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailPersonDepartureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailPersonDepartureBinding inflate(@NonNull LayoutInflater inflater,
                                                                               @Nullable ViewGroup parent,
                                                                               boolean attachToParent) {
        // parent only supplies layout params here; the root is attached below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.viewstub_alarm_detail_event_detail_person_departure, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailPersonDepartureBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out with id still holding the id that was not found, which the
        // code after the block names in the exception.
        missingId:
        {
            id = R.id.iv_pic;
            CustomRoundAngleImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.record_vertical_top_bar_layout;
            View recordVerticalTopBarLayout = rootView.findViewById(id);
            if (recordVerticalTopBarLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ViewstubAlarmDetailEventDetailPersonDepartureBinding((LinearLayout) rootView, ivPic,
                    recordVerticalTopBarLayout);
        }
        // Example: if record_vertical_top_bar_layout is absent, iv_pic passes first, and the
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
