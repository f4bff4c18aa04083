/*
 * Maps the pop_menu_adapter_item layout to typed fields: an ImageView and a TextView under a
 * LinearLayout root. Inflation goes through bind, which finds both by id and throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class PopMenuAdapterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final TextView tvMenu;

    private PopMenuAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
            @NonNull TextView tvMenu) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.tvMenu = tvMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMenuAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMenuAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_menu_adapter_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMenuAdapterItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // iv_menu is checked before tv_menu, so when both are missing the exception names iv_menu.
        missingId: {
            id = R.id.iv_menu;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.tv_menu;
            TextView tvMenu = rootView.findViewById(id);
            if (tvMenu == null) {
                break missingId;
            }

            // Builds the binding only after both lookups returned views; the root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new PopMenuAdapterItemBinding((LinearLayout) rootView, ivMenu, tvMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
