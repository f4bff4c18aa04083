/*
 * Declares the snapshot deduplication view contract, whose one method takes a
 * SnapshotDeduplication mode and an Int timer.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.SnapshotDeduplication

interface ICameraSnapshotDeduplicationSettingView : IToast, IActivityIntent, IProgressDialog {

    /**
     * Callers that leave out timer pass 1, since this default is declared on the interface.
     */
    fun updateSnapshotDeduplication(mode: SnapshotDeduplication, timer: Int = 1)
}
