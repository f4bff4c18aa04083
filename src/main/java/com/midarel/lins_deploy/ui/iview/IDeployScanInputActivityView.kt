/*
 * Declares what a deploy scan-input screen must offer: toasts, a progress dialog, and a switch for
 * its confirm control.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IDeployScanInputActivityView : IToast, IProgressDialog {
    fun setConfirmEnable(enable: Boolean)
}
