/*
 * Wraps the pop_device_filter layout, whose root is a LinearLayout, with typed fields for its five
 * children: an ImageView, a LinearLayout, a RecyclerView and two TextViews. Both inflate overloads
 * funnel into bind. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class PopDeviceFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPullClose;

    @NonNull
    public final LinearLayout llBottomPop;

    @NonNull
    public final RecyclerView rvFilterList;

    @NonNull
    public final TextView tvResetFilter;

    @NonNull
    public final TextView tvSaveFilter;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private PopDeviceFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPullClose,
            @NonNull LinearLayout llBottomPop, @NonNull RecyclerView rvFilterList,
            @NonNull TextView tvResetFilter, @NonNull TextView tvSaveFilter) {
        this.rootView = rootView;
        this.ivPullClose = ivPullClose;
        this.llBottomPop = llBottomPop;
        this.rvFilterList = rvFilterList;
        this.tvResetFilter = tvResetFilter;
        this.tvSaveFilter = tvSaveFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopDeviceFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDeviceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated without attaching, so bind receives the layout root itself. When
        // attachToParent is true it is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.pop_device_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDeviceFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every lookup records its id first. For example, if iv_pull_close and tv_save_filter were
        // both absent, the block breaks at iv_pull_close and the message names only that one.
        missingId: {
            id = R.id.iv_pull_close;
            ImageView ivPullClose = rootView.findViewById(id);
            if (ivPullClose == null) {
                break missingId;
            }

            id = R.id.ll_bottom_pop;
            LinearLayout llBottomPop = rootView.findViewById(id);
            if (llBottomPop == null) {
                break missingId;
            }

            id = R.id.rv_filter_list;
            RecyclerView rvFilterList = rootView.findViewById(id);
            if (rvFilterList == null) {
                break missingId;
            }

            id = R.id.tv_reset_filter;
            TextView tvResetFilter = rootView.findViewById(id);
            if (tvResetFilter == null) {
                break missingId;
            }

            id = R.id.tv_save_filter;
            TextView tvSaveFilter = rootView.findViewById(id);
            if (tvSaveFilter == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the root is not a LinearLayout; it
            // runs only after all five lookups succeeded.
            return new PopDeviceFilterBinding((LinearLayout) rootView, ivPullClose, llBottomPop, rvFilterList,
                    tvResetFilter, tvSaveFilter);
        }
        // getResourceName resolves the id against the root's own resources and returns its full
        // name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
