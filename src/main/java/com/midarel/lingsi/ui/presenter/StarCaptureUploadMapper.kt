/*
 * Maps an upload reply to the follow-up request that adds a favorite for the uploaded image; the
 * secondary constructors take the presenter's deviceName and the captureTime from either action
 * type.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

class StarCaptureUploadMapper(private val file: File, private val path: String, private val deviceName: String?, private val captureTime: Long) : Function<HttpResult<UploadResult>, ObservableSource<out HttpResult<CollectionBean>>?> {
    constructor(file: File, path: String, action: StarCaptureAction) : this(file, path, action.presenter.deviceName, action.captureTime)
    internal constructor(file: File, path: String, action: VehicleStarCaptureAction) : this(file, path, action.presenter.deviceName, action.captureTime)

    override fun apply(it: HttpResult<UploadResult>): ObservableSource<out HttpResult<CollectionBean>>? {
        // The cache file is deleted only once an origin comes back. That origin becomes the
        // favorite's URL with type 2. With no origin the file stays and null is returned instead
        // of a request.
        val fileName = it.data?.origin
        if (fileName != null) {
            file.delete()
        }
        return fileName?.let { it1 ->
            RetrofitServiceHelper.getInstance().addMyFavorite(2, null, null, deviceName, captureTime, it1, null, null, null)
        }
    }
}
