/*
 * Requires toast, activity-intent and progress-dialog support, plus a single callback that
 * receives the CarSnapshotMode to display.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.CarSnapshotMode

interface ICameraCarSnapshotModeSettingView : IToast, IActivityIntent, IProgressDialog {
    fun updateCarSnapshotMode(mode: CarSnapshotMode)
}
