/*
 * Chains the image upload into the favorite request: when the upload reply arrives, the local file
 * is deleted and the uploaded origin is sent to addMyFavorite with the camera name and capture
 * time.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

internal class CameraDetailActivityPresenterStarCaptureUploadFunction(private val file: File? ,private val path:String, private val outer: CameraDetailActivityPresenterStarCapture) : Function<HttpResult<UploadResult>, ObservableSource<out HttpResult<CollectionBean>>> {
    override fun apply(it: HttpResult<UploadResult>): ObservableSource<out HttpResult<CollectionBean>>? {
        // Missing data or origin returns null and leaves the file on disk.
        return it.data?.run {
            origin?.run {
                file?.delete()
                RetrofitServiceHelper.getInstance().addMyFavorite(2, null, null, outer.presenter.cameraData!!.name, outer.captureTime, this, null, null, null)
            }

        }
    }
}
