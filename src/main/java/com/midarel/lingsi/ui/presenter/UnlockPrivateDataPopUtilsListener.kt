/*
 * When the unlock popup reports success, this closes the presenter's unlock popup and asks for
 * data again with true.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.callback.IOnTaskSuccessListener

internal class UnlockPrivateDataPopUtilsListener(
    private val provider: UnlockPrivateDataPopUtilsProvider
) : IOnTaskSuccessListener {
    override fun onSuccess() {
        provider.presenter.apply {
            unlockPrivateDataPopUtils.dismissPopUtils()
            requestData(true)
        }
    }
}
