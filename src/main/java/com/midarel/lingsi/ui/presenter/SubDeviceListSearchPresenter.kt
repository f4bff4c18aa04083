/*
 * Runs a text search over the devices related to one serial number, 15 per page, and feeds the
 * results to the view either as a fresh list or as appended rows. fetchData stores the search text
 * and hands off to getSearchList, which sets the page from the FetchDataType, sends the request
 * and routes a returned list through dealData. The presenter stays registered on the EventBus from
 * initData until onDestroy, and while the view is attached a collection-status event reruns the
 * last search from page 1. Failed or empty loads step the page counter back so the next load-more
 * asks for the same page.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeviceDetailActivity
import com.midarel.lingsi.ui.imainviews.ISubDeviceListSearchView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubDeviceListSearchPresenter : BasePresenter<ISubDeviceListSearchView>() {
    private lateinit var deviceSN: String
    private lateinit var mContext: AppCompatActivity
    /**
     * The counter starts at 0, so a LOADMORE before any other fetch requests page 1.
     */
    internal var page = 0
    private var search: String? = null
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun initData(activity: AppCompatActivity?) {
        EventBus.getDefault().register(this)
        mContext = activity!!
        val extraDeviceSn = getBundleValue(mContext, "extra_device_sn")
        if (extraDeviceSn is String) {
            this.deviceSN = extraDeviceSn
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the view calls it triggers run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_collect_status_changed" -> if (isAttachedView) {
                fetchData(search, FetchDataType.DEFAULT)
            }
        }
    }

    fun fetchData(text: String?, fetchDataType: FetchDataType) {
        // The text is kept so the event handler can repeat the same query.
        this.search = text
        getSearchList(text, fetchDataType)
    }

    private fun getSearchList(search: String?, dataType: FetchDataType) {
        // Example: DEFAULT sets page 1, then two LOADMORE calls request pages 2 and 3, and a
        // REFRESH goes back to 1.
        if (dataType == FetchDataType.DEFAULT || dataType == FetchDataType.REFRESH) {
            this.page = 1
        } else {
            this.page += 1
        }
        if (dataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getRelationDevices(this.deviceSN, page, 15, search).compose(this.applySchedulers())
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<DeviceInfoBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<DeviceInfoBean>>?) {
                    view.showPageNormal()
                    val list = t?.data?.list
                    // A null list also decrements after DEFAULT or REFRESH, which leaves page at
                    // 0, so the next LOADMORE asks for page 1 again.
                    if (null != list) {
                        dealData(dataType, list)
                    } else {
                        view.toastShort(R.string.no_more_data.toStringValue())
                        page -= 1
                    }
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    // A first-page load shows the view's error state; a failed load-more only
                    // shows a toast and undoes its page increment.
                    if (dataType == FetchDataType.DEFAULT || dataType == FetchDataType.REFRESH) {
                        // -4098: request failed, -4097: network unavailable
                        when (errorCode) {
                            CityObserver.ERR_CODE_FAIL -> view.showFailError()
                            CityObserver.ERR_CODE_NET -> view.showNetError()
                            else -> view.toastShort(errorMsg)
                        }
                    } else {
                        page -= 1
                        view.toastShort(errorMsg)
                    }
                }
            })
    }

    internal fun dealData(dataType: FetchDataType, list: List<DeviceInfoBean>) {
        // An empty load-more page is still passed to addData before the toast and the page
        // rollback; every other type replaces the view's rows, even with an empty list.
        if (dataType == FetchDataType.LOADMORE) {
            view.addData(list)
            if (list.isEmpty()) {
                view.toastShort(R.string.no_more_data.toStringValue())
                page--
            }
        } else {
            view.updateData(list)
        }
    }

    fun doItemClick(deviceInfoBean: DeviceInfoBean) {
        if (isAttachedView) {
            val intent = Intent(mContext, DeviceDetailActivity::class.java)
            intent.putExtra("extra_device_sn", deviceInfoBean.sn)
            startActivityNewTask(mContext, intent)
        }
    }
}
