package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.PersonalFileTraceBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase

/**
 * Fetches trace records and hands them to the presenter along with the type that was requested.
 */
class TraceInfoObserver: CityObserver<HttpResult<ResponseListBase<PersonalFileTraceBean>>> {
    private val presenter:VehicleIdentificationRecordPresenter
    private val type:Int
    constructor(presenter: VehicleIdentificationRecordPresenter,type:Int,basePresenter: BasePresenter) : super(basePresenter) {
        this.presenter = presenter
        this.type = type
    }

    override fun onCompleted(t: HttpResult<ResponseListBase<PersonalFileTraceBean>>?) {
        presenter.view.dismissProgressDialog()
        // A missing body, data or list skips dealTraceInfo, leaving the current trace display
        // unchanged.
        t?.data?.list?.let {
            presenter.dealTraceInfo(type,it)
        }
    }

    /**
     * Errors only close the progress dialog; no message is shown.
     */
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.dismissProgressDialog()
    }
}
