package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.utils.FileUtil
import java.io.File

/**
 * Stars a capture: saves the bitmap as a JPEG in the cache dir, uploads it, then records it as a
 * favorite.
 */
class StarCaptureAction(val presenter: IdentificationRecordNewActivityPresenter, val bitmap: Bitmap?, val captureTime: Long) : () -> Unit {
    override fun invoke() {
        bitmap?.run {
            // The dialog opens before saving; if saving returns null, nothing here closes it.
            presenter.view.showProgressDialog()
            // Needs a live activity for the cache dir.
            val file = File(presenter.mActivity!!.cacheDir.path + File.separator + captureTime + ".jpg")
            FileUtil.savePathBitmap(file.path, bitmap)?.let {
                val readyFile = File(file.path)
                RetrofitServiceHelper.getInstance().doUploadImg("screenshot", readyFile)
                        .flatMap(StarCaptureUploadMapper(readyFile, file.path, this@StarCaptureAction))
                        .compose(presenter.applySchedulers())
                        .subscribe(StarCaptureObserver(presenter, file.path, this@StarCaptureAction))
            }
        }
    }
}
