/*
 * On success, only re-reads the authorization state through the presenter; this listener does not
 * dismiss the popup.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.callback.IOnTaskSuccessListener

class UnlockingPrivateDataSuccessListener(private val init: UnlockingPrivateDataPopUtilsInit) : IOnTaskSuccessListener {
    override fun onSuccess() {
        init.presenter.getAuthState()
    }

}
