package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.TagModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.response.HttpResult

/**
 * Handles a remove-tag request; on success it drops the tag from the shared customer list and
 * pushes that same list back to the view.
 */
internal class RemoveTagObserver(private val presenter: IdentificationRecordNewActivityPresenter, private val customerList: ArrayList<Any>,
                                                                 private val tagModel: TagModel, basePresenter: BasePresenter) :
        CityObserver<HttpResult<Any>>(basePresenter) {
    override fun onCompleted(t: HttpResult<Any>) {
        presenter.view.dismissProgressDialog()
        customerList.remove(tagModel)
        presenter.view.updateCustomerTagList(customerList)
    }

    /**
     * Only shows a toast when a message exists; the progress dialog is left as is here.
     */
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        errorMsg?.let { presenter.view.toastShort(it) }
    }

}
