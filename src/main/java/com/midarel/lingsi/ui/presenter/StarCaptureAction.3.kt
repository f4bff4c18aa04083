package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap

import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.utils.FileUtil

import java.io.File

/**
 * Runs when the user stars a captured frame; with no bitmap it does nothing, not even show the
 * progress dialog.
 */
internal class StarCaptureAction(
    internal val presenter: VehicleIdentificationRecordPresenter,
    private val bitmap: Bitmap?,
    private val captureTime: Long
) : () -> Unit {
    override fun invoke() {
        bitmap?.also {
            presenter.apply {
                view.showProgressDialog()
                // The capture time names the file, so two captures taken at the same millisecond
                // overwrite one cached file.
                val path = "${mActivity.cacheDir.path}${File.separator}${captureTime}.jpg"
                // The upload only starts when saving returns non-null; otherwise the progress
                // dialog stays open.
                FileUtil.savePathBitmap(path, it)?.apply {
                    val uploadImgFile = File(path)
                    RetrofitServiceHelper.getInstance()
                        .doUploadImg("screenshot", uploadImgFile)
                        .flatMap(StarCaptureUploadMapper(uploadImgFile, path, this@StarCaptureAction))
                        .compose(applySchedulers())
                        .subscribe(StarCaptureCollectObserver(this@StarCaptureAction.presenter, path, this@StarCaptureAction))
                }
            }
        }
    }

}
