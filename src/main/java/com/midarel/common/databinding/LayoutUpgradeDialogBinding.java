/*
 * Binds the layout_upgrade_dialog layout, giving typed access to its RelativeLayout root, six
 * TextViews and five plain Views. inflate builds the tree and passes the new root to bind. bind
 * looks up the eleven ids in a fixed order and builds the binding only when all are found. The
 * first absent id ends the search and is named in a NullPointerException; otherwise each field is
 * set once by the private constructor and stays non-null.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class LayoutUpgradeDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvUpgradeCancel;

    @NonNull
    public final TextView tvUpgradeConfirm;

    @NonNull
    public final TextView tvUpgradeFeature;

    @NonNull
    public final TextView tvUpgradeInfo;

    @NonNull
    public final TextView tvUpgradeInfoUrl;

    @NonNull
    public final TextView tvUpgradeTitle;

    /**
     * The five line fields are typed View, so any view class under these ids satisfies bind
     * without a narrowing cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    private LayoutUpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvUpgradeCancel,
            @NonNull TextView tvUpgradeConfirm, @NonNull TextView tvUpgradeFeature, @NonNull TextView tvUpgradeInfo,
            @NonNull TextView tvUpgradeInfoUrl, @NonNull TextView tvUpgradeTitle, @NonNull View viewLine,
            @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4) {
        this.rootView = rootView;
        this.tvUpgradeCancel = tvUpgradeCancel;
        this.tvUpgradeConfirm = tvUpgradeConfirm;
        this.tvUpgradeFeature = tvUpgradeFeature;
        this.tvUpgradeInfo = tvUpgradeInfo;
        this.tvUpgradeInfoUrl = tvUpgradeInfoUrl;
        this.tvUpgradeTitle = tvUpgradeTitle;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
    }

    /**
     * Returns the RelativeLayout root, the same object bind received and cast, so its type matches
     * that cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attach; the returned root is detached and has to be added
        // to a container or window by the caller before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the inflated RelativeLayout rather than the parent,
        // which is the view bind searches.
        View root = inflater.inflate(R.layout.layout_upgrade_dialog, parent, false);
        // attachToParent true with a null parent throws NullPointerException here, after inflation
        // has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUpgradeDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error below.
        int id;
        // If, say, tv_upgrade_confirm and view_line3 are both missing, the break happens at
        // tv_upgrade_confirm and the later ids are never looked up, so restoring one missing view
        // can reveal the next on the following run.
        missingId: {
            id = R.id.tv_upgrade_cancel;
            TextView tvUpgradeCancel = rootView.findViewById(id);
            if (tvUpgradeCancel == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_confirm;
            TextView tvUpgradeConfirm = rootView.findViewById(id);
            if (tvUpgradeConfirm == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_feature;
            TextView tvUpgradeFeature = rootView.findViewById(id);
            if (tvUpgradeFeature == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_info;
            TextView tvUpgradeInfo = rootView.findViewById(id);
            if (tvUpgradeInfo == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_info_url;
            TextView tvUpgradeInfoUrl = rootView.findViewById(id);
            if (tvUpgradeInfoUrl == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_title;
            TextView tvUpgradeTitle = rootView.findViewById(id);
            if (tvUpgradeTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line1;
            View viewLine1 = rootView.findViewById(id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = rootView.findViewById(id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.view_line3;
            View viewLine3 = rootView.findViewById(id);
            if (viewLine3 == null) {
                break missingId;
            }

            id = R.id.view_line4;
            View viewLine4 = rootView.findViewById(id);
            if (viewLine4 == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; the five line Views
            // would still compile if swapped, since they share a type, and would then refer to the
            // wrong views.
            return new LayoutUpgradeDialogBinding((RelativeLayout) rootView, tvUpgradeCancel, tvUpgradeConfirm,
                    tvUpgradeFeature, tvUpgradeInfo, tvUpgradeInfoUrl, tvUpgradeTitle, viewLine, viewLine1, viewLine2,
                    viewLine3, viewLine4);
        }
        // Resolves whichever id triggered the break, giving a readable message such as one ending
        // in id/view_line2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
