/*
 * Two observers handle the reply to a tag-removal request, each for a different presenter. On
 * completion each one closes the progress dialog and removes the given TagModel from the list it
 * was handed. It then passes that same list back to the view. Because the list is changed in
 * place, the caller's own reference shows the removal too. On error only a non-null message is
 * toasted.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.TagModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.response.HttpResult

internal class RemoveTagObserver(private val presenter: IdentificationRecordNewActivityPresenter, private val customerList: ArrayList<TagModel>,
                                                                 private val tagModel: TagModel, basePresenter: BasePresenter<*>) :
        CityObserver<HttpResult<Any>>(basePresenter) {
    override fun onCompleted(t: HttpResult<Any>) {
        presenter.view.dismissProgressDialog()
        // remove drops only the first element equal to tagModel; if none matches, the list is
        // unchanged but is still sent to the view.
        customerList.remove(tagModel)
        presenter.view.updateCustomerTagList(customerList)
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        errorMsg?.let { presenter.view.toastShort(it) }
    }

}

class VehicleIdentificationRecordRemoveTagObserver: CityObserver<HttpResult<Any>> {
    private val presenter:VehicleIdentificationRecordPresenter
    private val customerList:ArrayList<TagModel>
    private val tagModel:TagModel
    constructor(presenter: VehicleIdentificationRecordPresenter,customerList:ArrayList<TagModel>,tagModel:TagModel) : super(presenter) {
        this.presenter = presenter
        this.customerList = customerList
        this.tagModel = tagModel
    }

    override fun onCompleted(t: HttpResult<Any>?) {
        presenter.view.dismissProgressDialog()
        customerList.remove(tagModel)
        presenter.view.updateCustomTagList(customerList)
    }
    /**
     * The error path does not touch the progress dialog; only the message, when present, is shown.
     */
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        errorMsg?.let {
            presenter.view.toastShort(errorMsg)
        }
    }
}
