/*
 * Declares the storage setting view contract, which takes mode and state as plain Strings, unlike
 * the typed StorageMode and CameraStorage views.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ICameraStorageSettingView : IActivityIntent, IProgressDialog, IToast {
    fun updateStorageMode(mode: String)
    fun updateStorageState(state: String)
}
