package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.PersonalFileTraceBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase

/**
 * The type is passed back unchanged so dealTraceInfo knows which trace list the result belongs to.
 */
class TraceInfoObserver(private val presenter: IdentificationRecordNewActivityPresenter,
                        private val type:Int,
                        basePresenter: BasePresenter)
    : CityObserver<HttpResult<ResponseListBase<PersonalFileTraceBean>>>(basePresenter) {

    override fun onCompleted(t: HttpResult<ResponseListBase<PersonalFileTraceBean>>?) {
        presenter.view.dismissProgressDialog()
        // An empty or missing list skips processing; the dialog is still dismissed.
        t?.data?.list?.let {
            presenter.dealTraceInfo(type,it)
        }
    }

    /**
     * Errors are silent here: no toast, only the dialog is closed.
     */
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.dismissProgressDialog()
    }

}
