/*
 * Builds the unlock popup on the presenter's activity and attaches a listener that, on success,
 * closes the popup and requests the record data again.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.widget.UnlockPrivateDataPopUtils

class UnlockPrivateDataPopUtilsInit(val presenter: IdentificationRecordNewActivityPresenter) : () -> UnlockPrivateDataPopUtils {
    override fun invoke(): UnlockPrivateDataPopUtils {
        return UnlockPrivateDataPopUtils(presenter.mActivity as BaseActivity<*, *, *>).setOnUnlockPrivateDataPopUtilsResultListener(UnlockPrivateDataSuccessListener(this))
    }
}
