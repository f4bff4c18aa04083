/*
 * Declares what a login screen must handle beyond progress dialog, toast and intent support:
 * dialogs, last login name, logo, a countdown and verify state.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ILoginView : IProgressDialog, IToast, IActivityIntent {
    fun dismissLoginDialog()
    fun showMyBaseUrlDialog(baseUrl: String?)
    fun setLastLoginName(userName: String?)
    fun loadLogo(localUrl: String?, remoteUrl: String?)
    fun updateCountDown(countDown: Long)
    fun startCountDown()
    fun resetVerifyState()
}
