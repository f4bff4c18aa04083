/*
 * Serves as an RxJava flatMap step that chains an upload into a favorite request. It turns the
 * upload result into a request that adds the uploaded origin to favorites, using the presenter's
 * device name and the given capture time.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

internal class StarCaptureFunction(private val file: File?, private val path: String?, private val presenter: RelationAlarmDetailActivityPresenter,
                                   private val captureTime:Long) : Function<HttpResult<UploadResult?>, ObservableSource<out HttpResult<CollectionBean?>>> {

    override fun apply(httpResult: HttpResult<UploadResult?>): ObservableSource<out HttpResult<CollectionBean?>>? {
        // The local file is deleted only once an origin is present. With no data or no origin, the
        // function returns null and the file is kept.
        httpResult.data?.let {
            it.origin?.let {
                file?.delete()
                return RetrofitServiceHelper.getInstance().addMyFavorite(2, null, null, presenter.deviceName, captureTime,
                        it, null, null, null)
            }
        }
        return null
    }
}
