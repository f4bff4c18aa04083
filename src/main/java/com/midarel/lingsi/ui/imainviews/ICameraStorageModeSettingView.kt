/*
 * Declares the storage mode view contract, which receives a typed StorageMode value along with
 * inherited toast, dialog and intent capabilities.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.StorageMode

interface ICameraStorageModeSettingView : IToast, IProgressDialog, IActivityIntent {
    fun updateStorageMode(mode: StorageMode)
}
