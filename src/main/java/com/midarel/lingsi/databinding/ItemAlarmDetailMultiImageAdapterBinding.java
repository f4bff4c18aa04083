/*
 * Holds typed references to the image view and tag text of one inflated
 * item_alarm_detail_multi_image_adapter layout. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing root view to bind. Both routes end in bind, which
 * looks up each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAlarmDetailMultiImageAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvTag;

    private ItemAlarmDetailMultiImageAdapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPic, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmDetailMultiImageAdapterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmDetailMultiImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below because inflating with attach set to true would
        // return the parent, while bind needs the item's own root.
        View root = inflater.inflate(R.layout.item_alarm_detail_multi_image_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmDetailMultiImageAdapterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = (ImageView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = (TextView) rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind also needs a view whose top element is
            // that type. Any other root type throws ClassCastException here rather than the
            // NullPointerException used for missing children.
            return new ItemAlarmDetailMultiImageAdapterBinding((ConstraintLayout) rootView, ivPic,
                    tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
