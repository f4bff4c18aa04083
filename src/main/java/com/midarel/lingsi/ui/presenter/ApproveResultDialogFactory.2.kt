package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.widget.ApproveResultPopUtil

/**
 * Builds the approval-result popup bound to the presenter's activity, which must be a BaseActivity
 * or the cast throws.
 */
internal class ApproveResultDialogFactory(private val presenter: VehicleIdentificationRecordPresenter) : () -> ApproveResultPopUtil {

    override fun invoke(): ApproveResultPopUtil {
        return ApproveResultPopUtil(presenter.mActivity as BaseActivity<*, *, *>).apply {
            // Resend closes this popup before the presenter shows the request popup again.
            onApproveResultResendClickListener = {
                disimss()
                presenter.doShowPop()
            }
            // Data is reloaded only when the approval was actually used.
            onAfterApproveUsed = {
                if (it) {
                    presenter.requestData(false)
                }
            }
        }
    }
}
