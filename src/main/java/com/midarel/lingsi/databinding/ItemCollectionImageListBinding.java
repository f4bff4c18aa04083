/*
 * Binds one item_collection_image_list row: a LinearLayout with a picture, a play icon, device
 * name, invalid and time texts, and a picture cover view. bind fills the six fields in declaration
 * order using findViewById on the root, and the inflate overloads only create the tree before
 * delegating to it. The first id not found stops binding with a NullPointerException naming that
 * id. A partially filled binding is never returned, because the constructor is reachable only
 * after the last check.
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

public final class ItemCollectionImageListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvInvalid;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View viewPicCover;

    private ItemCollectionImageListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPic, @NonNull ImageView ivPlay, @NonNull TextView tvDeviceName,
            @NonNull TextView tvInvalid, @NonNull TextView tvTime, @NonNull View viewPicCover) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.ivPlay = ivPlay;
        this.tvDeviceName = tvDeviceName;
        this.tvInvalid = tvInvalid;
        this.tvTime = tvTime;
        this.viewPicCover = viewPicCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionImageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false on the inflater so that it returns the row root. The
        // caller's choice is applied afterwards through addView.
        View root = inflater.inflate(R.layout.item_collection_image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionImageListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // For example, a row whose layout lacks only view_pic_cover passes the first five checks.
        // It then reaches the throw with id set to view_pic_cover, the last id tried.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = (ImageView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = (TextView) rootView.findViewById(id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_invalid;
            TextView tvInvalid = (TextView) rootView.findViewById(id);
            if (tvInvalid == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_pic_cover;
            // The cover is kept as a plain View with no cast, so its concrete type in the layout
            // does not matter to the binding.
            View viewPicCover = rootView.findViewById(id);
            if (viewPicCover == null) {
                break missingId;
            }

            return new ItemCollectionImageListBinding((LinearLayout) rootView, ivPic, ivPlay,
                    tvDeviceName, tvInvalid, tvTime, viewPicCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
