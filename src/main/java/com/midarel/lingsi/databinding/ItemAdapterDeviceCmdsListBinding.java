/*
 * Holds typed references to the command image and command text of one list row, found once under a
 * LinearLayout root. inflate builds the row from its layout and hands it to bind, which can also
 * wrap a view tree built elsewhere.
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
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterDeviceCmdsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCmd;

    @NonNull
    public final TextView tvCmd;

    /**
     * Private, so every instance comes from bind after both child views were found non-null.
     */
    private ItemAdapterDeviceCmdsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCmd,
            @NonNull TextView tvCmd) {
        this.rootView = rootView;
        this.ivCmd = ivCmd;
        this.tvCmd = tvCmd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterDeviceCmdsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterDeviceCmdsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root, but attaching
        // stays false here and is done by hand below.
        View root = inflater.inflate(R.layout.item_adapter_device_cmds_list, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterDeviceCmdsListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id on the first view
        // not found. For example, if iv_cmd exists but tv_cmd does not, the message names tv_cmd.
        missingId: {
            id = R.id.iv_cmd;
            ImageView ivCmd = rootView.findViewById(id);
            if (ivCmd == null) {
                break missingId;
            }

            id = R.id.tv_cmd;
            TextView tvCmd = rootView.findViewById(id);
            if (tvCmd == null) {
                break missingId;
            }

            return new ItemAdapterDeviceCmdsListBinding((LinearLayout) rootView, ivCmd, tvCmd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
