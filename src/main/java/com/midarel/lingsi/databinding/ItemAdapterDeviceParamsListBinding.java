/*
 * Binds a parameter row of a title text view and a value text view under a LinearLayout root.
 * inflate builds the row and passes it to bind, which finds both children or throws with the
 * missing one's resource name.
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

public final class ItemAdapterDeviceParamsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private ItemAdapterDeviceParamsListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterDeviceParamsListBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither attached nor given layout params from a parent. Adding it to a
        // container is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterDeviceParamsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_adapter_device_params_list, parent, false);
        // Attaching happens only here, so a true flag with a null parent throws on the addView
        // call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterDeviceParamsListBinding bind(@NonNull View rootView) {
        int id;
        // tv_title is looked up before tv_value, so when both are missing only tv_title is named.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }

            // ClassCastException if the root view is not a LinearLayout.
            return new ItemAdapterDeviceParamsListBinding((LinearLayout) rootView, tvTitle, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
