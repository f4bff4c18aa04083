/*
 * Observers for an add-tag request from the two identification-record presenters. In onCompleted
 * each one hides the progress dialog, appends the new tag to the caller's tag list and pushes that
 * same list to the view. In onErrorMsg each one hides the dialog and toasts any message. The list
 * is changed in place, so the caller's own reference also holds the added entry.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.TagModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.response.HttpResult

/**
 * basePresenter, not presenter, goes to the CityObserver superclass, while presenter's view
 * receives every update.
 */
class AddTagObserver(private val presenter: IdentificationRecordNewActivityPresenter,
                     private val customerList: ArrayList<TagModel>,
                     private val tag: String,
                     basePresenter: BasePresenter<*>)
    : CityObserver<HttpResult<Any?>>(basePresenter) {
    override fun onCompleted(t: HttpResult<Any?>?) {
        presenter.view.dismissProgressDialog()
        // Nothing checks for an existing entry, so adding a tag string twice puts it in the list
        // twice; the second TagModel argument is always null here.
        customerList.add(TagModel(tag, null))
        presenter.view.updateCustomerTagList(customerList)
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        // The progress dialog is dismissed on error as well.
        presenter.view.dismissProgressDialog()
        // A null message skips the toast.
        errorMsg?.let { presenter.view.toastShort(it) }
    }

}

class VehicleIdentificationRecordAddTagObserver: CityObserver<HttpResult<Any>> {
    private val presenter:VehicleIdentificationRecordPresenter
    private val customerList:ArrayList<TagModel>
    private val tag:String
    /**
     * Unlike AddTagObserver, this one hands the presenter itself to the CityObserver superclass.
     */
    constructor(presenter: VehicleIdentificationRecordPresenter,customerList:ArrayList<TagModel>,tag:String) : super(presenter) {
        this.presenter = presenter
        this.customerList = customerList
        this.tag = tag
    }

    override fun onCompleted(t: HttpResult<Any>?) {
        presenter.view.dismissProgressDialog()
        customerList.add(TagModel(tag,null))
        presenter.view.updateCustomTagList(customerList)
    }
    /**
     * On error the progress dialog is dismissed, and a null message shows no toast.
     */
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.dismissProgressDialog()
        errorMsg?.let {
            presenter.view.toastShort(errorMsg)
        }
    }
}
