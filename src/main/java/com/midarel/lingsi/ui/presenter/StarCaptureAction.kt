/*
 * Turns a captured bitmap into a favorite. Each action saves the bitmap as a JPEG in the
 * activity's cache directory and uploads that file. When the upload returns an origin URL, it adds
 * a favorite pointing at it. The three classes serve different presenters: two reuse
 * StarCaptureUploadMapper for the step from upload to favorite, while StarCaptureCallback does it
 * inline. Each shows a progress dialog first and closes it itself if the save fails; otherwise the
 * observer of the request chain closes it. starCaptureAction just returns a
 * VehicleStarCaptureAction as a plain function.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.utils.FileUtil
import java.io.File
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R

class StarCaptureAction(val presenter: IdentificationRecordNewActivityPresenter, val bitmap: Bitmap?, val captureTime: Long) : () -> Unit {
    override fun invoke() {
        bitmap?.run {
            // The dialog opens before saving; if saving returns null, it is closed and the failure
            // shown.
            presenter.view.showProgressDialog()
            // The cache file is named by captureTime, e.g. captureTime 42 gives cacheDir/42.jpg,
            // so starring the same capture again reuses that path.
            val file = File(presenter.mActivity!!.cacheDir.path + File.separator + captureTime + ".jpg")
            FileUtil.savePathBitmap(file.path, bitmap)?.let {
                val readyFile = File(file.path)
                // The upload reply is mapped into the favorite request, and StarCaptureObserver
                // receives that second reply rather than the upload result.
                RetrofitServiceHelper.getInstance().doUploadImg("screenshot", readyFile)
                        .flatMap(StarCaptureUploadMapper(readyFile, file.path, this@StarCaptureAction))
                        .compose(presenter.applySchedulers())
                        .subscribe(StarCaptureObserver(presenter, file.path, this@StarCaptureAction))
            } ?: run {
                presenter.view.dismissProgressDialog()
                presenter.view.toastShort(R.string.operation_fail.toStringValue())
            }
        }
    }
}

class StarCaptureCallback(internal val presenter: IdentificationRecordSimpleActivityPresenter, private val bitmap: Bitmap?, internal val captureTime: Long) : () -> Unit {
    override fun invoke() {
        bitmap?.let {
            presenter.view.showProgressDialog()
            val cachePath = presenter.mActivity.cacheDir.path + File.separator + captureTime + ".jpg"
            val file = FileUtil.savePathBitmap(cachePath, it)
            // If the save fails, no request is made; the dialog is closed and the failure shown.
            if (file != null) {
                val imgFile = File(cachePath)
                RetrofitServiceHelper.getInstance().doUploadImg("screenshot", imgFile)
                    .flatMap { resultHttpResult ->
                        val originUrl = resultHttpResult.data?.origin
                        if (originUrl != null) {
                            imgFile.delete()
                            // The device name is read through cameraFaceListBean, so it is null
                            // when that bean or its deviceInfo is missing.
                            RetrofitServiceHelper.getInstance().addMyFavorite(2, null, null, presenter.cameraFaceListBean?.deviceInfo?.name,
                                captureTime, originUrl, null,
                                null, null
                            )
                        } else {
                            null
                        }
                    }
                    .compose(presenter.applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<CollectionBean>>(presenter) {
                        override fun onCompleted(t: HttpResult<CollectionBean>?) {
                            presenter.view.toastShort(R.string.star_success.toStringValue())
                            presenter.view.dismissProgressDialog()
                            val id = t?.data?.id
                            // The star state is updated only if the server returned an id.
                            id?.let {
                                presenter.view.updateStarStateSuccess(it)
                            }
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                            presenter.view.toastShort(errorMsg)
                            presenter.view.dismissProgressDialog()
                        }
                    })
            } else {
                presenter.view.dismissProgressDialog()
                presenter.view.toastShort(R.string.operation_fail.toStringValue())
            }
        }
    }
}

internal class VehicleStarCaptureAction(
    internal val presenter: VehicleIdentificationRecordPresenter,
    private val bitmap: Bitmap?,
    internal val captureTime: Long
) : () -> Unit {
    override fun invoke() {
        bitmap?.also {
            presenter.apply {
                view.showProgressDialog()
                val path = "${mActivity.cacheDir.path}${File.separator}${captureTime}.jpg"
                // The upload only starts when saving returns non-null; otherwise the progress
                // dialog is closed and the failure shown.
                FileUtil.savePathBitmap(path, it)?.apply {
                    val uploadImgFile = File(path)
                    RetrofitServiceHelper.getInstance()
                        .doUploadImg("screenshot", uploadImgFile)
                        .flatMap(StarCaptureUploadMapper(uploadImgFile, path, this@VehicleStarCaptureAction))
                        .compose(applySchedulers())
                        .subscribe(StarCaptureCollectObserver(this@VehicleStarCaptureAction.presenter, path, this@VehicleStarCaptureAction))
                } ?: run {
                    view.dismissProgressDialog()
                    view.toastShort(R.string.operation_fail.toStringValue())
                }
            }
        }
    }

}

/**
 * Returns the action object itself as the () -> Unit, so invoking it runs
 * VehicleStarCaptureAction.invoke.
 */
internal fun starCaptureAction(presenter: VehicleIdentificationRecordPresenter, bitmap: Bitmap?, captureTime: Long): () -> Unit =
    VehicleStarCaptureAction(presenter, bitmap, captureTime)
