/*
 * Handles the end of a star-capture upload. Both outcomes close the progress dialog and show a
 * toast. On success the view learns the new id when one is returned, and an EventBus event tells
 * other listeners that the collect status changed.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R

import org.greenrobot.eventbus.EventBus

internal class StarCaptureUploadObserver(presenter: BasePresenter<*>, private val path: String, private val outer: StarCaptureTask) : CityObserver<HttpResult<CollectionBean?>?>(presenter) {
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        outer.presenter.view.toastShort(errorMsg)
        outer.presenter.view.dismissProgressDialog()
    }

    override fun onCompleted(t: HttpResult<CollectionBean?>?) {
        outer.presenter.view.toastShort(R.string.star_success.toStringValue())
        outer.presenter.view.dismissProgressDialog()
        // The id update is skipped when the response or its data lacks an id; the toast and the
        // event still happen.
        t?.data?.id?.let {
            outer.presenter.view.updateStarStateSuccess(it)
        }
        val data = EventData()
        data.code = "event_collect_status_changed"
        // The same true value is posted on every completion.
        data.data = true
        EventBus.getDefault().post(data)
    }
}
