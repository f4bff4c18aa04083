/*
 * Binds the pop_protection_ble_device_list layout: inflate creates the tree, bind finds a close
 * icon, a list and a title under the root, and the private constructor keeps them. If any of the
 * three is missing, bind throws instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopProtectionBleDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivPullClose;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvTitle;

    private PopProtectionBleDeviceListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPullClose, @NonNull RecyclerView rvList,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPullClose = ivPullClose;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopProtectionBleDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopProtectionBleDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root is returned, then added to parent by
        // hand when requested; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.pop_protection_ble_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopProtectionBleDeviceListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in order; the first null breaks out here, with id naming that view.
        missingId: {
            id = R.id.iv_pull_close;
            ImageView ivPullClose = rootView.findViewById(id);
            if (ivPullClose == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three views exist; the root must be a LinearLayout for the
            // cast to succeed.
            return new PopProtectionBleDeviceListBinding((LinearLayout) rootView, ivPullClose,
                    rvList, tvTitle);
        }
        // Only reached through a break, so id always holds the ID of the missing view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
