/*
 * Saves a captured bitmap and uploads it when invoked as a no-argument function; a null bitmap
 * does nothing. The image is written as a JPEG into the activity's cache directory. The upload
 * passes through `StarCaptureFunction`, runs on the presenter's schedulers, and ends in
 * `StarCaptureUploadObserver`.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap

import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.FileUtil
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R

import java.io.File

internal class StarCaptureTask(val presenter: RelationAlarmDetailActivityPresenter, val bitmap: Bitmap?, private val captureTime: Long
) :
    () -> Unit {
    override fun invoke() {
        bitmap?.let {
            // Shown before the save, so both the upload observer and the failure branch must
            // dismiss it.
            presenter.view.showProgressDialog()
            val builder = StringBuilder()
            val cacheDir = presenter.mActivity.cacheDir
            // The file name is the capture time, e.g. 12345 gives "<cache dir>/12345.jpg".
            builder.append(cacheDir.path).append(File.separator).append(captureTime).append(".jpg")
            val path = builder.toString()
            val savePathBitmap = FileUtil.savePathBitmap(path, it)
            // If saving the bitmap fails, no upload is started; the progress dialog already shown
            // is closed and the failure shown.
            if (savePathBitmap != null) {
                val file = File(path)
                // The observer receives this task so it can reach the presenter's view.
                RetrofitServiceHelper.getInstance().doUploadImg("screenshot", file)
                        .flatMap(StarCaptureFunction(file, path, presenter, captureTime)).compose<HttpResult<CollectionBean?>?>(presenter.applySchedulers<HttpResult<CollectionBean?>?>())
                        .subscribe(StarCaptureUploadObserver(presenter, path, this))
            } else {
                presenter.view.dismissProgressDialog()
                presenter.view.toastShort(R.string.operation_fail.toStringValue())
            }
        }
    }
}
