/*
 * Binds defalut_blank_layout, whose NestedScrollView root holds an ImageView and two TextViews.
 * The inflate methods create the layout and pass the root to bind. bind resolves the three
 * children in order and throws on the first missing id. The finished binding keeps direct
 * references so callers can set the image and texts without searching the tree.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class DefalutBlankLayoutBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvDesc;

    private DefalutBlankLayoutBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivLogo,
            @NonNull TextView tvAction, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvAction = tvAction;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DefalutBlankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefalutBlankLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns this layout's root because attachToRoot is false; the parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.defalut_blank_layout, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails, since addView is called on parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefalutBlankLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the exception names the right view.
        int id;
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                // Leaves the block at once; later ids are not checked.
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // The cast requires rootView to be a NestedScrollView, matching this layout's root.
            return new DefalutBlankLayoutBinding((NestedScrollView) rootView, ivLogo, tvAction,
                    tvDesc);
        }
        // Example: if iv_logo and tv_action exist but tv_desc does not, id is R.id.tv_desc and its
        // resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
