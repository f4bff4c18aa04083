/*
 * Observers for saving a chosen set of identity tags. In onCompleted each one hides the progress
 * dialog, puts the chosen strings into the presenter's cached detail model, refreshes the view's
 * tag list and toasts a fixed success text. In onErrorMsg each one hides the dialog and toasts the
 * server message.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.response.HttpResult

class DoModifyIdentityObserver(private val presenter: IdentificationRecordNewActivityPresenter,
                               private val list: ArrayList<String>,
                               basePresenter: BasePresenter<*>)
    : CityObserver<HttpResult<Any>>(basePresenter) {
    override fun onCompleted(t: HttpResult<Any>?) {
        presenter.view.dismissProgressDialog()
        // Clearing and then re-adding replaces the cached tags with list but keeps the same tags
        // collection object. If any link in the chain is null, both steps do nothing.
        presenter.personalFileInfo?.personnelFiles?.tags?.clear()
        for (item in list) {
            presenter.personalFileInfo?.personnelFiles?.tags?.add(item)
        }
        presenter.view.updateIdentityList(list)
        presenter.view.toastShort("保存成功")
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.dismissProgressDialog()
        // errorMsg is passed on even when null, unlike the add-tag observers.
        presenter.view.toastShort(errorMsg)
    }
}

class VehicleIdentificationDoModifyIdentityObserver: CityObserver<HttpResult<Any>> {
    private val presenter:VehicleIdentificationRecordPresenter
    private val checkedList:ArrayList<String>
    constructor(presenter: VehicleIdentificationRecordPresenter,checkedList:ArrayList<String>) : super(presenter) {
        this.presenter = presenter
        this.checkedList = checkedList
    }

    override fun onCompleted(t: HttpResult<Any>?) {
        presenter.view.dismissProgressDialog()
        // The cached tags get a fresh copy, so later changes to checkedList do not reach the
        // detail info.
        val tags = mutableListOf<String>()
        tags.addAll(checkedList)
        // When mVehicleIdentificationDetailInfo is null this assignment is skipped, but the view
        // is still updated.
        presenter.mVehicleIdentificationDetailInfo?.tags = tags
        presenter.view.updateVehicleTagList(checkedList)
        presenter.view.toastShort("保存成功")
    }
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.dismissProgressDialog()
        presenter.view.toastShort(errorMsg)
    }
}
