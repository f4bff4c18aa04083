/*
 * Holds direct references to the views of the layout_alarm_popup_test layout, so callers can reach
 * its button, remark field, images, three lists and text labels without repeated lookups.
 * inflate(inflater) forwards to inflate(inflater, parent, attach), which builds the view tree and
 * hands its root to bind. bind looks up each required id under that root and only then calls the
 * private constructor, so every public field is set once and is never null. A layout lacking any
 * listed id makes bind throw instead of returning a partly filled binding.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

/**
 * Instances come only from the static bind or inflate methods because the constructor is private;
 * implementing ViewBinding lets generic code reach the root through getRoot.
 */
public final class LayoutAlarmPopupTestBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; every public field below was found by id
     * within this tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btAlarmPopupCommit;

    @NonNull
    public final EditText etAlarmPopupRemark;

    @NonNull
    public final ImageView ivAlarmLogDeviceType;

    @NonNull
    public final ImageView ivAlarmPopupAlarmSecurityRisksArrow;

    @NonNull
    public final ImageView ivAlarmPopupClose;

    @NonNull
    public final ImageView ivAlarmPopupStatusImg;

    @NonNull
    public final LinearLayout llAlarmPopupAlarmSecurityRisks;

    /**
     * The three RecyclerView fields are only located here; this class attaches no adapter or
     * layout manager to them.
     */
    @NonNull
    public final RecyclerView rvAlarmPopupAlarmReason;

    @NonNull
    public final RecyclerView rvAlarmPopupContent;

    @NonNull
    public final RecyclerView rvAlarmPopupPhoto;

    @NonNull
    public final TextView tvAlarmPopupAlarmReason;

    @NonNull
    public final TextView tvAlarmPopupAlarmReasonRequired;

    @NonNull
    public final TextView tvAlarmPopupAlarmSecurityRisks;

    @NonNull
    public final TextView tvAlarmPopupAlarmSecurityRisksContent;

    @NonNull
    public final TextView tvAlarmPopupDate;

    @NonNull
    public final TextView tvAlarmPopupDeviceType;

    @NonNull
    public final TextView tvAlarmPopupName;

    @NonNull
    public final TextView tvAlarmPopupResultReasonTip;

    @NonNull
    public final TextView tvAlarmPopupStatus;

    /**
     * Typed as plain View, so any view class under this id is accepted without a narrowing cast.
     */
    @NonNull
    public final View viewScrollTag;

    /**
     * Stores views that bind has already checked for null; nothing is validated here, which is why
     * only bind may call it.
     */
    private LayoutAlarmPopupTestBinding(@NonNull LinearLayout rootView, @NonNull Button btAlarmPopupCommit,
            @NonNull EditText etAlarmPopupRemark, @NonNull ImageView ivAlarmLogDeviceType,
            @NonNull ImageView ivAlarmPopupAlarmSecurityRisksArrow, @NonNull ImageView ivAlarmPopupClose,
            @NonNull ImageView ivAlarmPopupStatusImg, @NonNull LinearLayout llAlarmPopupAlarmSecurityRisks,
            @NonNull RecyclerView rvAlarmPopupAlarmReason, @NonNull RecyclerView rvAlarmPopupContent,
            @NonNull RecyclerView rvAlarmPopupPhoto, @NonNull TextView tvAlarmPopupAlarmReason,
            @NonNull TextView tvAlarmPopupAlarmReasonRequired, @NonNull TextView tvAlarmPopupAlarmSecurityRisks,
            @NonNull TextView tvAlarmPopupAlarmSecurityRisksContent, @NonNull TextView tvAlarmPopupDate,
            @NonNull TextView tvAlarmPopupDeviceType, @NonNull TextView tvAlarmPopupName,
            @NonNull TextView tvAlarmPopupResultReasonTip, @NonNull TextView tvAlarmPopupStatus,
            @NonNull View viewScrollTag) {
        this.rootView = rootView;
        this.btAlarmPopupCommit = btAlarmPopupCommit;
        this.etAlarmPopupRemark = etAlarmPopupRemark;
        this.ivAlarmLogDeviceType = ivAlarmLogDeviceType;
        this.ivAlarmPopupAlarmSecurityRisksArrow = ivAlarmPopupAlarmSecurityRisksArrow;
        this.ivAlarmPopupClose = ivAlarmPopupClose;
        this.ivAlarmPopupStatusImg = ivAlarmPopupStatusImg;
        this.llAlarmPopupAlarmSecurityRisks = llAlarmPopupAlarmSecurityRisks;
        this.rvAlarmPopupAlarmReason = rvAlarmPopupAlarmReason;
        this.rvAlarmPopupContent = rvAlarmPopupContent;
        this.rvAlarmPopupPhoto = rvAlarmPopupPhoto;
        this.tvAlarmPopupAlarmReason = tvAlarmPopupAlarmReason;
        this.tvAlarmPopupAlarmReasonRequired = tvAlarmPopupAlarmReasonRequired;
        this.tvAlarmPopupAlarmSecurityRisks = tvAlarmPopupAlarmSecurityRisks;
        this.tvAlarmPopupAlarmSecurityRisksContent = tvAlarmPopupAlarmSecurityRisksContent;
        this.tvAlarmPopupDate = tvAlarmPopupDate;
        this.tvAlarmPopupDeviceType = tvAlarmPopupDeviceType;
        this.tvAlarmPopupName = tvAlarmPopupName;
        this.tvAlarmPopupResultReasonTip = tvAlarmPopupResultReasonTip;
        this.tvAlarmPopupStatus = tvAlarmPopupStatus;
        this.viewScrollTag = viewScrollTag;
    }

    /**
     * Returns the same LinearLayout on every call, typed narrower than the interface's View so
     * callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so layout params that depend on a parent are not
     * generated for the root.
     */
    @NonNull
    public static LayoutAlarmPopupTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, since parent.addView would
     * otherwise throw a NullPointerException; with false, parent may be null and only shapes the
     * root's layout params.
     */
    @NonNull
    public static LayoutAlarmPopupTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent, and the new
        // root is what bind must search; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_alarm_popup_test, parent, false);
        // Attaching by hand after inflation gives the same tree as attaching inside inflate while
        // keeping the root reference.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, including one inflated elsewhere, but all twenty ids must resolve beneath
     * it and the view itself must be a LinearLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static LayoutAlarmPopupTestBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error below.
        int id;
        // Lookups run in a fixed order and stop at the first missing view, so when several ids are
        // absent only the earliest is reported. For example, if both the remark EditText and the
        // close ImageView are gone, id still holds R.id.et_alarm_popup_remark at the break.
        missingId: {
            id = R.id.bt_alarm_popup_commit;
            // findViewById is generic, so the cast happens on this assignment: a view with this id
            // but another class throws ClassCastException here rather than taking the missing-view
            // path.
            Button btAlarmPopupCommit = rootView.findViewById(id);
            if (btAlarmPopupCommit == null) {
                break missingId;
            }

            id = R.id.et_alarm_popup_remark;
            EditText etAlarmPopupRemark = rootView.findViewById(id);
            if (etAlarmPopupRemark == null) {
                break missingId;
            }

            id = R.id.iv_alarm_log_device_type;
            ImageView ivAlarmLogDeviceType = rootView.findViewById(id);
            if (ivAlarmLogDeviceType == null) {
                break missingId;
            }

            id = R.id.iv_alarm_popup_alarm_security_risks_arrow;
            ImageView ivAlarmPopupAlarmSecurityRisksArrow = rootView.findViewById(id);
            if (ivAlarmPopupAlarmSecurityRisksArrow == null) {
                break missingId;
            }

            id = R.id.iv_alarm_popup_close;
            ImageView ivAlarmPopupClose = rootView.findViewById(id);
            if (ivAlarmPopupClose == null) {
                break missingId;
            }

            id = R.id.iv_alarm_popup_status_img;
            ImageView ivAlarmPopupStatusImg = rootView.findViewById(id);
            if (ivAlarmPopupStatusImg == null) {
                break missingId;
            }

            id = R.id.ll_alarm_popup_alarm_security_risks;
            LinearLayout llAlarmPopupAlarmSecurityRisks = rootView.findViewById(id);
            if (llAlarmPopupAlarmSecurityRisks == null) {
                break missingId;
            }

            id = R.id.rv_alarm_popup_alarm_reason;
            RecyclerView rvAlarmPopupAlarmReason = rootView.findViewById(id);
            if (rvAlarmPopupAlarmReason == null) {
                break missingId;
            }

            id = R.id.rv_alarm_popup_content;
            RecyclerView rvAlarmPopupContent = rootView.findViewById(id);
            if (rvAlarmPopupContent == null) {
                break missingId;
            }

            id = R.id.rv_alarm_popup_photo;
            RecyclerView rvAlarmPopupPhoto = rootView.findViewById(id);
            if (rvAlarmPopupPhoto == null) {
                break missingId;
            }

            id = R.id.tv_alarm_popup_alarm_reason;
            TextView tvAlarmPopupAlarmReason = rootView.findViewById(id);
            if (tvAlarmPopupAlarmReason == null) {
                break missingId;
            }

            id = R.id.tv_alarm_popup_alarm_reason_required;
            TextView tvAlarmPopupAlarmReasonRequired = rootView.findViewById(id);
            if (tvAlarmPopupAlarmReasonRequired == null) {
                break missingId;
            }

            id = R.id.tv_alarm_popup_alarm_security_risks;
            TextView tvAlarmPopupAlarmSecurityRisks = rootView.findViewById(id);
            if (tvAlarmPopupAlarmSecurityRisks == null) {
                break missingId;
            }

            id = R.id.tv_alarm_popup_alarm_security_risks_content;
            TextView tvAlarmPopupAlarmSecurityRisksContent = rootView.findViewById(id);
            if (tvAlarmPopupAlarmSecurityRisksContent == null) {
                break missingId;
            }

            id = R.id.tv_alarm_popup_date;
            TextView tvAlarmPopupDate = rootView.findViewById(id);
            if (tvAlarmPopupDate == null) {
                break missingId;
            }

            id = R.id.tv_alarm_popup_device_type;
            TextView tvAlarmPopupDeviceType = rootView.findViewById(id);
            if (tvAlarmPopupDeviceType == null) {
                break missingId;
            }

            id = R.id.tv_alarm_popup_name;
            TextView tvAlarmPopupName = rootView.findViewById(id);
            if (tvAlarmPopupName == null) {
                break missingId;
            }

            id = R.id.tv_alarm_popup_result_reason_tip;
            TextView tvAlarmPopupResultReasonTip = rootView.findViewById(id);
            if (tvAlarmPopupResultReasonTip == null) {
                break missingId;
            }

            id = R.id.tv_alarm_popup_status;
            TextView tvAlarmPopupStatus = rootView.findViewById(id);
            if (tvAlarmPopupStatus == null) {
                break missingId;
            }

            id = R.id.view_scroll_tag;
            View viewScrollTag = rootView.findViewById(id);
            if (viewScrollTag == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the root must be a LinearLayout to
            // match the field type.
            return new LayoutAlarmPopupTestBinding((LinearLayout) rootView, btAlarmPopupCommit, etAlarmPopupRemark,
                    ivAlarmLogDeviceType, ivAlarmPopupAlarmSecurityRisksArrow, ivAlarmPopupClose, ivAlarmPopupStatusImg,
                    llAlarmPopupAlarmSecurityRisks, rvAlarmPopupAlarmReason, rvAlarmPopupContent, rvAlarmPopupPhoto,
                    tvAlarmPopupAlarmReason, tvAlarmPopupAlarmReasonRequired, tvAlarmPopupAlarmSecurityRisks,
                    tvAlarmPopupAlarmSecurityRisksContent, tvAlarmPopupDate, tvAlarmPopupDeviceType, tvAlarmPopupName,
                    tvAlarmPopupResultReasonTip, tvAlarmPopupStatus, viewScrollTag);
        }
        // Converts the numeric id of the failed lookup into its package:type/entry resource name,
        // so the message identifies the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return of bind true on every path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
