/*
 * Wraps the item_include_text_title_nearly_device layout in a holder with eight public view
 * fields: the root ConstraintLayout, exposed both through getRoot and as includeTextTitleClRoot,
 * plus seven children found by ID. inflate builds the tree and always delegates to bind. bind
 * either returns a fully populated holder or throws, naming the first child it could not find.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.BoldTextView;

public final class ItemIncludeTextTitleNearlyDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself and does not look it up, so the two
     * references never differ.
     */
    @NonNull
    public final ConstraintLayout includeTextTitleClRoot;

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

    @NonNull
    public final RelativeLayout rlDeviceList;

    @NonNull
    public final TextView tvCount;

    private ItemIncludeTextTitleNearlyDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout includeTextTitleClRoot, @NonNull View includeTextTitleDivider,
            @NonNull ImageView includeTextTitleImvArrowsLeft,
            @NonNull TextView includeTextTitleTvSubtitle,
            @NonNull BoldTextView includeTextTitleTvTitle, @NonNull ImageView ivRightButton,
            @NonNull RelativeLayout rlDeviceList, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.includeTextTitleClRoot = includeTextTitleClRoot;
        this.includeTextTitleDivider = includeTextTitleDivider;
        this.includeTextTitleImvArrowsLeft = includeTextTitleImvArrowsLeft;
        this.includeTextTitleTvSubtitle = includeTextTitleTvSubtitle;
        this.includeTextTitleTvTitle = includeTextTitleTvTitle;
        this.ivRightButton = ivRightButton;
        this.rlDeviceList = rlDeviceList;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncludeTextTitleNearlyDeviceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root without container-derived layout params until
        // it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncludeTextTitleNearlyDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, and it throws a NullPointerException if
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.item_include_text_title_nearly_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncludeTextTitleNearlyDeviceBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it identifies exactly the view whose
        // lookup returned null.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any ID is checked. The second cast at the constructor call
            // then repeats on the same object.
            ConstraintLayout includeTextTitleClRoot = (ConstraintLayout) rootView;

            // The five header views are checked first, in the same order as the title-only layout
            // binding, then the device-list container and the count.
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

            id = R.id.rl_device_list;
            RelativeLayout rlDeviceList = rootView.findViewById(id);
            if (rlDeviceList == null) {
                break missingId;
            }

            // tvCount is checked last. With only it missing, the message names tv_count; a tree
            // lacking both rl_device_list and tv_count reports only rl_device_list.
            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            return new ItemIncludeTextTitleNearlyDeviceBinding((ConstraintLayout) rootView,
                    includeTextTitleClRoot, includeTextTitleDivider, includeTextTitleImvArrowsLeft,
                    includeTextTitleTvSubtitle, includeTextTitleTvTitle, ivRightButton,
                    rlDeviceList, tvCount);
        }
        // Only the first missing ID appears in the message, and the exception type is
        // NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
