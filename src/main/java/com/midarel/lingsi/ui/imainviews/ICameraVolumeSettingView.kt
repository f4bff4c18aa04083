/*
 * Declares the volume setting view contract, which receives an Int volume and a title String, plus
 * inherited intent, toast and dialog capabilities.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ICameraVolumeSettingView : IActivityIntent, IToast, IProgressDialog {
    fun updateVolume(volume: Int)
    fun updateTitle(title:String)
}
