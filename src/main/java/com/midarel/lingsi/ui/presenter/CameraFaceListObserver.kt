/*
 * Receives the result of a camera face list request. It passes that result, together with the
 * load-more and scroll-to-top flags it was built with, to the presenter. It then dismisses the
 * progress dialog and ends the refresh/load state.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase

class CameraFaceListObserver(
    private val presenter: CameraDetailActivityPresenter,
    private val isLoadMore: Boolean,
    private val needToTop: Boolean,
    basePresenter: BasePresenter<*>
) :
    CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(basePresenter) {
    /**
     * On error the list is not updated, but the view's refresh/load state still ends, as it does
     * on success.
     */
    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
        presenter.view.dismissProgressDialog()
        presenter.view.toastShort(errorMsg)
        presenter.view.onRefreshLoadComplete()
    }

    override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
        // The list update runs before the dialog is dismissed, and a null result is handed to
        // updateFaceList unchanged.
        presenter.updateFaceList(isLoadMore, needToTop, t)
        presenter.view.dismissProgressDialog()
        presenter.view.onRefreshLoadComplete()
    }

}
