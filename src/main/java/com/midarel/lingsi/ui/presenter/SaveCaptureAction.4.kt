package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import java.io.File
import kotlin.concurrent.thread

class SaveCaptureAction(
    private val presenter: VehicleIdentificationRecordPresenter,
    private val bitmap: Bitmap?,
    private val captureTime: Long
) : () -> Unit {
    override fun invoke() {
        bitmap?.apply {
            // Compression and file writing run on a new thread so the UI thread is not blocked;
            // nothing happens when the bitmap is null.
            thread(true) {
                // The capture time names the file, so saving the same capture twice overwrites one
                // file.
                val file = File(getPath("lins"), "$captureTime.png")
                file.outputStream().use {
                    compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                }
                // Scanning makes the saved image visible to the gallery; the success toast comes
                // only after the scan finishes.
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
}
