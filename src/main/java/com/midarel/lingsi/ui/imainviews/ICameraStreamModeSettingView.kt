/*
 * Declares the stream mode view contract, with one method that receives a StreamMode value, plus
 * inherited toast, intent and dialog capabilities.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.StreamMode

interface ICameraStreamModeSettingView : IToast, IActivityIntent, IProgressDialog {
    fun updateStreamMode(mode: StreamMode)
}
