/*
 * Works as a factory function object: every invoke creates a fresh unlocking popup for the
 * presenter's activity, and that popup's success callback reaches the same presenter through this
 * provider.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.widget.UnlockingPrivateDataPopUtils

internal class UnlockingPrivateDataPopUtilsProvider(
    internal val presenter: VehicleIdentificationRecordPresenter
) : () -> UnlockingPrivateDataPopUtils {

    override fun invoke(): UnlockingPrivateDataPopUtils {
        // The cast throws ClassCastException for any activity that is not a BaseActivity.
        return UnlockingPrivateDataPopUtils(presenter.mActivity as BaseActivity<*, *, *>)
            .setOnUnlockingPrivateDataPopUtilsResultListener(UnlockingPrivateDataPopUtilsListener(this@UnlockingPrivateDataPopUtilsProvider))
    }
}
