/*
 * Inflates item_pop_adapter_camera_filter and holds its RelativeLayout root, also exposed as
 * itemPopSelectLlRoot, along with a TextView and an ImageView found by ID. bind builds every
 * instance and throws if a child is missing.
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

public final class ItemPopAdapterCameraFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root view itself, identical to what getRoot returns.
     */
    @NonNull
    public final RelativeLayout itemPopSelectLlRoot;

    @NonNull
    public final TextView itemPopTvSelectState;

    @NonNull
    public final ImageView selectedTickIv;

    private ItemPopAdapterCameraFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemPopSelectLlRoot, @NonNull TextView itemPopTvSelectState,
            @NonNull ImageView selectedTickIv) {
        this.rootView = rootView;
        this.itemPopSelectLlRoot = itemPopSelectLlRoot;
        this.itemPopTvSelectState = itemPopTvSelectState;
        this.selectedTickIv = selectedTickIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopAdapterCameraFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopAdapterCameraFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; with attachToParent true, addView attaches the root and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pop_adapter_camera_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopAdapterCameraFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast first, so a root that is not a RelativeLayout throws ClassCastException before
            // either ID is looked up.
            RelativeLayout itemPopSelectLlRoot = (RelativeLayout) rootView;

            id = R.id.item_pop_tv_select_state;
            TextView itemPopTvSelectState = rootView.findViewById(id);
            if (itemPopTvSelectState == null) {
                break missingId;
            }

            // Checked after the state text; if both are missing, the message names
            // item_pop_tv_select_state.
            id = R.id.selected_tick_iv;
            ImageView selectedTickIv = rootView.findViewById(id);
            if (selectedTickIv == null) {
                break missingId;
            }

            return new ItemPopAdapterCameraFilterBinding((RelativeLayout) rootView,
                    itemPopSelectLlRoot, itemPopTvSelectState, selectedTickIv);
        }
        // id still holds the last ID tried, which is the one whose lookup returned null; its
        // resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
