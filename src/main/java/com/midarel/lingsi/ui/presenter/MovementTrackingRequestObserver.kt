/*
 * Reacts to the result of a request for a page of camera face records. On a first load it switches
 * the page to its normal or error state; on a later request it stops playback and shows a toast
 * for errors. The result then goes to handleFaceData.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase

class MovementTrackingRequestObserver(private val presenter: MovementTrackingActivityPresenter,private val isFirst: Boolean,basePresenter: BasePresenter<*>) : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(basePresenter) {

    override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>) {
        presenter.view.dismissProgressDialog()
        if (isFirst) {
            presenter.view.showPageNormal()
        } else {
            // On a later request, the playback task is stopped and isRunning is cleared before
            // handleFaceData runs, so the view shows the stopped state.
            presenter.stopPlayMark()
            presenter.isRunning = false
            presenter.view.setPlayState(presenter.isRunning)
        }
        presenter.handleFaceData(t)
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
        presenter.view.dismissProgressDialog()
        if (isFirst) {
            // Only a first load maps error codes to whole-page failure or network states; other
            // codes, and every later request, get just a toast.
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
