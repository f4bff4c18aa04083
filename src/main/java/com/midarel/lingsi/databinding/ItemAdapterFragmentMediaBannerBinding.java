/*
 * Binds a media banner item: a ConstraintLayout root with two images, ivPic and ivPlay, and a view
 * named viewPicCover, all required. inflate builds the item from its layout and passes it to bind,
 * which finds the three children in order or throws naming the first absent one.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterFragmentMediaBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final View viewPicCover;

    private ItemAdapterFragmentMediaBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPic, @NonNull ImageView ivPlay, @NonNull View viewPicCover) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.ivPlay = ivPlay;
        this.viewPicCover = viewPicCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterFragmentMediaBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and its layout_ attributes get no parent to
        // form params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterFragmentMediaBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_adapter_fragment_media_banner, parent, false);
        // Adding happens only here and only when asked, so a null parent with a true flag throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterFragmentMediaBannerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go iv_pic, iv_play, view_pic_cover, with id updated before each. If iv_play is
        // missing, view_pic_cover is never searched and the message names iv_play.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.view_pic_cover;
            View viewPicCover = rootView.findViewById(id);
            if (viewPicCover == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemAdapterFragmentMediaBannerBinding((ConstraintLayout) rootView, ivPic, ivPlay,
                    viewPicCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
