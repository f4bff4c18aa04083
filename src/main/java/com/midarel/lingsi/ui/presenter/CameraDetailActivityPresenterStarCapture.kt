/*
 * Saves a captured bitmap as a JPEG in the activity's cache directory and uploads it, with the
 * presenter's progress dialog shown from the start. The upload observable is chained through
 * CameraDetailActivityPresenterStarCaptureUploadFunction and then to
 * CameraDetailActivityPresenterStarCaptureObserver. It runs on the presenter's schedulers, and the
 * file path and this action are passed along.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.utils.FileUtil
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import java.io.File

/**
 * Implements () -> Unit, so an instance can be handed to anything expecting a no-argument
 * callback.
 */
class CameraDetailActivityPresenterStarCapture(internal val presenter: CameraDetailActivityPresenter, private val bitmap: Bitmap?, internal val captureTime: Long) : () -> Unit {
    override fun invoke() {
        // A null bitmap makes the call a no-op: no dialog, no file, no message.
        if (bitmap != null) {
            presenter.view.showProgressDialog()
            val cacheDir = presenter.mActivity.cacheDir
            // The file name is the capture time, so captureTime 12345 gives <cacheDir>/12345.jpg.
            val filePath = cacheDir.path + File.separator + captureTime + ".jpg"
            val saved = FileUtil.savePathBitmap(filePath, bitmap)
            // The upload starts only when the save returned a result; otherwise the dialog is
            // closed and the failure shown.
            if (saved != null) {
                val file = File(filePath)
                // The upload is sent under the field name "screenshot".
                val part = RetrofitServiceHelper.getInstance().doUploadImg("screenshot", file)
                part
                        .flatMap(CameraDetailActivityPresenterStarCaptureUploadFunction(file, filePath, this))
                        .compose(presenter.applySchedulers())
                        .subscribe(CameraDetailActivityPresenterStarCaptureObserver(presenter, filePath, this))
            } else {
                presenter.view.dismissProgressDialog()
                presenter.view.toastShort(R.string.operation_fail.toStringValue())
            }
        }
    }
}
