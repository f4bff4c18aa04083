package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.FileUtil
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import java.io.File

/**
 * Uploads the capture, then adds it as a favorite. The progress dialog is shown before the upload
 * and closed in both outcomes.
 */
internal class StarCaptureAction(private val presenter: IdentificationRecordSimpleActivityPresenter, private val bitmap: Bitmap?, private val captureTime: Long) : () -> Unit {
    override fun invoke() {
        bitmap?.let {
            presenter.view.showProgressDialog()
            // The file name is the capture time. Two captures with the same time overwrite each
            // other's cache file.
            val cachePath = presenter.mActivity.cacheDir.path + File.separator + captureTime + ".jpg"
            val file = FileUtil.savePathBitmap(cachePath, it)
            // If the save fails, no request is made.
            if (file != null) {
                val imgFile = File(cachePath)
                RetrofitServiceHelper.getInstance().doUploadImg("screenshot", imgFile)
                    .flatMap { resultHttpResult ->
                        val originUrl = resultHttpResult.data?.origin
                        // The local copy is deleted only when the upload returns an origin URL.
                        // Otherwise the file is kept.
                        if (originUrl != null) {
                            imgFile.delete()
                            // A favorite is created with the uploaded URL and capture time. Its
                            // type is 2.
                            RetrofitServiceHelper.getInstance().addMyFavorite(2, null, null, presenter.cameraFaceListBean?.deviceInfo?.name,
                                captureTime, originUrl, null,
                                null, null
                            )
                        } else {
                            // Returning null from flatMap fails the stream rather than skipping
                            // it, so a missing URL reaches onErrorMsg.
                            null
                        }
                    }
                    .compose(presenter.applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<CollectionBean>>(presenter) {
                        override fun onCompleted(t: HttpResult<CollectionBean>?) {
                            presenter.view.toastShort(R.string.star_success.toStringValue())
                            presenter.view.dismissProgressDialog()
                            // The star state updates only when the response carries an id. The
                            // success toast shows either way.
                            val id = t?.data?.id
                            id?.let {
                                presenter.view.updateStarStateSuccess(it)
                            }
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                            presenter.view.toastShort(errorMsg)
                            presenter.view.dismissProgressDialog()
                        }
                    })
            }
        }
    }
}
