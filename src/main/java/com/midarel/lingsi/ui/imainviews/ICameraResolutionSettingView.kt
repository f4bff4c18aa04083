/*
 * Declares the resolution view contract with two Int setters, one taking a resolution and one a
 * video resolution for the UI, plus inherited capabilities.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ICameraResolutionSettingView : IToast, IActivityIntent, IProgressDialog {
    fun updateResolution(resolution: Int)
    fun updateResolutionUI(videoResolution: Int)
}
