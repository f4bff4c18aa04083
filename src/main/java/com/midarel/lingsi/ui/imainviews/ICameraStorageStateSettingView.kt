/*
 * Declares the storage state view contract, which receives a whole CameraStorage object in place
 * of the String state used by the storage setting view.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.CameraStorage

interface ICameraStorageStateSettingView : IToast, IProgressDialog, IActivityIntent {
    fun updateStorageState(cameraStorage: CameraStorage)
}
