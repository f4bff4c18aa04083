/*
 * Declares a view contract that inherits IToast, IActivityIntent and IProgressDialog and adds one
 * callback taking a FaceSnapshotMode.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.FaceSnapshotMode

interface ICameraFaceSnapshotModeSettingView : IToast, IActivityIntent, IProgressDialog {
    fun updateSnapshotMode(mode: FaceSnapshotMode)
}
