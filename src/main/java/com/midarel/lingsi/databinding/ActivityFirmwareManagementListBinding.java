/*
 * Gives typed, non-null access to the views of the firmware management list layout, so callers
 * skip repeated id lookups. A caller either inflates the layout, which then passes through bind,
 * or calls bind on a view that is already inflated. bind resolves each required id once. It either
 * returns a fully populated instance or throws, naming the first id it could not find. The nested
 * toolbar is exposed as its own binding object, not as a raw view.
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

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;

/**
 * Only bind creates instances, and it does so after every lookup has succeeded, so each public
 * field is non-null for as long as the binding exists.
 */
public final class ActivityFirmwareManagementListBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding for the included toolbar, built from the view with id in_title instead of being
     * stored as a plain view.
     */
    @NonNull
    public final ToolbarCommonBinding inTitle;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RecyclerView rvFirmwareList;

    @NonNull
    public final TextView tvFirmwareTime;

    @NonNull
    public final TextView tvFirmwareVersion;

    private ActivityFirmwareManagementListBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ToolbarCommonBinding inTitle, @NonNull ImageView ivCheck,
                                                  @NonNull RecyclerView rvFirmwareList, @NonNull TextView tvFirmwareTime,
                                                  @NonNull TextView tvFirmwareVersion) {
        this.rootView = rootView;
        this.inTitle = inTitle;
        this.ivCheck = ivCheck;
        this.rvFirmwareList = rvFirmwareList;
        this.tvFirmwareTime = tvFirmwareTime;
        this.tvFirmwareVersion = tvFirmwareVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirmwareManagementListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirmwareManagementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only to build layout params. Attaching is
        // done separately by addView below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_firmware_management_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirmwareManagementListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // A break from this block skips the return and lands on the throw. For example, a layout
        // lacking tv_firmware_time leaves id at R.id.tv_firmware_time.
        missingId:
        {
            View inTitle = rootView.findViewById(id = R.id.in_title);
            // When in_title is absent, the if body is skipped and control falls out of the block
            // to the throw, with id still set to R.id.in_title.
            if (inTitle != null) {
                ToolbarCommonBinding binding_inTitle = ToolbarCommonBinding.bind(inTitle);
                ImageView ivCheck = rootView.findViewById(id = R.id.iv_check);
                if (ivCheck == null) {
                    break missingId;
                }

                RecyclerView rvFirmwareList = rootView.findViewById(id = R.id.rv_firmware_list);
                if (rvFirmwareList == null) {
                    break missingId;
                }

                TextView tvFirmwareTime = rootView.findViewById(id = R.id.tv_firmware_time);
                if (tvFirmwareTime == null) {
                    break missingId;
                }

                TextView tvFirmwareVersion = rootView.findViewById(id = R.id.tv_firmware_version);
                if (tvFirmwareVersion == null) {
                    break missingId;
                }

                // The cast assumes the layout's root element is a LinearLayout; any other root
                // type throws ClassCastException here.
                return new ActivityFirmwareManagementListBinding((LinearLayout) rootView, binding_inTitle,
                        ivCheck, rvFirmwareList, tvFirmwareTime, tvFirmwareVersion);
            }
        }
        // getResourceName yields the qualified name in package:type/entry form, so the message
        // ends with something like :id/iv_check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
