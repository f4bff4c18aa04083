package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.response.HttpResult

/**
 * Server callback for saving the vehicle's checked tag set; the detail info and view are only
 * updated after the save succeeds.
 */
class DoModifyIdentityObserver: CityObserver<HttpResult<Any>> {
    private val presenter:VehicleIdentificationRecordPresenter
    private val checkedList:ArrayList<String>
    constructor(presenter: VehicleIdentificationRecordPresenter,checkedList:ArrayList<String>,basePresenter: BasePresenter) : super(basePresenter) {
        this.presenter = presenter
        this.checkedList = checkedList
    }

    override fun onCompleted(t: HttpResult<Any>?) {
        presenter.view.dismissProgressDialog()
        // A fresh copy is stored on the detail info, so later changes to checkedList do not alter
        // the saved tags.
        val tags = mutableListOf<String>()
        tags.addAll(checkedList)
        // If no detail info is loaded yet, the stored tags are skipped but the view still shows
        // checkedList.
        presenter.mVehicleIdentificationDetailInfo?.tags = tags
        presenter.view.updateVehicleTagList(checkedList)
        presenter.view.toastShort("保存成功")
    }
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.dismissProgressDialog()
        presenter.view.toastShort(errorMsg)
    }
}
