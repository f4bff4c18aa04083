/*
 * Loads the devices related to one device serial number from the server in pages of 15, and keeps
 * the loaded rows in one list that the view receives on every update. initData reads the serial
 * number from the launching extras and starts the first load, so it must run before requestData or
 * requestDataMore, because both send that number. requestData restarts at page 1 and replaces the
 * rows, while requestDataMore asks for the next page and appends, stepping the page back when
 * nothing arrives. Item clicks and search open other screens and pass a serial number under the
 * same extra key.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeviceDetailActivity
import com.midarel.lingsi.ui.activity.SubDeviceListSearchActivity
import com.midarel.lingsi.ui.imainviews.ISubDeviceListActivityView

class SubDeviceListPresenter : BasePresenter<ISubDeviceListActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    private lateinit var deviceSN: String
    private var page = 1
    /**
     * The same instance is cleared and refilled rather than reassigned, so every view update gets
     * this one reference.
     */
    private var list = ArrayList<DeviceInfoBean>()
    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity!!
        val extraDeviceSn = getBundleValue(mActivity, "extra_device_sn")
        // If the extra is missing or is not a String, deviceSN stays unset, and the first request
        // reads it and throws UninitializedPropertyAccessException.
        if (extraDeviceSn is String) {
            this.deviceSN = extraDeviceSn
        }
        requestData(true)
    }

    fun requestData(showProgressDialog: Boolean) {
        if (isAttachedView && showProgressDialog) {
            view.showProgressDialog()
        }
        // The page is reset so that a refresh drops every loaded page; requestDataMore then
        // continues from page 2.
        page = 1
        RetrofitServiceHelper.getInstance().getRelationDevices(deviceSN, page, 15, null)
            .compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<ResponseListBase<DeviceInfoBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<DeviceInfoBean>>?) {
                    view.dismissProgressDialog()
                    view.finishFresh()
                    // A response without a list leaves the current rows and the view as they were.
                    t?.data?.list?.let {
                        list.clear()
                        list.addAll(it)
                        view.updateList(list)
                    }

                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.finishFresh()
                    // -4098: request failed, -4097: network unavailable
                    when (errorCode) {
                        CityObserver.ERR_CODE_FAIL -> view.showFailError()
                        CityObserver.ERR_CODE_NET -> view.showNetError()
                        else -> view.toastShort(errorMsg)
                    }
                }
            })
    }

    fun requestDataMore() {
        page += 1
        RetrofitServiceHelper.getInstance().getRelationDevices(deviceSN, page, 15, null)
            .compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<ResponseListBase<DeviceInfoBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<DeviceInfoBean>>?) {
                    view.finishFresh()
                    val list = t?.data?.list
                    // An empty or missing page undoes the increment, so the next call asks for the
                    // same page again: after page 3 comes back empty, page returns to 2 and the
                    // next call requests 3.
                    if (list.isNullOrEmpty()) {
                        page -= 1
                        view.toastShort(R.string.no_more_data.toStringValue())
                    } else {
                        this@SubDeviceListPresenter.list.addAll(list)
                        view.updateList(this@SubDeviceListPresenter.list)
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                    view.finishFresh()
                    // The page is rolled back so that a retry requests the page that failed.
                    page -= 1
                }
            })
    }

    override fun onDestroy() {

    }

    fun doItemClick(deviceInfoBean: DeviceInfoBean) {
        if (isAttachedView) {
            val intent = Intent(mActivity, DeviceDetailActivity::class.java)
            intent.putExtra("extra_device_sn", deviceInfoBean.sn)
            startActivityNewTask(mActivity, intent)
        }
    }

    fun doSearch() {
        if (isAttachedView) {
            val intent = Intent(mActivity, SubDeviceListSearchActivity::class.java)
            intent.putExtra("extra_device_sn", deviceSN)
            startActivityNewTask(mActivity, intent)
        }
    }
}
