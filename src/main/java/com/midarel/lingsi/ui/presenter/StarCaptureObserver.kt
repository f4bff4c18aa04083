/*
 * Handles the reply to the favorite request built after a capture upload. On error it toasts the
 * message and closes the dialog. On completion it toasts success, closes the dialog and updates
 * the star state if the server returned an id. It then posts an EventData with code
 * event_collect_status_changed and data true on the default EventBus, so any subscriber can
 * refresh its favorite state.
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

class StarCaptureObserver(basePresenter: BasePresenter<*>, private val path: String, private val action: StarCaptureAction) : CityObserver<HttpResult<CollectionBean>>(basePresenter) {
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        action.presenter.view.toastShort(errorMsg)
        action.presenter.view.dismissProgressDialog()
    }

    override fun onCompleted(t: HttpResult<CollectionBean>?) {
        action.presenter.view.toastShort(R.string.star_success.toStringValue())
        action.presenter.view.dismissProgressDialog()
        t?.data?.let {
            it.id?.let { it1 ->
                action.presenter.view.updateStarStateSuccess(it1)
            }
        }
        EventBus.getDefault().post(EventData().apply {
            code = "event_collect_status_changed"
            data = true
        })
    }
}
