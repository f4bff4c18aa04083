/*
 * Handles the reply to the request that adds a capture to favorites. Either outcome closes the
 * progress dialog; an error toasts the server message, while success toasts a fixed message,
 * passes any returned favorite id to the view and posts an EventBus event with code
 * event_collect_status_changed and data true.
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

class CameraDetailActivityPresenterStarCaptureObserver internal constructor(presenter: BasePresenter<*>, private val path:String, private val outer: CameraDetailActivityPresenterStarCapture) : CityObserver<HttpResult<CollectionBean>>(presenter) {
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        outer.presenter.view.toastShort(errorMsg)
        outer.presenter.view.dismissProgressDialog()
    }

    override fun onCompleted(t: HttpResult<CollectionBean>?) {
        outer.presenter.view.toastShort(R.string.star_success.toStringValue())
        outer.presenter.view.dismissProgressDialog()
        // The view gets the id only when one came back; the success toast and the event are sent
        // regardless.
        t?.data?.id?.run {
            outer.presenter.view.updateStarStateSuccess(this)
        }
        val eventData = EventData()
        eventData.code = "event_collect_status_changed"
        eventData.data = true
        EventBus.getDefault().post(eventData)
    }
}
