/*
 * Contract for a screen that other code drives by handing it a logo bitmap, with progress dialog,
 * toast and activity intent behaviour inherited from its parent interfaces.
 */
package com.midarel.lingsi.ui.imainviews

import android.graphics.Bitmap
import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IFingerIdentificationActivityView : IProgressDialog, IToast, IActivityIntent {
    fun loadLogo(bitmap: Bitmap)
    /**
     * Re-declares the inherited default body and forwards to it unchanged, so implementers keep
     * the parent behaviour unless they override it.
     */
    override fun showProgressDialogWithMsg(msg: String?) {
        super.showProgressDialogWithMsg(msg)
    }
}
