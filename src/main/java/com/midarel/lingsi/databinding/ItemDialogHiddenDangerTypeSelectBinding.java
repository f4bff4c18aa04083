/*
 * Binds one item_dialog_hidden_danger_type_select entry: a LinearLayout root containing a logo
 * image, a ShadowLayout and a title text. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves iv_logo, shadowLayout and tv_title in that order and returns a
 * binding only when all three exist. Otherwise it throws a NullPointerException whose message
 * carries the missing id's resource name.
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

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ItemDialogHiddenDangerTypeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView tvTitle;

    private ItemDialogHiddenDangerTypeSelectBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLogo, @NonNull ShadowLayout shadowLayout,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.shadowLayout = shadowLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogHiddenDangerTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogHiddenDangerTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still lets the root get layout params
        // from it. The manual addView below attaches the item only when asked.
        View root = inflater.inflate(R.layout.item_dialog_hidden_danger_type_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogHiddenDangerTypeSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // For example, a layout lacking only tv_title passes the logo and shadow checks. It then
        // breaks with id set to tv_title, so the message names tv_title.
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = (ImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.shadowLayout;
            // The view with id shadowLayout must be a ShadowLayout. Any other type throws
            // ClassCastException on this line before the null check runs.
            ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemDialogHiddenDangerTypeSelectBinding((LinearLayout) rootView, ivLogo,
                    shadowLayout, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
