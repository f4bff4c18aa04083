/*
 * Shows a bottom sheet with a protection area's service details: state, duration in years, start
 * and end dates, days left and payment state. Call setServiceDetailInfo to fill the views, then
 * show. The close icon dismisses the sheet, and onDestroy cancels it.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.view.View
import com.midarel.common.server.bean.ProtectionAreaDetailInfo
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ProtectionAreaServiceStateDialogLayoutBinding
import com.midarel.lingsi.model.PayState
import com.midarel.lingsi.model.ProtectionServiceState

class ProtectionServiceStatePopUtils(private val mActivity: Context) {

    private lateinit var mBind: ProtectionAreaServiceStateDialogLayoutBinding
    private lateinit var bottomSheetDialog: FixHeightBottomSheetDialog

    init {
        val view = View.inflate(mActivity, R.layout.protection_area_service_state_dialog_layout, null)
        mBind = ProtectionAreaServiceStateDialogLayoutBinding.bind(view)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(mBind.root)
        mBind.ivPullClose.setOnClickListener {
            dismiss()
        }
    }

    fun onDestroy() {
        bottomSheetDialog.cancel()
    }

    fun show() {
        bottomSheetDialog.show()
    }

    fun dismiss() {
        bottomSheetDialog.dismiss()
    }

    fun setServiceDetailInfo(protectionAreaDetailInfo: ProtectionAreaDetailInfo) {
        // enumKeyOf maps the raw area state to an enum whose string resource is displayed.
        val areaState = ProtectionServiceState.enumKeyOf(protectionAreaDetailInfo.areaState)
        mBind.serviceStateTv.text = areaState.stringResId.toStringValue()
        // Duration is divided by 365 and printed as a whole number with the 年 suffix, e.g. 730
        // gives 2年.
        mBind.serviceDurationTv.text = String.format("%1d年", (protectionAreaDetailInfo.duration / 365))
        // The start and end dates are written only when present, so a null keeps the view's
        // previous text. Each is converted with toLong before being formatted with
        // TIME_PATTERN_21.
        protectionAreaDetailInfo.startTime?.let {
            mBind.serviceStartTv.text = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_21, it.toLong())
        }
        protectionAreaDetailInfo.expiryTime?.let {
            mBind.serviceEndTv.text =
                DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_21, it.toLong())
        }
        // leftDays is shown as is, followed by 天.
        mBind.serviceLeftTv.text = String.format("%1d天", protectionAreaDetailInfo.leftDays)
        // The payment state is resolved through its enum to a string resource, the same way as the
        // area state.
        val payState = PayState.enumKeyOf(protectionAreaDetailInfo.payState)
        mBind.payStateTv.text = payState.stringResId.toStringValue()
    }
}
