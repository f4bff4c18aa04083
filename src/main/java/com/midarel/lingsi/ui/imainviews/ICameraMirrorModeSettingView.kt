/*
 * Declares a view contract that inherits IToast, IActivityIntent and IProgressDialog and adds one
 * callback taking a MirrorMode.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.MirrorMode

interface ICameraMirrorModeSettingView : IToast, IActivityIntent, IProgressDialog {
    fun updateMirrorMode(mode: MirrorMode)
}
