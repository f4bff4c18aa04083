/*
 * Gives typed access to the views of the adapter_folder_list_item layout: two ImageViews and two
 * TextViews under a LinearLayout root. Callers either inflate the layout through an inflate
 * method, which hands the new root to bind, or call bind directly on a view already inflated from
 * that layout. bind looks up each child once, in a fixed order, and the binding keeps the results
 * in final fields, so later access needs no search.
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

public final class AdapterFolderListItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivFolderCheck;

    @NonNull
    public final TextView tvFolderName;

    @NonNull
    public final TextView tvImageCount;

    private AdapterFolderListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
            @NonNull ImageView ivFolderCheck, @NonNull TextView tvFolderName,
            @NonNull TextView tvImageCount) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivFolderCheck = ivFolderCheck;
        this.tvFolderName = tvFolderName;
        this.tvImageCount = tvImageCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterFolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for the root from
        // the layout's attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFolderListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attachToRoot
        // is false so the call returns the layout's own root, which bind needs, rather than the
        // parent.
        View root = inflater.inflate(R.layout.adapter_folder_list_item, parent, false);
        // Attaching happens here, after inflation, so a true attachToParent needs a non-null
        // parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFolderListItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a view is missing, it still holds the id that
        // failed once the block is left.
        int id;
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                // Jumps past the return to the error path; for example, if iv_cover is found but
                // iv_folder_check is not, id is R.id.iv_folder_check and the message names that
                // resource.
                break missingId;
            }

            id = R.id.iv_folder_check;
            ImageView ivFolderCheck = rootView.findViewById(id);
            if (ivFolderCheck == null) {
                break missingId;
            }

            id = R.id.tv_folder_name;
            TextView tvFolderName = rootView.findViewById(id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.tv_image_count;
            TextView tvImageCount = rootView.findViewById(id);
            if (tvImageCount == null) {
                break missingId;
            }

            // The cast assumes rootView is the LinearLayout root of this layout; any other root
            // type throws ClassCastException here, even after all four lookups succeed.
            return new AdapterFolderListItemBinding((LinearLayout) rootView, ivCover,
                    ivFolderCheck, tvFolderName, tvImageCount);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
