/*
 * Turns a finished image upload into an add-favorite request, using the uploaded image's origin
 * together with the capture time and camera device name held by the callback.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

class StarCaptureMapper(
    private val file: File?,
    private val path: String?,
    private val callback: StarCaptureCallback
) :
    Function<HttpResult<UploadResult>, ObservableSource<out HttpResult<CollectionBean>>?> {
    override fun apply(it: HttpResult<UploadResult>): ObservableSource<out HttpResult<CollectionBean>>? {
        // A response without data or origin yields null instead of a follow-up request.
        val origin = it.data?.origin ?: return null
        // The local file is deleted only after the upload returned an origin.
        file?.apply { delete() }
        return RetrofitServiceHelper.getInstance()
            .addMyFavorite(2, null, null, callback.presenter.cameraFaceListBean?.deviceInfo?.name, callback.captureTime, origin, null, null, null)
    }
}
