/*
 * Binds the activity_alarm_detail layout: a refresh layout, a scroll view, a tab indicator, bottom
 * action buttons and a common toolbar. Four included sections are exposed as their own nested
 * binding classes rather than raw views. The inflate overloads produce the root and pass it to
 * bind. bind resolves each required ID in a fixed order, wraps include roots in their bindings,
 * and either builds the object through the private constructor or throws, naming the first missing
 * ID. Once built, the object only holds references; it keeps no other state and has no methods
 * beyond the standard root accessor.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Built only by bind through the private constructor, so every public field refers to a view or
 * nested binding that was present in the layout.
 */
public final class ActivityAlarmDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BlankLayout blankLayout;

    @NonNull
    public final MagicIndicator floatIndicatorView;

    /**
     * The four include bindings each wrap the view found under one include ID; the widgets inside
     * those sections are read through these nested objects.
     */
    @NonNull
    public final IncludeAlarmDetailEventBaseBinding includeAlarmDetailEventBase;

    @NonNull
    public final IncludeAlarmDetailEventDetailBinding includeAlarmDetailEventDetail;

    @NonNull
    public final IncludeAlarmDetailEventInfoBinding includeAlarmDetailEventInfo;

    @NonNull
    public final IncludeAlarmDetailEventTimeLineBinding includeAlarmDetailEventTimeLine;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llBottomBtn;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Nested toolbar binding; unlike the activity_access_control_record_main screen, it is looked
     * up under the ID toolbar_common.
     */
    @NonNull
    public final ToolbarCommonBinding toolbarCommon;

    @NonNull
    public final TextView tvAcceptEvent;

    @NonNull
    public final TextView tvBtnMore;

    @NonNull
    public final TextView tvConfirmFinish;

    @NonNull
    public final TextView tvContactOwner;

    @NonNull
    public final TextView tvDealEvent;

    @NonNull
    public final TextView tvOnlineControl;

    @NonNull
    public final TextView tvSupplementInfo;

    @NonNull
    public final TextView tvWorkOrder;

    /**
     * Plain field assignment in the same order as the parameters; no lookups or checks happen
     * here.
     */
    private ActivityAlarmDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull BlankLayout blankLayout, @NonNull MagicIndicator floatIndicatorView,
            @NonNull IncludeAlarmDetailEventBaseBinding includeAlarmDetailEventBase,
            @NonNull IncludeAlarmDetailEventDetailBinding includeAlarmDetailEventDetail,
            @NonNull IncludeAlarmDetailEventInfoBinding includeAlarmDetailEventInfo,
            @NonNull IncludeAlarmDetailEventTimeLineBinding includeAlarmDetailEventTimeLine,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomBtn,
            @NonNull LinearLayout llContent, @NonNull NestedScrollView nsvContent,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvAcceptEvent,
            @NonNull TextView tvBtnMore, @NonNull TextView tvConfirmFinish,
            @NonNull TextView tvContactOwner, @NonNull TextView tvDealEvent,
            @NonNull TextView tvOnlineControl, @NonNull TextView tvSupplementInfo,
            @NonNull TextView tvWorkOrder) {
        this.rootView = rootView;
        this.blankLayout = blankLayout;
        this.floatIndicatorView = floatIndicatorView;
        this.includeAlarmDetailEventBase = includeAlarmDetailEventBase;
        this.includeAlarmDetailEventDetail = includeAlarmDetailEventDetail;
        this.includeAlarmDetailEventInfo = includeAlarmDetailEventInfo;
        this.includeAlarmDetailEventTimeLine = includeAlarmDetailEventTimeLine;
        this.llBottom = llBottom;
        this.llBottomBtn = llBottomBtn;
        this.llContent = llContent;
        this.nsvContent = nsvContent;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbarCommon = toolbarCommon;
        this.tvAcceptEvent = tvAcceptEvent;
        this.tvBtnMore = tvBtnMore;
        this.tvConfirmFinish = tvConfirmFinish;
        this.tvContactOwner = tvContactOwner;
        this.tvDealEvent = tvDealEvent;
        this.tvOnlineControl = tvOnlineControl;
        this.tvSupplementInfo = tvSupplementInfo;
        this.tvWorkOrder = tvWorkOrder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root has no parent and no parent-derived
     * layout params.
     */
    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent because addView is called on it.
     */
    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the returned view is this layout's root; parent
        // only supplies layout params for it.
        View root = inflater.inflate(R.layout.activity_alarm_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A returned binding guarantees that all 20 required IDs were found under rootView and that
     * the root is a RelativeLayout.
     */
    @NonNull
    public static ActivityAlarmDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup writes id first, so a break leaves id equal to the ID that failed. For
        // example, if both tv_btn_more and tv_work_order are missing, the loop stops at
        // tv_btn_more and that is the reported name.
        missingId: {
            id = R.id.blankLayout;
            BlankLayout blankLayout = rootView.findViewById(id);
            if (blankLayout == null) {
                break missingId;
            }

            // The generic findViewById result is cast to MagicIndicator on assignment. A different
            // view type under this ID throws ClassCastException instead of taking the missing-ID
            // path.
            id = R.id.floatIndicatorView;
            MagicIndicator floatIndicatorView = rootView.findViewById(id);
            if (floatIndicatorView == null) {
                break missingId;
            }

            // Each include is first checked as a plain View. The same view is then passed to its
            // binding class's bind, and the resulting binding, not the view, is what the
            // constructor receives.
            id = R.id.include_alarm_detail_event_base;
            View includeAlarmDetailEventBase = rootView.findViewById(id);
            if (includeAlarmDetailEventBase == null) {
                break missingId;
            }
            IncludeAlarmDetailEventBaseBinding binding_includeAlarmDetailEventBase = IncludeAlarmDetailEventBaseBinding.bind(includeAlarmDetailEventBase);

            id = R.id.include_alarm_detail_event_detail;
            View includeAlarmDetailEventDetail = rootView.findViewById(id);
            if (includeAlarmDetailEventDetail == null) {
                break missingId;
            }
            IncludeAlarmDetailEventDetailBinding binding_includeAlarmDetailEventDetail = IncludeAlarmDetailEventDetailBinding.bind(includeAlarmDetailEventDetail);

            id = R.id.include_alarm_detail_event_info;
            View includeAlarmDetailEventInfo = rootView.findViewById(id);
            if (includeAlarmDetailEventInfo == null) {
                break missingId;
            }
            IncludeAlarmDetailEventInfoBinding binding_includeAlarmDetailEventInfo = IncludeAlarmDetailEventInfoBinding.bind(includeAlarmDetailEventInfo);

            id = R.id.include_alarm_detail_event_time_line;
            View includeAlarmDetailEventTimeLine = rootView.findViewById(id);
            if (includeAlarmDetailEventTimeLine == null) {
                break missingId;
            }
            IncludeAlarmDetailEventTimeLineBinding binding_includeAlarmDetailEventTimeLine = IncludeAlarmDetailEventTimeLineBinding.bind(includeAlarmDetailEventTimeLine);

            // From here on, the order of lookups decides which ID the error message reports when
            // more than one is absent.
            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_bottom_btn;
            LinearLayout llBottomBtn = rootView.findViewById(id);
            if (llBottomBtn == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.nsv_content;
            NestedScrollView nsvContent = rootView.findViewById(id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The toolbar include is wrapped by ToolbarCommonBinding in the same way as the four
            // alarm-detail includes above.
            id = R.id.toolbar_common;
            View toolbarCommon = rootView.findViewById(id);
            if (toolbarCommon == null) {
                break missingId;
            }
            ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

            id = R.id.tv_accept_event;
            TextView tvAcceptEvent = rootView.findViewById(id);
            if (tvAcceptEvent == null) {
                break missingId;
            }

            id = R.id.tv_btn_more;
            TextView tvBtnMore = rootView.findViewById(id);
            if (tvBtnMore == null) {
                break missingId;
            }

            id = R.id.tv_confirm_finish;
            TextView tvConfirmFinish = rootView.findViewById(id);
            if (tvConfirmFinish == null) {
                break missingId;
            }

            id = R.id.tv_contact_owner;
            TextView tvContactOwner = rootView.findViewById(id);
            if (tvContactOwner == null) {
                break missingId;
            }

            id = R.id.tv_deal_event;
            TextView tvDealEvent = rootView.findViewById(id);
            if (tvDealEvent == null) {
                break missingId;
            }

            id = R.id.tv_online_control;
            TextView tvOnlineControl = rootView.findViewById(id);
            if (tvOnlineControl == null) {
                break missingId;
            }

            id = R.id.tv_supplement_info;
            TextView tvSupplementInfo = rootView.findViewById(id);
            if (tvSupplementInfo == null) {
                break missingId;
            }

            id = R.id.tv_work_order;
            TextView tvWorkOrder = rootView.findViewById(id);
            if (tvWorkOrder == null) {
                break missingId;
            }

            // The root cast means a layout whose top-level element is not a RelativeLayout fails
            // here, after all child lookups succeeded.
            return new ActivityAlarmDetailBinding((RelativeLayout) rootView, blankLayout,
                    floatIndicatorView, binding_includeAlarmDetailEventBase,
                    binding_includeAlarmDetailEventDetail, binding_includeAlarmDetailEventInfo,
                    binding_includeAlarmDetailEventTimeLine, llBottom, llBottomBtn, llContent,
                    nsvContent, smartRefreshLayout, binding_toolbarCommon, tvAcceptEvent, tvBtnMore,
                    tvConfirmFinish, tvContactOwner, tvDealEvent, tvOnlineControl, tvSupplementInfo,
                    tvWorkOrder);
        }
        // Only reached after a break; getResourceName yields the package:type/entry form of the
        // failing ID, which is then appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
