/*
 * Binds the adapter_image_list_item layout, whose FrameLayout root holds a SuperCheckBox, a nested
 * FrameLayout, an ImageView, a CustomRoundAngleImageView and a plain View. The inflate methods
 * create the layout and pass its root to bind. bind resolves all five children by id in a fixed
 * order and stops at the first one it cannot find. Each resolved view goes into a public final
 * field, so code holding one binding per item view can reuse it without repeated lookups.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.imagepicker.view.SuperCheckBox;
import com.midarel.common.widgets.CustomRoundAngleImageView;

public final class AdapterImageListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SuperCheckBox cbCheck;

    @NonNull
    public final FrameLayout checkView;

    @NonNull
    public final ImageView circleSelect;

    @NonNull
    public final CustomRoundAngleImageView ivThumb;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View mask;

    private AdapterImageListItemBinding(@NonNull FrameLayout rootView,
            @NonNull SuperCheckBox cbCheck, @NonNull FrameLayout checkView,
            @NonNull ImageView circleSelect, @NonNull CustomRoundAngleImageView ivThumb,
            @NonNull View mask) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.checkView = checkView;
        this.circleSelect = circleSelect;
        this.ivThumb = ivThumb;
        this.mask = mask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterImageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is this layout's root; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.adapter_image_list_item, parent, false);
        // A true value requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterImageListItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the error path can report the first one that
        // failed.
        int id;
        missingId: {
            id = R.id.cb_check;
            // findViewById searches rootView and its descendants, and the result is assigned to
            // the declared type with an implicit cast, so a view with this id but an unrelated
            // class fails with ClassCastException rather than the missing-view error.
            SuperCheckBox cbCheck = rootView.findViewById(id);
            if (cbCheck == null) {
                break missingId;
            }

            // Order matters only for the message: if checkView and mask are both absent, the error
            // names checkView because it is checked first.
            id = R.id.checkView;
            FrameLayout checkView = rootView.findViewById(id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.circle_select;
            ImageView circleSelect = rootView.findViewById(id);
            if (circleSelect == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            CustomRoundAngleImageView ivThumb = rootView.findViewById(id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = rootView.findViewById(id);
            if (mask == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, matching the type getRoot declares.
            return new AdapterImageListItemBinding((FrameLayout) rootView, cbCheck, checkView,
                    circleSelect, ivThumb, mask);
        }
        // The failing id becomes its full resource name, which the NullPointerException carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
