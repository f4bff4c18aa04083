/*
 * Binds blank_deploy_record_content_search, a LinearLayout root with an ImageView and a TextView
 * inside. inflate creates the layout and hands the root to bind. bind checks the two children by
 * id and also exposes the root itself as llRoot. A missing child ends in a NullPointerException
 * naming its id.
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

public final class BlankDeployRecordContentSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNoContent;

    /**
     * The same object as the root, as bind shows, so it and getRoot always return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvNoContentDesc;

    private BlankDeployRecordContentSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivNoContent, @NonNull LinearLayout llRoot,
            @NonNull TextView tvNoContentDesc) {
        this.rootView = rootView;
        this.ivNoContent = ivNoContent;
        this.llRoot = llRoot;
        this.tvNoContentDesc = tvNoContentDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlankDeployRecordContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlankDeployRecordContentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation makes the call return this layout's root; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.blank_deploy_record_content_search, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlankDeployRecordContentSearchBinding bind(@NonNull View rootView) {
        // Remembers the id of the current lookup for the error message.
        int id;
        missingId: {
            id = R.id.iv_no_content;
            ImageView ivNoContent = rootView.findViewById(id);
            if (ivNoContent == null) {
                break missingId;
            }

            // No lookup or null check for llRoot: it is rootView under another name, so it cannot
            // be missing, and id keeps its previous value across this step.
            LinearLayout llRoot = (LinearLayout) rootView;

            // If this view is absent, id names it, not the root, because id was not changed for
            // llRoot.
            id = R.id.tv_no_content_desc;
            TextView tvNoContentDesc = rootView.findViewById(id);
            if (tvNoContentDesc == null) {
                break missingId;
            }

            return new BlankDeployRecordContentSearchBinding((LinearLayout) rootView, ivNoContent,
                    llRoot, tvNoContentDesc);
        }
        // The unresolved id is turned into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
