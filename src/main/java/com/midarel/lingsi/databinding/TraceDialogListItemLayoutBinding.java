/*
 * Binds a row layout that holds one ImageView and two date TextViews. Either inflate overload
 * builds the row and passes it to bind. bind looks up each child by ID in order and throws a
 * NullPointerException naming the first one missing.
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

/**
 * Instances are made only by bind through the private constructor, so all three child fields are
 * always non-null.
 */
public final class TraceDialogListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvDateBottom;

    @NonNull
    public final TextView tvDateTop;

    private TraceDialogListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto, @NonNull TextView tvDateBottom, @NonNull TextView tvDateTop) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvDateBottom = tvDateBottom;
        this.tvDateTop = tvDateTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TraceDialogListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraceDialogListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the row's own root. addView below attaches
        // it only when asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.trace_dialog_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TraceDialogListItemLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the throw below can name whichever view was absent.
        int id;
        missingId: {
            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_date_bottom;
            TextView tvDateBottom = rootView.findViewById(id);
            if (tvDateBottom == null) {
                break missingId;
            }

            // The last of three checks. For example, with iv_photo and tv_date_bottom present but
            // this view absent, the error names tv_date_top.
            id = R.id.tv_date_top;
            TextView tvDateTop = rootView.findViewById(id);
            if (tvDateTop == null) {
                break missingId;
            }

            // The cast requires the row root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new TraceDialogListItemLayoutBinding((LinearLayout) rootView, ivPhoto,
                    tvDateBottom, tvDateTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
