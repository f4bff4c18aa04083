/*
 * Builds the popup for the unlocking flow on the presenter's activity, which must be a
 * BaseActivity for the cast to succeed, and attaches a listener that re-reads the authorization
 * state.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.widget.UnlockingPrivateDataPopUtils

class UnlockingPrivateDataPopUtilsInit(val presenter: IdentificationRecordNewActivityPresenter) : () -> UnlockingPrivateDataPopUtils {
    override fun invoke(): UnlockingPrivateDataPopUtils {
        return UnlockingPrivateDataPopUtils(presenter.mActivity as BaseActivity<*, *, *>).setOnUnlockingPrivateDataPopUtilsResultListener(UnlockingPrivateDataSuccessListener(this))
    }
}
