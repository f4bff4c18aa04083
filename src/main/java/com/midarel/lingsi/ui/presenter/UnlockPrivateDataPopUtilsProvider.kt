/*
 * Works as a factory function: each invoke builds a new unlock popup on the presenter's activity
 * and attaches a listener that reaches back to this provider's presenter.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.widget.UnlockPrivateDataPopUtils

internal class UnlockPrivateDataPopUtilsProvider(
    internal val presenter: VehicleIdentificationRecordPresenter
) : () -> UnlockPrivateDataPopUtils {
    override fun invoke(): UnlockPrivateDataPopUtils {
        // The cast throws ClassCastException when mActivity is not a BaseActivity.
        return UnlockPrivateDataPopUtils(presenter.mActivity as BaseActivity<*, *, *>)
            .setOnUnlockPrivateDataPopUtilsResultListener(UnlockPrivateDataPopUtilsListener(this@UnlockPrivateDataPopUtilsProvider))
    }

}
