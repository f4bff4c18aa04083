/*
 * Declares a view contract that inherits IToast, IActivityIntent and IProgressDialog and adds one
 * callback taking an Int snapshot size.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ICameraFaceSnapshotSizeSettingView : IToast, IActivityIntent, IProgressDialog {
    fun updateSnapshotSize(size: Int)
}
