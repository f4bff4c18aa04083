/*
 * Binds the item_alarm_detail_multi_video_adapter layout to six typed child fields: an offline
 * icon and offline text, a rounded picture, a play icon, tag text and a picture cover view.
 * Inflation and binding meet in bind, which checks the children in declaration order, from
 * iv_offline through view_pic_cover. It stops at the first missing id by throwing a
 * NullPointerException that carries that id's resource name. The binding only stores references
 * and sets no content or visibility on the views.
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

import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.lingsi.R;

public final class ItemAlarmDetailMultiVideoAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOffline;

    @NonNull
    public final CustomRoundAngleImageView ivPic;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextView tvOffline;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final View viewPicCover;

    private ItemAlarmDetailMultiVideoAdapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivOffline, @NonNull CustomRoundAngleImageView ivPic,
            @NonNull ImageView ivPlay, @NonNull TextView tvOffline, @NonNull TextView tvTag,
            @NonNull View viewPicCover) {
        this.rootView = rootView;
        this.ivOffline = ivOffline;
        this.ivPic = ivPic;
        this.ivPlay = ivPlay;
        this.tvOffline = tvOffline;
        this.tvTag = tvTag;
        this.viewPicCover = viewPicCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmDetailMultiVideoAdapterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmDetailMultiVideoAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed to false here because with true the inflater would return the
        // parent, and bind needs the item root. The manual addView below attaches the item
        // afterwards when the caller asks for it.
        View root = inflater.inflate(R.layout.item_alarm_detail_multi_video_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmDetailMultiVideoAdapterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.iv_offline;
            ImageView ivOffline = (ImageView) rootView.findViewById(id);
            if (ivOffline == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            // This child must be a CustomRoundAngleImageView in the layout. A plain ImageView with
            // this id fails the cast with ClassCastException before the null check is reached.
            CustomRoundAngleImageView ivPic = (CustomRoundAngleImageView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tv_offline;
            TextView tvOffline = (TextView) rootView.findViewById(id);
            if (tvOffline == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = (TextView) rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.view_pic_cover;
            // No cast is applied, so any View type with this id satisfies the binding.
            View viewPicCover = rootView.findViewById(id);
            if (viewPicCover == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view; the constructor just stores them
            // alongside the root.
            return new ItemAlarmDetailMultiVideoAdapterBinding((ConstraintLayout) rootView,
                    ivOffline, ivPic, ivPlay, tvOffline, tvTag, viewPicCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
