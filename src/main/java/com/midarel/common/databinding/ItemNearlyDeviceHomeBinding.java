/*
 * Inflates item_nearly_device_home, whose root is a ShadowLayout, and holds that root together
 * with the single ImageView found inside it.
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
import com.midarel.common.widgets.ShadowLayout;

public final class ItemNearlyDeviceHomeBinding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final ImageView ivDeviceItemIcon;

    @NonNull
    public final ShadowLayout shadowLayout;

    private ItemNearlyDeviceHomeBinding(@NonNull ShadowLayout rootView,
            @NonNull ImageView ivDeviceItemIcon, @NonNull ShadowLayout shadowLayout) {
        this.rootView = rootView;
        this.ivDeviceItemIcon = ivDeviceItemIcon;
        this.shadowLayout = shadowLayout;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNearlyDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNearlyDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true, addView does it, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_nearly_device_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNearlyDeviceHomeBinding bind(@NonNull View rootView) {
        // With only one required child there is no labeled block; a failed lookup throws right
        // here with that ID's resource name.
        int id = R.id.iv_device_item_icon;
        ImageView ivDeviceItemIcon = rootView.findViewById(id);
        if (ivDeviceItemIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // shadowLayout is the root view itself, so it and getRoot return the same object. The cast
        // runs only after the icon lookup succeeded and throws ClassCastException if the root is
        // not a ShadowLayout.
        ShadowLayout shadowLayout = (ShadowLayout) rootView;

        return new ItemNearlyDeviceHomeBinding((ShadowLayout) rootView, ivDeviceItemIcon,
                shadowLayout);
    }
}
