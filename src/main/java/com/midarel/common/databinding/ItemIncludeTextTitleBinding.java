/*
 * Inflates the item_include_text_title layout, or wraps an already inflated tree of it, and
 * exposes its ConstraintLayout root plus five child views as typed final fields. Both inflate
 * overloads end in bind, the only caller of the private constructor. bind either returns a holder
 * whose views are all non-null or throws.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.BoldTextView;

public final class ItemIncludeTextTitleBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and handed out through getRoot, whose ConstraintLayout
     * return type spares callers a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View includeTextTitleDivider;

    @NonNull
    public final ImageView includeTextTitleImvArrowsLeft;

    @NonNull
    public final TextView includeTextTitleTvSubtitle;

    @NonNull
    public final BoldTextView includeTextTitleTvTitle;

    @NonNull
    public final ImageView ivRightButton;

    private ItemIncludeTextTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull View includeTextTitleDivider, @NonNull ImageView includeTextTitleImvArrowsLeft,
            @NonNull TextView includeTextTitleTvSubtitle, @NonNull BoldTextView includeTextTitleTvTitle,
            @NonNull ImageView ivRightButton) {
        this.rootView = rootView;
        this.includeTextTitleDivider = includeTextTitleDivider;
        this.includeTextTitleImvArrowsLeft = includeTextTitleImvArrowsLeft;
        this.includeTextTitleTvSubtitle = includeTextTitleTvSubtitle;
        this.includeTextTitleTvTitle = includeTextTitleTvTitle;
        this.ivRightButton = ivRightButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncludeTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot derive layout params for the root from a container,
        // so the root's XML layout attributes are not applied until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncludeTextTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout params for the root, but
        // attaching is always left false here and done by addView below. That means attachToParent
        // true with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_include_text_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncludeTextTitleBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and reassigned before each lookup, so after any
        // break it still holds the ID that was not found.
        int id;
        missingId: {
            // Checks run in the order written: if both the divider and the arrows-left view are
            // missing, only include_text_title_divider is reported.
            id = R.id.include_text_title_divider;
            View includeTextTitleDivider = rootView.findViewById(id);
            if (includeTextTitleDivider == null) {
                break missingId;
            }

            id = R.id.include_text_title_imv_arrows_left;
            ImageView includeTextTitleImvArrowsLeft = rootView.findViewById(id);
            if (includeTextTitleImvArrowsLeft == null) {
                break missingId;
            }

            id = R.id.include_text_title_tv_subtitle;
            TextView includeTextTitleTvSubtitle = rootView.findViewById(id);
            if (includeTextTitleTvSubtitle == null) {
                break missingId;
            }

            id = R.id.include_text_title_tv_title;
            BoldTextView includeTextTitleTvTitle = rootView.findViewById(id);
            if (includeTextTitleTvTitle == null) {
                break missingId;
            }

            id = R.id.iv_right_button;
            ImageView ivRightButton = rootView.findViewById(id);
            if (ivRightButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException, after all five lookups have passed.
            return new ItemIncludeTextTitleBinding((ConstraintLayout) rootView,
                    includeTextTitleDivider, includeTextTitleImvArrowsLeft,
                    includeTextTitleTvSubtitle, includeTextTitleTvTitle, ivRightButton);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name, so a missing arrows-left view yields a message ending in
        // include_text_title_imv_arrows_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
