/*
 * Binds the item_camera_detail_photo_inner layout, whose root is also its only view: an ImageView
 * exposed both as the root and as ivImage. Unlike the other item bindings, it performs no id
 * lookup. bind therefore cannot fail because of a missing child, only because of a null root or a
 * root that is not an ImageView.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemCameraDetailPhotoInnerBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivImage;

    private ItemCameraDetailPhotoInnerBinding(@NonNull ImageView rootView,
            @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraDetailPhotoInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraDetailPhotoInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_camera_detail_photo_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraDetailPhotoInnerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ivImage and rootView end up as the same object, so any change made through either field
        // acts on that one view.
        ImageView ivImage = (ImageView) rootView;

        return new ItemCameraDetailPhotoInnerBinding((ImageView) rootView, ivImage);
    }
}
