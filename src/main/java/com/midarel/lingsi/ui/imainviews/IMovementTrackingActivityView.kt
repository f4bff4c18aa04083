/*
 * Declares the view calls for a movement tracking screen: showing or hiding a time label, showing
 * a photo count with the play flag, and switching the play state.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast

interface IMovementTrackingActivityView : IToast, IProgressDialog, IShowErrorPageView {
    fun setTimeContent(visibility: Boolean, timeText: String)
    fun setShotPhotoCount(isPlaying: Boolean, photoCount: String)
    fun setPlayState(isPlaying: Boolean)
}
