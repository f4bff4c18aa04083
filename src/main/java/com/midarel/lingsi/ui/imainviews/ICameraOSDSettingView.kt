/*
 * Declares the OSD setting view contract: two Boolean setters on top of inherited intent, toast
 * and progress-dialog capabilities.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ICameraOSDSettingView : IActivityIntent, IToast, IProgressDialog {

    fun updateOSDDeviceNameState(state: Boolean)

    fun updateOSDWeekState(state: Boolean)
}
