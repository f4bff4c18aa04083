package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.TagModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.response.HttpResult

/**
 * Adds the new tag to the shared customer list once the server accepts it, then redraws the list.
 */
class AddTagObserver(private val presenter: IdentificationRecordNewActivityPresenter,
                     private val customerList: ArrayList<TagModel>,
                     private val tag: String,
                     basePresenter: BasePresenter)
    : CityObserver<HttpResult<Any?>>(basePresenter) {
    override fun onCompleted(t: HttpResult<Any?>?) {
        presenter.view.dismissProgressDialog()
        // The list is changed only on success, so a failed request leaves the shown tags
        // untouched.
        customerList.add(TagModel(tag, null))
        presenter.view.updateCustomerTagList(customerList)
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        // Unlike other observers here, this never dismisses the progress dialog on error.
        errorMsg?.let { presenter.view.toastShort(it) }
    }

}
