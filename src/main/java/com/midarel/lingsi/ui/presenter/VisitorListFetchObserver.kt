/*
 * Receives one page of the visitor list, feeds it to the presenter through dealData, and closes
 * the progress dialog and the refresh indicator in both callbacks. The presenter advances page
 * before each request. So when a load-more brings nothing or fails, page steps back by one and the
 * next attempt asks for the same page again.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.VisitorListInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R

internal class VisitorListFetchObserver(
    internal val presenter: VisitorManageListPresenter,
    private val fetchDataType: FetchDataType,
    basePresenter: BasePresenter<*>
) : CityObserver<HttpResult<ResponseListBase<VisitorListInfo>>>(basePresenter) {
    override fun onCompleted(t: HttpResult<ResponseListBase<VisitorListInfo>>?) {
        t?.data?.list?.also {
            presenter.dealData(fetchDataType, it)
        } ?: also {
            if (fetchDataType == FetchDataType.LOADMORE) {
                presenter.page--
                presenter.iView.toastShort(R.string.no_more_data.toStringValue())
            }
        }
        presenter.iView.apply {
            dismissProgressDialog()
            onRefreshLoadComplete()
        }
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            presenter.apply {
                page--
            }
        }
        presenter.apply {
            iView.dismissProgressDialog()
            iView.onRefreshLoadComplete()
            // The full-screen fail or network views appear only for a first load or a refresh on
            // an empty view; every other error is shown as a toast.
            if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && iView.isNoData()) {
                iView.showFailError()
            } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && iView.isNoData()) {
                iView.showNetError()
            } else {
                iView.toastShort(errorMsg)
            }
        }
    }

}
