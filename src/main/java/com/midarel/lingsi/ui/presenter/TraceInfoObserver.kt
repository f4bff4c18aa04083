/*
 * Observers for a trace-info request. In onCompleted they hide the progress dialog and pass the
 * returned list, together with the caller's type value, to the presenter's dealTraceInfo. In
 * onErrorMsg they only hide the dialog. The class serves the personnel presenter, and the factory
 * function builds the same observer for the vehicle presenter.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.PersonalFileTraceBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase

class TraceInfoObserver(private val presenter: IdentificationRecordNewActivityPresenter,
                        private val type:Int,
                        basePresenter: BasePresenter<*>)
    : CityObserver<HttpResult<ResponseListBase<PersonalFileTraceBean>>>(basePresenter) {

    override fun onCompleted(t: HttpResult<ResponseListBase<PersonalFileTraceBean>>?) {
        presenter.view.dismissProgressDialog()
        // If the result, its data or its list is null, dealTraceInfo is skipped; an empty list is
        // still passed on.
        t?.data?.list?.let {
            presenter.dealTraceInfo(type,it)
        }
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.dismissProgressDialog()
    }

}

/**
 * Each call creates a new anonymous observer bound to this presenter and type, and it also
 * registers that presenter with the superclass.
 */
internal fun getTraceInfoObserver(presenter: VehicleIdentificationRecordPresenter, type: Int): CityObserver<HttpResult<ResponseListBase<PersonalFileTraceBean>>> =
    object : CityObserver<HttpResult<ResponseListBase<PersonalFileTraceBean>>>(presenter) {

    override fun onCompleted(t: HttpResult<ResponseListBase<PersonalFileTraceBean>>?) {
        presenter.view.dismissProgressDialog()
        t?.data?.list?.let {
            presenter.dealTraceInfo(type,it)
        }
    }

    // No message is shown, so on error the user sees only the dialog close.
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.dismissProgressDialog()
    }
}
