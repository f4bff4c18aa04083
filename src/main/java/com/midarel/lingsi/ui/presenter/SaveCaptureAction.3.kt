package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * Writes the bitmap off the main thread; a null bitmap makes this a no-op.
 */
internal class SaveCaptureAction(private val presenter: RelationAlarmDetailActivityPresenter, private val bitmap: Bitmap?, private val captureTime: Long) : () -> Unit {

    override fun invoke() {
        bitmap?.let { bmp ->
            thread(start = true) {
                // The file is named by capture time, so saving the same capture again overwrites
                // it.
                val imgFile = File(getPath("lins"), "$captureTime.png")
                FileOutputStream(imgFile).use { fos ->
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
                // Registers the file with the media store so galleries can see it; the toast shows
                // only after the scan.
                MediaScannerConnection.scanFile(presenter.mActivity, arrayOf(imgFile.absolutePath), null) { path, uri ->
                    presenter.view.toastShort(R.string.image_save_success.toStringValue())
                }
            }
        }

    }
}
