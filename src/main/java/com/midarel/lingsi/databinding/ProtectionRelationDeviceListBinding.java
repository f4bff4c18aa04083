/*
 * Binds the protection_relation_device_list layout to typed fields, so callers reach its six child
 * views without looking them up themselves. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each child by ID in a fixed order and fails fast on the first one it
 * cannot find. The resulting object only holds references and keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ProtectionRelationDeviceListBinding implements ViewBinding {
    /**
     * Root of the inflated tree, cast to LinearLayout in bind and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlankLayout blankView;

    @NonNull
    public final ImageView ivPullClose;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvTitle;

    private ProtectionRelationDeviceListBinding(@NonNull LinearLayout rootView, @NonNull BlankLayout blankView, @NonNull ImageView ivPullClose, @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.ivPullClose = ivPullClose;
        this.nsvContent = nsvContent;
        this.rvList = rvList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProtectionRelationDeviceListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProtectionRelationDeviceListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching is done separately below, so the returned root
        // is the layout's own view rather than the parent.
        View root = inflater.inflate(R.layout.protection_relation_device_list, parent, false);
        // When attachToParent is true, parent must be non-null, because parent.addView is called
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProtectionRelationDeviceListBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup breaks out of this labeled block on null, which skips the return and reaches
        // the throw below. Example: if blank_view and iv_pull_close are found but nsv_content is
        // not, id is R.id.nsv_content at the break, and the message names that resource.
        missingId: {
            id = R.id.blank_view;
            BlankLayout blankView = rootView.findViewById(id);
            if (blankView == null) {
                break missingId;
            }

            id = R.id.iv_pull_close;
            ImageView ivPullClose = rootView.findViewById(id);
            if (ivPullClose == null) {
                break missingId;
            }

            id = R.id.nsv_content;
            NestedScrollView nsvContent = rootView.findViewById(id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ProtectionRelationDeviceListBinding((LinearLayout) rootView, blankView,
                    ivPullClose, nsvContent, rvList, smartRefreshLayout, tvTitle);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
