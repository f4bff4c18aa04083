/*
 * Binds a contact row made of a LinearLayout root with three required text views and a spacing
 * view. inflate builds the row from its layout and passes it to bind, which looks up the four
 * children in a fixed order and throws on the first one absent.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterDeviceContactListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvPeopleName;

    @NonNull
    public final View viewSpace;

    private ItemAdapterDeviceContactListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLine,
            @NonNull TextView tvMobile, @NonNull TextView tvPeopleName, @NonNull View viewSpace) {
        this.rootView = rootView;
        this.tvLine = tvLine;
        this.tvMobile = tvMobile;
        this.tvPeopleName = tvPeopleName;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterDeviceContactListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not turned into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterDeviceContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_adapter_device_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterDeviceContactListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tv_line, tv_mobile, tv_people_name, view_space. The first missing one ends
        // the block with id still holding its value, so only that view is reported even if later
        // ones are also absent.
        missingId: {
            id = R.id.tv_line;
            TextView tvLine = rootView.findViewById(id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_people_name;
            TextView tvPeopleName = rootView.findViewById(id);
            if (tvPeopleName == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = rootView.findViewById(id);
            if (viewSpace == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout. A different root type throws
            // ClassCastException here, after all four children were already found.
            return new ItemAdapterDeviceContactListBinding((LinearLayout) rootView, tvLine, tvMobile, tvPeopleName,
                    viewSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
