/*
 * Requires toast, progress-dialog and activity-intent support, plus a single callback that
 * receives the CarSnapshotWorkType to display.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.CarSnapshotWorkType

interface ICameraCarSnapshotWorkTypeSettingView : IToast, IProgressDialog, IActivityIntent {

    fun updateCarWorkType(workType: CarSnapshotWorkType)
}
