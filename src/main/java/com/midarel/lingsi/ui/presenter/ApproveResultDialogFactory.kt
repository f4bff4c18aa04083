/*
 * Builds an ApproveResultPopUtil for the identification-record presenters. The resend click closes
 * the pop and calls doShowPop again. The after-approve callback reloads through requestData(false)
 * only when its flag is true. The class is a function object for one presenter type, and the
 * top-level function does the same wiring for the vehicle presenter.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.widget.ApproveResultPopUtil

internal class ApproveResultDialogFactory(private val presenter: IdentificationRecordNewActivityPresenter) : () -> ApproveResultPopUtil {
    override fun invoke(): ApproveResultPopUtil {
        // The cast needs mActivity to be a BaseActivity, or it throws ClassCastException.
        val mActivity = presenter.mActivity as BaseActivity<*, *, *>
        val mApproveResultPopUtil = ApproveResultPopUtil(mActivity)
        mApproveResultPopUtil.onApproveResultResendClickListener = {
            mApproveResultPopUtil.disimss()
            presenter.doShowPop()
        }
        // A false flag leaves the shown data unchanged.
        mApproveResultPopUtil.onAfterApproveUsed = {
            if (it) {
                presenter.requestData(false)
            }
        }
        return mApproveResultPopUtil
    }

}

internal fun createApproveResultPopUtil(presenter: VehicleIdentificationRecordPresenter): ApproveResultPopUtil {
        return ApproveResultPopUtil(presenter.mActivity as BaseActivity<*, *, *>).apply {
            onApproveResultResendClickListener = {
                disimss()
                presenter.doShowPop()
            }
            onAfterApproveUsed = {
                if (it) {
                    presenter.requestData(false)
                }
            }
        }
}
