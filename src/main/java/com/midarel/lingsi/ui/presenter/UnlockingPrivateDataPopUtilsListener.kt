/*
 * When the unlocking step succeeds, this asks the presenter for its auth state again; unlike the
 * unlock listener, it dismisses no popup.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.callback.IOnTaskSuccessListener

internal class UnlockingPrivateDataPopUtilsListener(
    private val provider: UnlockingPrivateDataPopUtilsProvider
) : IOnTaskSuccessListener {
    override fun onSuccess() {
        provider.presenter.apply {
            getAuthState()
        }
    }

}
