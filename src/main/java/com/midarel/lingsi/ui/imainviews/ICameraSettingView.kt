/*
 * Declares the camera setting view contract, which receives a network type String and can be asked
 * to show a dialog.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ICameraSettingView : IActivityIntent, IToast, IProgressDialog {
    fun updateNetType(type: String)
    fun showBleDisableDialog()
}
