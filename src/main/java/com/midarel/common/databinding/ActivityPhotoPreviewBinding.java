/*
 * Binds the activity_photo_preview layout to typed fields: an ExtendedViewPager, a RelativeLayout
 * with an ImageView and a BoldTextView, and a TextView. Both inflate overloads produce the view
 * tree and delegate to bind. bind finds each child by id in a fixed order, then either constructs
 * the binding or throws, naming the first id not found. getRoot returns the same RelativeLayout
 * that bind received.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.BoldTextView;
import com.midarel.common.widgets.ExtendedViewPager;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExtendedViewPager imageViewpager;

    @NonNull
    public final RelativeLayout toolBarRl;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final BoldTextView toolbarTitle;

    @NonNull
    public final TextView tvDownload;

    private ActivityPhotoPreviewBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ExtendedViewPager imageViewpager,
                                        @NonNull RelativeLayout toolBarRl,
                                        @NonNull ImageView toolbarBack,
                                        @NonNull BoldTextView toolbarTitle,
                                        @NonNull TextView tvDownload) {
        this.rootView = rootView;
        this.imageViewpager = imageViewpager;
        this.toolBarRl = toolBarRl;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.tvDownload = tvDownload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params on the
        // root. The addView below attaches it only if requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so breaking out of this block carries
        // the failing id to the error code after it. Example: if toolbar_title is absent, the
        // first three lookups succeed, id is R.id.toolbar_title at the break, and tv_download is
        // never checked.
        missingId:
        {
            id = R.id.image_viewpager;
            ExtendedViewPager imageViewpager = rootView.findViewById(id);
            if (imageViewpager == null) {
                break missingId;
            }

            id = R.id.toolBarRl;
            RelativeLayout toolBarRl = rootView.findViewById(id);
            if (toolBarRl == null) {
                break missingId;
            }

            id = R.id.toolbarBack;
            ImageView toolbarBack = rootView.findViewById(id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            BoldTextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = rootView.findViewById(id);
            if (tvDownload == null) {
                break missingId;
            }

            return new ActivityPhotoPreviewBinding((RelativeLayout) rootView, imageViewpager, toolBarRl,
                    toolbarBack, toolbarTitle, tvDownload);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // The error is thrown as a NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
