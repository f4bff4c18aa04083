/*
 * Writes the action's bitmap to a PNG named after its captureTime, then asks the media scanner to
 * index it and toasts success from the scan callback; SaveCaptureAction runs it on a background
 * thread.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import java.io.File
import java.io.FileOutputStream

class SaveCaptureTask(private val action: SaveCaptureAction) : () -> Unit {
    override fun invoke() {
        val file = File(getPath("lins"), "${action.captureTime}.png")
        FileOutputStream(file).use {
            action.bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it);
            it.flush()
        }
        MediaScannerConnection.scanFile(action.presenter.mActivity, arrayOf(file.absolutePath), null) { _, _ ->
            action.presenter.view.toastShort(R.string.image_save_success.toStringValue())
        }
    }
}
