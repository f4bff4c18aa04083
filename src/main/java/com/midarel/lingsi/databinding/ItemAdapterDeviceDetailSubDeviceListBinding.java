/*
 * Binds a sub-device list row whose RelativeLayout root holds two images, a LinearLayout, a nested
 * RelativeLayout, four text views and a line view, all required. Callers either inflate the row
 * layout, whose result then goes through bind, or call bind on a tree they already have. Both
 * paths end in the private constructor, so every instance has all nine fields set to views that
 * were found. getRoot returns the same root view that was given to bind.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterDeviceDetailSubDeviceListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArraw;

    @NonNull
    public final ImageView ivDeviceType;

    @NonNull
    public final LinearLayout llDeviceType;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSn;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final View viewLine;

    private ItemAdapterDeviceDetailSubDeviceListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivArraw, @NonNull ImageView ivDeviceType, @NonNull LinearLayout llDeviceType,
            @NonNull RelativeLayout rlName, @NonNull TextView tvDeviceType, @NonNull TextView tvName,
            @NonNull TextView tvSn, @NonNull TextView tvStatus, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivArraw = ivArraw;
        this.ivDeviceType = ivDeviceType;
        this.llDeviceType = llDeviceType;
        this.rlName = rlName;
        this.tvDeviceType = tvDeviceType;
        this.tvName = tvName;
        this.tvSn = tvSn;
        this.tvStatus = tvStatus;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterDeviceDetailSubDeviceListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterDeviceDetailSubDeviceListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root for that parent, while
        // this method decides separately whether to add it.
        View root = inflater.inflate(R.layout.item_adapter_device_detail_sub_device_list, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since parent is used here unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterDeviceDetailSubDeviceListBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in field order, from iv_arraw to view_line, each writing id before its
        // search. A break therefore leaves id on the first view not found. For example, a layout
        // lacking both tv_sn and view_line reports only tv_sn, and view_line is never searched.
        missingId: {
            id = R.id.iv_arraw;
            ImageView ivArraw = rootView.findViewById(id);
            if (ivArraw == null) {
                break missingId;
            }

            id = R.id.iv_device_type;
            ImageView ivDeviceType = rootView.findViewById(id);
            if (ivDeviceType == null) {
                break missingId;
            }

            id = R.id.ll_device_type;
            LinearLayout llDeviceType = rootView.findViewById(id);
            if (llDeviceType == null) {
                break missingId;
            }

            id = R.id.rl_name;
            RelativeLayout rlName = rootView.findViewById(id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.tv_device_type;
            TextView tvDeviceType = rootView.findViewById(id);
            if (tvDeviceType == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            TextView tvSn = rootView.findViewById(id);
            if (tvSn == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a RelativeLayout.
            return new ItemAdapterDeviceDetailSubDeviceListBinding((RelativeLayout) rootView, ivArraw,
                    ivDeviceType, llDeviceType, rlName, tvDeviceType, tvName, tvSn, tvStatus, viewLine);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
