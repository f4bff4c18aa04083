/*
 * Declares what the main screen must offer: toasts, a progress dialog, and a nullable list of
 * Fragments for its page adapter.
 */
package com.midarel.lins_deploy.ui.iview

import androidx.fragment.app.Fragment

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IMainActivityView : IProgressDialog, IToast {
    fun updateMainPageAdapterData(fragments: List<Fragment>?)
}
