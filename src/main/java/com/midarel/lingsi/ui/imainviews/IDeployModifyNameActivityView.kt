/*
 * Declares a screen contract that shows progress, toasts and a device name that may be null.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IDeployModifyNameActivityView : IToast, IProgressDialog {
    fun updateDeviceName(name : String?)
}
