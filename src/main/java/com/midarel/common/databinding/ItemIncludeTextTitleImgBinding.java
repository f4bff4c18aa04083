/*
 * Binds the item_include_text_title_img layout: inflate creates the view tree, and bind finds two
 * ImageViews and a BoldTextView inside it and stores them with the ConstraintLayout root. The
 * constructor is private, so instances come only from bind, and each field is non-null.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.BoldTextView;

public final class ItemIncludeTextTitleImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDeviceTitleSearch;

    @NonNull
    public final ImageView ivTitleArrowsLeft;

    @NonNull
    public final BoldTextView tvDeviceTitle;

    private ItemIncludeTextTitleImgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDeviceTitleSearch, @NonNull ImageView ivTitleArrowsLeft,
            @NonNull BoldTextView tvDeviceTitle) {
        this.rootView = rootView;
        this.ivDeviceTitleSearch = ivDeviceTitleSearch;
        this.ivTitleArrowsLeft = ivTitleArrowsLeft;
        this.tvDeviceTitle = tvDeviceTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncludeTextTitleImgBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container-derived layout params are applied to the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncludeTextTitleImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView instead of by the inflater, so both cases go through the
        // same bind call; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_include_text_title_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncludeTextTitleImgBinding bind(@NonNull View rootView) {
        // Holds the ID currently being checked, so that when the block is left by break it names
        // the view that findViewById did not return.
        int id;
        missingId: {
            id = R.id.iv_device_title_search;
            ImageView ivDeviceTitleSearch = rootView.findViewById(id);
            if (ivDeviceTitleSearch == null) {
                break missingId;
            }

            id = R.id.iv_title_arrows_left;
            ImageView ivTitleArrowsLeft = rootView.findViewById(id);
            if (ivTitleArrowsLeft == null) {
                break missingId;
            }

            id = R.id.tv_device_title;
            BoldTextView tvDeviceTitle = rootView.findViewById(id);
            if (tvDeviceTitle == null) {
                break missingId;
            }

            // The root is cast only after the three lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemIncludeTextTitleImgBinding((ConstraintLayout) rootView,
                    ivDeviceTitleSearch, ivTitleArrowsLeft, tvDeviceTitle);
        }
        // For example, a tree with the search icon but without iv_title_arrows_left stops at the
        // second check, and the NullPointerException names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
