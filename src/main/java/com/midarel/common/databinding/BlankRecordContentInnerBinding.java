/*
 * Binds blank_record_content_inner, a LinearLayout root holding an ImageView and a TextView. The
 * inflate overloads create the layout and delegate to bind. bind resolves both children by id and
 * reuses the root as llRoot. bind throws if either child is absent.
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

public final class BlankRecordContentInnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNoContent;

    /**
     * Not looked up by id; bind assigns the root here, so it is the same view getRoot returns.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvNoContentDesc;

    private BlankRecordContentInnerBinding(@NonNull LinearLayout rootView,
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
    public static BlankRecordContentInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching; the caller adds the root later if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlankRecordContentInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind expects.
        View root = inflater.inflate(R.layout.blank_record_content_inner, parent, false);
        if (attachToParent) {
            // Calling addView on parent means a true flag requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlankRecordContentInnerBinding bind(@NonNull View rootView) {
        // Set before each lookup so a break leaves the failing id behind.
        int id;
        missingId: {
            id = R.id.iv_no_content;
            ImageView ivNoContent = rootView.findViewById(id);
            if (ivNoContent == null) {
                break missingId;
            }

            // Casting the root cannot fail a lookup, so there is no break on this step; a
            // non-LinearLayout root throws ClassCastException instead.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_no_content_desc;
            TextView tvNoContentDesc = rootView.findViewById(id);
            if (tvNoContentDesc == null) {
                break missingId;
            }

            // The root is passed twice, once as the binding's root and once as llRoot.
            return new BlankRecordContentInnerBinding((LinearLayout) rootView, ivNoContent, llRoot,
                    tvNoContentDesc);
        }
        // For example, if tv_no_content_desc is missing, id still holds R.id.tv_no_content_desc
        // and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
