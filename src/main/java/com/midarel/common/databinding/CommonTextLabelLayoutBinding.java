/*
 * Binds common_text_label_layout, a ConstraintLayout root holding a Barrier, TextViews, an
 * EditText, an ImageView and three plain Views. The inflate methods create the layout and hand its
 * root to bind. bind looks up all eight children in a fixed order and stops at the first one
 * missing. The binding then exposes the found views as final fields.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class CommonTextLabelLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper: it positions other views from its referenced views and draws
     * nothing itself, yet bind still requires it to be present.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView rightArrow;

    /**
     * Typed as a plain View, so callers need a cast to use any subclass behaviour.
     */
    @NonNull
    public final View switcher;

    @NonNull
    public final View topLine;

    /**
     * Typed as EditText, so the view at R.id.valueTv must be an EditText or a subclass; any other
     * class throws ClassCastException on lookup.
     */
    @NonNull
    public final EditText valueTv;

    private CommonTextLabelLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull View bottomLine, @NonNull TextView descTv,
            @NonNull TextView nameTv, @NonNull ImageView rightArrow, @NonNull View switcher,
            @NonNull View topLine, @NonNull EditText valueTv) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bottomLine = bottomLine;
        this.descTv = descTv;
        this.nameTv = nameTv;
        this.rightArrow = rightArrow;
        this.switcher = switcher;
        this.topLine = topLine;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTextLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTextLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is this layout's root, which bind
        // needs.
        View root = inflater.inflate(R.layout.common_text_label_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTextLabelLayoutBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so the error path can name it.
        int id;
        missingId: {
            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            // A break skips every later lookup, so with several views absent only the first in
            // this order is reported.
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bottomLine;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.descTv;
            TextView descTv = rootView.findViewById(id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.rightArrow;
            ImageView rightArrow = rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.switcher;
            View switcher = rootView.findViewById(id);
            if (switcher == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            // Checked last; if only this view is missing, the message names R.id.valueTv.
            id = R.id.valueTv;
            EditText valueTv = rootView.findViewById(id);
            if (valueTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the cast runs only after all eight lookups
            // succeed.
            return new CommonTextLabelLayoutBinding((ConstraintLayout) rootView, barrier, bottomLine,
                    descTv, nameTv, rightArrow, switcher, topLine, valueTv);
        }
        // The numeric id becomes its package:type/entry name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
