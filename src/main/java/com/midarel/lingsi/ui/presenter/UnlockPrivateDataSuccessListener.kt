/*
 * On unlock success, closes the presenter's unlock popup and then reloads the data with
 * requestData(true).
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.callback.IOnTaskSuccessListener

class UnlockPrivateDataSuccessListener(private val init: UnlockPrivateDataPopUtilsInit) : IOnTaskSuccessListener {
    override fun onSuccess() {
        init.presenter.unlockPrivateDataPopUtils.dismissPopUtils()
        init.presenter.requestData(true)
    }

}
