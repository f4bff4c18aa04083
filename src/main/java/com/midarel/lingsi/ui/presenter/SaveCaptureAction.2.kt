/*
 * Writes a captured bitmap as a JPEG into the app cache on a new thread, then records the capture
 * time and device name through the presenter's database helper. It runs when invoked as a
 * function.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import com.midarel.common.utils.FileUtil
import java.io.File
import kotlin.concurrent.thread

internal class SaveCaptureAction(private val presenter: IdentificationRecordSimpleActivityPresenter, private val bitmap: Bitmap?, private val captureTime: Long) : () -> Unit {
    override fun invoke() {
        // A null bitmap does nothing.
        bitmap?.let {
            thread(true) {
                // The capture time is the file name, so equal times overwrite one file.
                val cachePath = presenter.mActivity.cacheDir.path + File.separator + captureTime + ".jpg"
                val file = FileUtil.savePathBitmap(cachePath, it)
                if (file != null) {
                    val deviceName = presenter.cameraFaceListBean?.deviceInfo?.name
                    // 保存到本地之后，调用的方式
                    presenter.sqliteOpenHelper.saveCaptureData("", captureTime, deviceName)
                }
            }
        }
    }
}
