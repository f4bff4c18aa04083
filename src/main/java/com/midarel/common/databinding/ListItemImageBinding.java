/*
 * Binds the list_item_image layout: a RelativeLayout root with three ImageViews, a
 * CustomRoundAngleImageView, a LinearLayout and a TextView. inflate creates the root and passes it
 * to bind. bind looks up the six ids in declaration order and builds the binding once all are
 * present. An absent view stops the lookups and the thrown exception names it; otherwise every
 * field is final and non-null after construction.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.CustomRoundAngleImageView;

/**
 * Exposes views only and sets no listeners, text or visibility on them; that is left to the code
 * holding the binding.
 */
public final class ListItemImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final ImageView ivImageAdd;

    @NonNull
    public final CustomRoundAngleImageView ivImg;

    @NonNull
    public final ImageView ivRecordPlay;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final TextView tvAddContent;

    /**
     * Called only from bind with views already found; the parameter order follows the field order.
     */
    private ListItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageDelete,
            @NonNull ImageView ivImageAdd, @NonNull CustomRoundAngleImageView ivImg, @NonNull ImageView ivRecordPlay,
            @NonNull LinearLayout llAdd, @NonNull TextView tvAddContent) {
        this.rootView = rootView;
        this.imageDelete = imageDelete;
        this.ivImageAdd = ivImageAdd;
        this.ivImg = ivImg;
        this.ivRecordPlay = ivRecordPlay;
        this.llAdd = llAdd;
        this.tvAddContent = tvAddContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params that depend on one are not generated for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching lets inflate return the item's RelativeLayout, which bind needs, instead
        // of the parent.
        View root = inflater.inflate(R.layout.list_item_image, parent, false);
        // parent must be non-null on this branch; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemImageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error below.
        int id;
        // For example, if ll_add is missing, the first four lookups succeed, id ends as
        // R.id.ll_add, and tv_add_content is never searched.
        missingId: {
            id = R.id.image_delete;
            ImageView imageDelete = rootView.findViewById(id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.iv_image_add;
            ImageView ivImageAdd = rootView.findViewById(id);
            if (ivImageAdd == null) {
                break missingId;
            }

            id = R.id.iv_img;
            // The CustomRoundAngleImageView type is enforced by the implicit cast on assignment,
            // so an ordinary ImageView under iv_img throws ClassCastException rather than taking
            // the missing-view path.
            CustomRoundAngleImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_record_play;
            ImageView ivRecordPlay = rootView.findViewById(id);
            if (ivRecordPlay == null) {
                break missingId;
            }

            id = R.id.ll_add;
            LinearLayout llAdd = rootView.findViewById(id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.tv_add_content;
            TextView tvAddContent = rootView.findViewById(id);
            if (tvAddContent == null) {
                break missingId;
            }

            // The RelativeLayout cast is checked only after all six lookups pass, so a wrong root
            // type shows up only once no view is missing.
            return new ListItemImageBinding((RelativeLayout) rootView, imageDelete, ivImageAdd, ivImg, ivRecordPlay,
                    llAdd, tvAddContent);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
