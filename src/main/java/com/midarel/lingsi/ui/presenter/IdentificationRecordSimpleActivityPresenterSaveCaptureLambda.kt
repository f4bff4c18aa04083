/*
 * Saves a capture's bitmap as a lossless PNG, asks the media scanner to index it, and toasts
 * either success or the write error through the presenter's view.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import java.io.File
import java.io.FileOutputStream

internal class IdentificationRecordSimpleActivityPresenterSaveCaptureLambda(val capture: SaveCaptureCallback) : () -> Unit {
    override fun invoke() {
        saveBitmap()
    }

    private fun saveBitmap() {
        // The file is named after the capture time, so saving twice with the same time overwrites
        // the earlier file.
        val file = File(getPath("lins"), "${capture.captureTime}.png")
        try {
            FileOutputStream(file).use {
                capture.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.flush()
            }
        } catch (e: Exception) {
            capture.presenter.view?.toastShort(e.toString())
            // Returning here skips the scan and the success toast when the write failed.
            return
        }
        MediaScannerConnection.scanFile(capture.presenter.mActivity, arrayOf(file.absolutePath), null) { path, uri ->
            capture.presenter.view.toastShort(toStringValue(R.string.image_save_success))
        }
    }
}
