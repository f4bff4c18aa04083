/*
 * Handles the reply to a collect request for a vehicle capture and reports the outcome through the
 * view reached via capture's presenter. Both callbacks close the progress dialog. Success also
 * shows a success toast, passes the returned id to the view, and posts a collect-status-changed
 * event on the default EventBus.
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

internal class StarCaptureCollectObserver(
    presenter: BasePresenter<*>,
    private val path: String,
    private val capture: VehicleStarCaptureAction
) : CityObserver<HttpResult<CollectionBean>>(presenter) {

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        capture.presenter.view.toastShort(errorMsg)
        capture.presenter.view.dismissProgressDialog()
    }

    override fun onCompleted(t: HttpResult<CollectionBean>?) {
        capture.presenter.view.toastShort(R.string.star_success.toStringValue())
        capture.presenter.view.dismissProgressDialog()
        // The view is updated only when the reply carries a non-null id; the event below is posted
        // either way.
        kotlin.run { t?.data?.id?.run { capture.presenter.view.updateStarStateSuccess(this) } }
        EventBus.getDefault().post(EventData().apply {
            this.code = "event_collect_status_changed"
            this.data = true
        })
    }
}
