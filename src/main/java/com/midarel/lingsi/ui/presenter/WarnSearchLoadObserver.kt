/*
 * Merges an alarm search page into the presenter's shared mData and pushes the whole list to the
 * view. Both callbacks close the progress and refresh indicators. A first load or refresh clears
 * mData before adding. A load-more appends, or steps page back when the page is empty, missing or
 * failed.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R

internal class WarnSearchLoadObserver(
    internal val presenter: WarnSearchActivityPresenter,
    private val isLoadMore: Boolean,
    basePresenter: BasePresenter<*>
) : CityObserver<HttpResult<ResponseListBase<AlarmListItem>>>(basePresenter) {

    override fun onCompleted(t: HttpResult<ResponseListBase<AlarmListItem>>) {
        if (!isLoadMore) {
            presenter.mData.clear()
        }
        t.data?.list?.apply {
            if (isLoadMore && isEmpty()) {
                presenter.page--
                presenter.iView.toastShort(R.string.no_more_data.toStringValue())
            } else {
                presenter.mData.addAll(this)
            }
        } ?: also {
            if (isLoadMore) {
                presenter.page--
                presenter.iView.toastShort(R.string.no_more_data.toStringValue())
            }
        }
        presenter.iView.apply {
            // The view receives the presenter's own mData object, which holds every loaded page
            // rather than only this one.
            updateData(presenter.mData)
            dismissProgressDialog()
            onRefreshLoadComplete()
        }


    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.iView.apply {
            dismissProgressDialog()
            onRefreshLoadComplete()
        }
        if (isLoadMore) {
            presenter.page--
        }

        // When results are already shown, any error is only toasted so the list stays visible; the
        // error views are kept for an empty list.
        if (presenter.mData.size > 0) {
            presenter.iView.toastShort(errorMsg)
            return
        }
        when (errorCode) {
            CityObserver.ERR_CODE_FAIL -> {
                presenter.iView.showFailError()
            }
            CityObserver.ERR_CODE_NET -> {
                presenter.iView.showNetError()
            }
            else -> {
                presenter.iView.toastShort(errorMsg)
            }
        }
    }

}
