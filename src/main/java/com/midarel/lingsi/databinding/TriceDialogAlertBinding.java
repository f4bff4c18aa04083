/*
 * Binds trice_dialog_alert, a LinearLayout root holding a cancel ImageView, a RelativeLayout
 * container, a RecyclerView and a title TextView. Inflation passes the tree to bind. bind checks
 * the four children by ID in a fixed order and throws, naming the first one missing.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

/**
 * The constructor is private, so only bind creates instances, and only after every child lookup
 * has succeeded.
 */
public final class TriceDialogAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvTitle;

    private TriceDialogAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel, @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.rlContent = rlContent;
        this.rvContent = rvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TriceDialogAlertBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from inflation and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TriceDialogAlertBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is this layout's root. Attaching happens
        // below only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.trice_dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TriceDialogAlertBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, which the throw uses to name the absent view.
        int id;
        missingId: {
            // Checked first, so if several children are absent, iv_cancel is the one reported.
            id = R.id.iv_cancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = rootView.findViewById(id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TriceDialogAlertBinding((LinearLayout) rootView, ivCancel, rlContent,
                    rvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
