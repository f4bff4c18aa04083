/*
 * Inflates item_no_content and holds its LinearLayout root, also exposed as icNoContent, with an
 * ImageView and a TextView found inside it.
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

public final class ItemNoContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root itself, the same object getRoot returns; bind takes it by cast, not by
     * ID.
     */
    @NonNull
    public final LinearLayout icNoContent;

    @NonNull
    public final ImageView noContent;

    @NonNull
    public final TextView noContentTip;

    private ItemNoContentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout icNoContent, @NonNull ImageView noContent,
            @NonNull TextView noContentTip) {
        this.rootView = rootView;
        this.icNoContent = icNoContent;
        this.noContent = noContent;
        this.noContentTip = noContentTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_no_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoContentBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the code after the block knows which ID failed.
        int id;
        missingId: {
            // Cast before the lookups, so a root that is not a LinearLayout fails with
            // ClassCastException even when both children exist.
            LinearLayout icNoContent = (LinearLayout) rootView;

            id = R.id.no_content;
            ImageView noContent = rootView.findViewById(id);
            if (noContent == null) {
                break missingId;
            }

            // Checked only after no_content was found; if both are missing, the message names
            // no_content.
            id = R.id.no_content_tip;
            TextView noContentTip = rootView.findViewById(id);
            if (noContentTip == null) {
                break missingId;
            }

            return new ItemNoContentBinding((LinearLayout) rootView, icNoContent, noContent,
                    noContentTip);
        }
        // The resource name is resolved through the root's Resources, so the message shows the
        // ID's name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
