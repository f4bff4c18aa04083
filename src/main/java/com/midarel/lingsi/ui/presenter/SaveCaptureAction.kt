/*
 * Saves a capture bitmap as a PNG and registers it with the media scanner, in three forms tied to
 * different presenters. SaveCaptureAction hands the work to SaveCaptureTask on a new thread. The
 * two functions do the same work on their own thread, but they catch write failures, toast the
 * exception text and stop before scanning. In each form a null bitmap does nothing. The file is
 * named by captureTime, so saving the same capture twice writes over the same file.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import kotlin.concurrent.thread
import android.media.MediaScannerConnection
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import java.io.File
import java.io.FileOutputStream

class SaveCaptureAction(val presenter: IdentificationRecordNewActivityPresenter, val bitmap: Bitmap?, val captureTime: Long) : () -> Unit {
    override fun invoke() {
        bitmap?.run {
            // thread starts the task at once, so the file write does not run on the caller's
            // thread.
            thread(block = SaveCaptureTask(this@SaveCaptureAction))
        }
    }
}

internal fun RelationAlarmDetailActivityPresenter.saveCaptureTask(bitmap: Bitmap?, captureTime: Long) {
        val presenter = this
        bitmap?.let { bmp ->
            thread(start = true) {
                val imgFile = File(getPath("lins"), "$captureTime.png")
                try {
                    FileOutputStream(imgFile).use { fos ->
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.flush()
                    }
                } catch (e: Exception) {
                    presenter.view?.toastShort(e.toString())
                    return@thread
                }
                // The success toast is shown only from the scan callback, after the file has been
                // written and closed.
                MediaScannerConnection.scanFile(presenter.mActivity, arrayOf(imgFile.absolutePath), null) { path, uri ->
                    presenter.view.toastShort(R.string.image_save_success.toStringValue())
                }
            }
        }
}

internal fun saveCaptureAction(
    presenter: VehicleIdentificationRecordPresenter,
    bitmap: Bitmap?,
    captureTime: Long
): () -> Unit = {
        bitmap?.apply {
            thread(true) {
                val file = File(getPath("lins"), "$captureTime.png")
                try {
                    file.outputStream().use {
                        compress(Bitmap.CompressFormat.PNG, 100, it)
                        it.flush()
                    }
                } catch (e: Exception) {
                    presenter.view?.toastShort(e.toString())
                    return@thread
                }
                MediaScannerConnection.scanFile(
                    presenter.mActivity,
                    arrayOf(file.absolutePath),
                    null
                ) { _, _ ->
                    presenter.view.toastShort(R.string.image_save_success.toStringValue())
                }
            }
        }
}
