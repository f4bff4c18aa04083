/*
 * Binds the list_item_alarm_detail layout, whose root is a SquareRelativeLayout holding a
 * CustomRoundAngleImageView and a plain ImageView. Inflation hands the new root to bind. bind
 * finds iv_pic_alarm first and iv_record second, and constructs the binding only if both exist.
 * The root must be a SquareRelativeLayout or the final cast fails.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.common.widgets.SquareRelativeLayout;

public final class ListItemAlarmDetailBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final CustomRoundAngleImageView ivPicAlarm;

    @NonNull
    public final ImageView ivRecord;

    private ListItemAlarmDetailBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull CustomRoundAngleImageView ivPicAlarm, @NonNull ImageView ivRecord) {
        this.rootView = rootView;
        this.ivPicAlarm = ivPicAlarm;
        this.ivRecord = ivRecord;
    }

    /**
     * Returns the SquareRelativeLayout itself, so callers can use its own methods without casting
     * the interface's View.
     */
    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the item root itself; when a parent is given, it
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.list_item_alarm_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAlarmDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.iv_pic_alarm;
            // Assigning to CustomRoundAngleImageView casts the found view, so a plain ImageView
            // with this id would throw ClassCastException instead of breaking out.
            CustomRoundAngleImageView ivPicAlarm = rootView.findViewById(id);
            if (ivPicAlarm == null) {
                break missingId;
            }

            id = R.id.iv_record;
            ImageView ivRecord = rootView.findViewById(id);
            if (ivRecord == null) {
                break missingId;
            }

            // Both views were found; the cast to SquareRelativeLayout is the last check and throws
            // ClassCastException for any other root type.
            return new ListItemAlarmDetailBinding((SquareRelativeLayout) rootView, ivPicAlarm, ivRecord);
        }
        // Names the failed id in package:type/entry form, e.g. ending in id/iv_record when only
        // the second lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
