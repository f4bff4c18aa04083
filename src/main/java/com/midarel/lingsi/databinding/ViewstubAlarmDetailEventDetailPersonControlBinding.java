/*
 * Keeps typed references to twenty-seven child views of the person-control layout under a
 * ShadowLayout root. Either inflate overload builds the tree from
 * R.layout.viewstub_alarm_detail_event_detail_person_control and passes its root to bind, or a
 * caller passes an inflated root to bind directly. bind looks up each of the twenty-seven ids in
 * the order the fields are declared and stops at the first one that is absent. It then throws a
 * NullPointerException naming that id, so a returned binding never holds a null view. The object
 * only stores references; setting text, images or visibility is left to callers.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ViewstubAlarmDetailEventDetailPersonControlBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; bind casts the view it receives to ShadowLayout, so a
     * layout with any other top element fails there.
     */
    @NonNull
    private final ShadowLayout rootView;

    /**
     * Found by looking for R.id.barrier only inside this root, so the same id name in the
     * face-capture layout does not clash with it.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * This and clFaceControlDetail are two separate ConstraintLayouts, each found by its own id;
     * bind requires both to exist in the tree.
     */
    @NonNull
    public final ConstraintLayout clFaceCaptureDetail;

    @NonNull
    public final ConstraintLayout clFaceControlDetail;

    @NonNull
    public final FlexboxLayoutView flvIdentity;

    /**
     * ivPhoto1 and ivPhoto2 are found independently of rlPhoto1 and rlPhoto2; bind does not check
     * how the image views and the relative layouts are nested.
     */
    @NonNull
    public final ImageView ivPhoto1;

    @NonNull
    public final ImageView ivPhoto2;

    @NonNull
    public final RelativeLayout rlPhoto1;

    @NonNull
    public final RelativeLayout rlPhoto2;

    @NonNull
    public final TextView tvCard;

    @NonNull
    public final TextView tvCardTitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDescriptionTitle;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvGenderTitle;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final TextView tvPeopleDbname;

    @NonNull
    public final TextView tvPeopleDbnameTitle;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvPercentContent;

    @NonNull
    public final TextView tvTarget;

    /**
     * The field name follows the id tv_target_contorl exactly; the lookup in bind uses only
     * R.id.tv_target_contorl, so renaming the field alone does not change which view is found.
     */
    @NonNull
    public final TextView tvTargetContorl;

    @NonNull
    public final TextView tvViewRecord;

    /**
     * viewLine, viewTag1 and viewTag2 are held as plain View, so only base View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewTag1;

    @NonNull
    public final View viewTag2;

    /**
     * Private; bind is its only caller, and it passes the twenty-seven views in declaration order
     * after each has passed its null check.
     */
    private ViewstubAlarmDetailEventDetailPersonControlBinding(@NonNull ShadowLayout rootView,
                                                               @NonNull Barrier barrier,
                                                               @NonNull ConstraintLayout clFaceCaptureDetail,
                                                               @NonNull ConstraintLayout clFaceControlDetail,
                                                               @NonNull FlexboxLayoutView flvIdentity,
                                                               @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
                                                               @NonNull RelativeLayout rlPhoto1,
                                                               @NonNull RelativeLayout rlPhoto2, @NonNull TextView tvCard,
                                                               @NonNull TextView tvCardTitle,
                                                               @NonNull TextView tvDescription,
                                                               @NonNull TextView tvDescriptionTitle,
                                                               @NonNull TextView tvGender,
                                                               @NonNull TextView tvGenderTitle,
                                                               @NonNull TextView tvMobile, @NonNull TextView tvName,
                                                               @NonNull TextView tvNameTitle,
                                                               @NonNull TextView tvPeopleDbname,
                                                               @NonNull TextView tvPeopleDbnameTitle,
                                                               @NonNull TextView tvPercent,
                                                               @NonNull TextView tvPercentContent,
                                                               @NonNull TextView tvTarget,
                                                               @NonNull TextView tvTargetContorl,
                                                               @NonNull TextView tvViewRecord, @NonNull View viewLine,
                                                               @NonNull View viewTag1, @NonNull View viewTag2) {
        // Only stores references; no view is read, changed or configured during construction.
        this.rootView = rootView;
        this.barrier = barrier;
        this.clFaceCaptureDetail = clFaceCaptureDetail;
        this.clFaceControlDetail = clFaceControlDetail;
        this.flvIdentity = flvIdentity;
        this.ivPhoto1 = ivPhoto1;
        this.ivPhoto2 = ivPhoto2;
        this.rlPhoto1 = rlPhoto1;
        this.rlPhoto2 = rlPhoto2;
        this.tvCard = tvCard;
        this.tvCardTitle = tvCardTitle;
        this.tvDescription = tvDescription;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.tvGender = tvGender;
        this.tvGenderTitle = tvGenderTitle;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvPeopleDbname = tvPeopleDbname;
        this.tvPeopleDbnameTitle = tvPeopleDbnameTitle;
        this.tvPercent = tvPercent;
        this.tvPercentContent = tvPercentContent;
        this.tvTarget = tvTarget;
        this.tvTargetContorl = tvTargetContorl;
        this.tvViewRecord = tvViewRecord;
        this.viewLine = viewLine;
        this.viewTag1 = viewTag1;
        this.viewTag2 = viewTag2;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        // Returns the same ShadowLayout that bind received, so callers add or show this view
        // rather than any inner container.
        return rootView;
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailPersonControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewstubAlarmDetailEventDetailPersonControlBinding inflate(@NonNull LayoutInflater inflater,
                                                                             @Nullable ViewGroup parent,
                                                                             boolean attachToParent) {
        // parent is used only to build layout params here, because attaching is done below
        // according to attachToParent.
        View root = inflater.inflate(R.layout.viewstub_alarm_detail_event_detail_person_control, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException on this line.
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as a root passed to bind
        // directly.
        return bind(root);
    }

    /**
     * Accepts any view tree that holds all twenty-seven ids under a ShadowLayout root, and
     * inflates nothing itself.
     */
    @NonNull
    public static ViewstubAlarmDetailEventDetailPersonControlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block with id still set to the id that was not
        // found, so the error after the block is built in one place.
        missingId:
        {
            // Order matters for reporting: when several ids are absent, only the earliest one in
            // this sequence appears in the exception.
            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.cl_face_capture_detail;
            ConstraintLayout clFaceCaptureDetail = rootView.findViewById(id);
            if (clFaceCaptureDetail == null) {
                break missingId;
            }

            id = R.id.cl_face_control_detail;
            ConstraintLayout clFaceControlDetail = rootView.findViewById(id);
            if (clFaceControlDetail == null) {
                break missingId;
            }

            id = R.id.flv_identity;
            FlexboxLayoutView flvIdentity = rootView.findViewById(id);
            if (flvIdentity == null) {
                break missingId;
            }

            // The two photo ids are checked before the two relative layouts, so an absent
            // iv_photo2 is reported even if rl_photo1 is also absent.
            id = R.id.iv_photo1;
            ImageView ivPhoto1 = rootView.findViewById(id);
            if (ivPhoto1 == null) {
                break missingId;
            }

            id = R.id.iv_photo2;
            ImageView ivPhoto2 = rootView.findViewById(id);
            if (ivPhoto2 == null) {
                break missingId;
            }

            id = R.id.rl_photo1;
            RelativeLayout rlPhoto1 = rootView.findViewById(id);
            if (rlPhoto1 == null) {
                break missingId;
            }

            id = R.id.rl_photo2;
            RelativeLayout rlPhoto2 = rootView.findViewById(id);
            if (rlPhoto2 == null) {
                break missingId;
            }

            id = R.id.tv_card;
            TextView tvCard = rootView.findViewById(id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            TextView tvCardTitle = rootView.findViewById(id);
            if (tvCardTitle == null) {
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

            id = R.id.tv_gender;
            TextView tvGender = rootView.findViewById(id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_gender_title;
            TextView tvGenderTitle = rootView.findViewById(id);
            if (tvGenderTitle == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_title;
            TextView tvNameTitle = rootView.findViewById(id);
            if (tvNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_people_dbname;
            TextView tvPeopleDbname = rootView.findViewById(id);
            if (tvPeopleDbname == null) {
                break missingId;
            }

            id = R.id.tv_people_dbname_title;
            TextView tvPeopleDbnameTitle = rootView.findViewById(id);
            if (tvPeopleDbnameTitle == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView tvPercent = rootView.findViewById(id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tv_percent_content;
            TextView tvPercentContent = rootView.findViewById(id);
            if (tvPercentContent == null) {
                break missingId;
            }

            id = R.id.tv_target;
            TextView tvTarget = rootView.findViewById(id);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.tv_target_contorl;
            TextView tvTargetContorl = rootView.findViewById(id);
            if (tvTargetContorl == null) {
                break missingId;
            }

            id = R.id.tv_view_record;
            TextView tvViewRecord = rootView.findViewById(id);
            if (tvViewRecord == null) {
                break missingId;
            }

            // The last three lookups return plain View, so any element type in the layout
            // satisfies them.
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_tag1;
            View viewTag1 = rootView.findViewById(id);
            if (viewTag1 == null) {
                break missingId;
            }

            id = R.id.view_tag2;
            View viewTag2 = rootView.findViewById(id);
            if (viewTag2 == null) {
                break missingId;
            }

            // Reached only after all twenty-seven lookups succeed; the cast throws
            // ClassCastException if the root is not a ShadowLayout.
            return new ViewstubAlarmDetailEventDetailPersonControlBinding((ShadowLayout) rootView, barrier,
                    clFaceCaptureDetail, clFaceControlDetail, flvIdentity, ivPhoto1, ivPhoto2, rlPhoto1, rlPhoto2,
                    tvCard, tvCardTitle, tvDescription, tvDescriptionTitle, tvGender, tvGenderTitle, tvMobile,
                    tvName, tvNameTitle, tvPeopleDbname, tvPeopleDbnameTitle, tvPercent, tvPercentContent, tvTarget,
                    tvTargetContorl, tvViewRecord, viewLine, viewTag1, viewTag2);
        }
        // Example: if tv_gender is absent, the twelve lookups from barrier through
        // tv_description_title pass. id still equals R.id.tv_gender at the break, and
        // getResourceName turns it into a package:type/entry name ending in id/tv_gender.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the problem as a NullPointerException carrying the id's resource name, not as a
        // resources exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
