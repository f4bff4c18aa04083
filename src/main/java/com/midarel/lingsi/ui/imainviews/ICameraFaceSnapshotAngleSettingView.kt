/*
 * Requires toast, activity-intent and progress-dialog support, plus a single callback that
 * receives the SnapshotAngle to display.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.SnapshotAngle

interface ICameraFaceSnapshotAngleSettingView : IToast,IActivityIntent,IProgressDialog {
    fun updateSnapshotAngle(angle: SnapshotAngle)
}
