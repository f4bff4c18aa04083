/*
 * Saves a capture bitmap as a PNG named after its capture time on a background thread, then asks
 * the media scanner to index the file and toasts success once the scan finishes.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import java.io.File
import kotlin.concurrent.thread

internal class CameraDetailActivityPresenterSaveCaptureLambda(private val presenter: CameraDetailActivityPresenter,private val bitmap: Bitmap?,private val captureTime:Long) : Function0<Unit> {
    override fun invoke() {
        // A null bitmap does nothing.
        bitmap?.run {
            thread {
                val file = File(getPath("lins"), "${captureTime}.png")
                try {
                    file.outputStream().use {
                        // PNG is lossless, so the quality value of 100 has no effect.
                        compress(Bitmap.CompressFormat.PNG, 100, it)
                        it.flush()
                    }
                } catch (e: Exception) {
                    // A failed write toasts the error from this worker thread and skips the scan.
                    presenter.view.toastShort(e.toString())
                    return@thread
                }
                MediaScannerConnection.scanFile(presenter.mActivity, arrayOf(file.absolutePath), null) { _: String?, _: Uri? ->
                    presenter.view.toastShort(R.string.image_save_success.toStringValue())
                }
            }
        }
    }
}
