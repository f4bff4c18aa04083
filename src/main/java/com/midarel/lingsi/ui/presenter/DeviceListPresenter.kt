/*
 * Fetches the list of device count domains and hands it to the view's system change dialog.
 * showSystemChangeDialog is the public entry point that triggers the private fetch, and the
 * lifecycle hooks do nothing.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeviceCountDomainBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.lingsi.ui.imainviews.IDeviceListView

class DeviceListPresenter : BasePresenter<IDeviceListView>() {
    override fun onDestroy() {
    }

    override fun initData(activity: AppCompatActivity?) {
    }

    private fun getSystemList() {
        view.showProgressDialog()
        // Passes null as the request argument. The progress dialog is closed on both success and
        // error, but a response without a list opens no dialog at all.
        RetrofitServiceHelper.getInstance().getDeviceCountDomain(null).subscribe(object : CityObserver<HttpResult<ResponseListBase<DeviceCountDomainBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<DeviceCountDomainBean>>?) {
                t?.data?.list?.let {
                    view.showSystemChangeDialog(it)
                }
                view.dismissProgressDialog()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.toastShort(errorMsg)
                view.dismissProgressDialog()
            }
        })
    }

    fun showSystemChangeDialog() {
        getSystemList()
    }
}
