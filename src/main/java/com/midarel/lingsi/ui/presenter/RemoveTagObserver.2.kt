package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.TagModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.response.HttpResult

/**
 * Server callback for deleting a custom tag; the shared list is only changed after the server
 * accepts the removal.
 */
class RemoveTagObserver: CityObserver<HttpResult<Any>> {
    private val presenter:VehicleIdentificationRecordPresenter
    private val customerList:ArrayList<TagModel>
    private val tagModel:TagModel
    constructor(presenter: VehicleIdentificationRecordPresenter,customerList:ArrayList<TagModel>,tagModel:TagModel,basePresenter: BasePresenter) : super(basePresenter) {
        this.presenter = presenter
        this.customerList = customerList
        this.tagModel = tagModel
    }

    override fun onCompleted(t: HttpResult<Any>?) {
        presenter.view.dismissProgressDialog()
        // Removal goes by equality, so only the first matching entry is dropped and a missing one
        // is ignored.
        customerList.remove(tagModel)
        presenter.view.updateCustomTagList(customerList)
    }
    /**
     * On error the progress dialog is not dismissed here, and a null message shows no toast.
     */
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        errorMsg?.let {
            presenter.view.toastShort(errorMsg)
        }
    }
}
