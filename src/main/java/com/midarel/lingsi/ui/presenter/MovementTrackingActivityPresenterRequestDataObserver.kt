/*
 * Handles the reply to a face-record request for the movement-tracking presenter, closing the
 * progress dialog on success and on error. isFirst picks the behaviour: the first load restores or
 * replaces the whole page, while later loads stop play marking and report errors only as a toast.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase

class MovementTrackingActivityPresenterRequestDataObserver(
    private val presenter: MovementTrackingActivityPresenter,
    private val isFirst: Boolean,
    basePresenter: BasePresenter<*>
) :
    CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(basePresenter) {
    override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
        presenter.view.dismissProgressDialog()
        if (isFirst) {
            presenter.view.showPageNormal()
        } else {
            // A later load stops play marking and clears isRunning before passing it to
            // setPlayState, so the view shows the stopped state.
            presenter.stopPlayMark()
            presenter.isRunning = false
            presenter.view.setPlayState(presenter.isRunning)
        }
        // The data handling runs after the view updates, and t may be null.
        presenter.handleFaceData(t)
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
        presenter.view.dismissProgressDialog()
        // Only the first load switches the page to a fail or network error state; later loads keep
        // the current page and toast the message.
        if (isFirst) {
            when (errorCode) {
                CityObserver.ERR_CODE_FAIL -> {
                    presenter.view.showFailError()
                }
                CityObserver.ERR_CODE_NET -> {
                    presenter.view.showNetError()
                }
                else -> {
                    presenter.view.toastShort(errorMsg)
                }
            }
        } else {
            presenter.view.toastShort(errorMsg)
        }
    }

}
