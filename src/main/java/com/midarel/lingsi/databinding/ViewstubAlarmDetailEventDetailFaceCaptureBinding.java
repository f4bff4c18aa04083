/*
 * Keeps typed references to the views of the face-capture layout, so callers reach them without
 * looking them up again. Either inflate overload builds the tree from
 * R.layout.viewstub_alarm_detail_event_detail_face_capture and passes its root to bind. A caller
 * can also pass an already inflated root straight to bind. bind resolves nine child ids in a fixed
 * order and throws on the first one that is absent, so a binding object exists only when every
 * field is non-null.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ViewstubAlarmDetailEventDetailFaceCaptureBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot; bind casts the view it is
     * given to ShadowLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ShadowLayout rootView;

    /**
     * Like every public view field here, this is set once in the constructor, and bind has already
     * checked that it is non-null.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final FlexboxLayoutView flvIdentity;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ConstraintLayout llFaceDetail;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDescriptionTitle;

    @NonNull
    public final TextView tvIdentityTitle;

    /**
     * Private, so instances come only from bind, after each argument has passed its null check.
     */
    private ViewstubAlarmDetailEventDetailFaceCaptureBinding(@NonNull ShadowLayout rootView,
                                                             @NonNull Barrier barrier, @NonNull FlexboxLayoutView flvIdentity,
                                                             @NonNull ImageView ivClose, @NonNull ImageView ivExpand,
                                                             @NonNull ImageView ivPhoto, @NonNull ConstraintLayout llFaceDetail,
                                                             @NonNull TextView tvDescription,
                                                             @NonNull TextView tvDescriptionTitle,
                                                             @NonNull TextView tvIdentityTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.flvIdentity = flvIdentity;
        this.ivClose = ivClose;
        this.ivExpand = ivExpand;
        this.ivPhoto = ivPhoto;
        this.llFaceDetail = llFaceDetail;
        this.tvDescription = tvDescription;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.tvIdentityTitle = tvIdentityTitle;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, and the root
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params that suit
        // that parent, while the attaching is left to the caller's flag below.
        View root = inflater.inflate(R.layout.viewstub_alarm_detail_event_detail_face_capture, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailFaceCaptureBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this labelled block while id still holds the id that was
        // not found, so the code after the block reports it in one place.
        missingId:
        {
            // The lookups run in this fixed order, so when several views are absent only the first
            // in this order is reported.
            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.flv_identity;
            FlexboxLayoutView flvIdentity = rootView.findViewById(id);
            if (flvIdentity == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_expand;
            ImageView ivExpand = rootView.findViewById(id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.ll_face_detail;
            ConstraintLayout llFaceDetail = rootView.findViewById(id);
            if (llFaceDetail == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_description_title;
            TextView tvDescriptionTitle = rootView.findViewById(id);
            if (tvDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.tv_identity_title;
            TextView tvIdentityTitle = rootView.findViewById(id);
            if (tvIdentityTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the root is not a ShadowLayout.
            return new ViewstubAlarmDetailEventDetailFaceCaptureBinding((ShadowLayout) rootView, barrier,
                    flvIdentity, ivClose, ivExpand, ivPhoto, llFaceDetail, tvDescription, tvDescriptionTitle,
                    tvIdentityTitle);
        }
        // Example: if tv_description is absent, the six lookups before it pass and id equals
        // R.id.tv_description at the break. getResourceName then gives a package:type/entry name
        // ending in id/tv_description, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
