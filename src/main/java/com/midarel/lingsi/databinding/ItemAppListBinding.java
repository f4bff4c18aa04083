/*
 * Gives typed access to the app icon and app name views of one item_app_list row, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds the two children by id and throws
 * a NullPointerException naming the first one that is absent.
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

public final class ItemAppListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivApp;

    @NonNull
    public final TextView tvAppName;

    private ItemAppListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivApp,
            @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.ivApp = ivApp;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached row: the same as calling the three-argument overload with a null
     * parent and no attachment.
     */
    @NonNull
    public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // If iv_app is missing, the block is left at once. id then still holds iv_app when the
        // resource name is read below, and tv_app_name is never looked up.
        missingId: {
            id = R.id.iv_app;
            ImageView ivApp = (ImageView) rootView.findViewById(id);
            if (ivApp == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = (TextView) rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other root type throws ClassCastException here
            // rather than the NullPointerException used for missing children.
            return new ItemAppListBinding((LinearLayout) rootView, ivApp, tvAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
