package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.widget.ApproveResultPopUtil

/**
 * Builds the approval result popup for this screen; the activity must be a BaseActivity or the
 * cast throws.
 */
internal class ApproveResultDialogFactory(private val presenter: IdentificationRecordNewActivityPresenter) : () -> ApproveResultPopUtil {
    override fun invoke(): ApproveResultPopUtil {
        val mActivity = presenter.mActivity as BaseActivity<*, *, *>
        val mApproveResultPopUtil = ApproveResultPopUtil(mActivity)
        mApproveResultPopUtil.setOnApproveResultResendClickListener {
            mApproveResultPopUtil.disimss()
            // The popup is closed before the approval popup is shown again so the two never stack.
            presenter.doShowPop()
        }
        mApproveResultPopUtil.setOnAfterApproveUsed {
            // A reload only happens when the callback reports true; false changes nothing.
            if (it) {
                presenter.requestData(false)
            }
        }
        return mApproveResultPopUtil
    }

}
