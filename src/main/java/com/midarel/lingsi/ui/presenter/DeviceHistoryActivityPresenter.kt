/*
 * Loads one device's history records page by page for a chosen time range and passes them to the
 * attached view. initData reads the device serial from the activity's bundle and starts the first
 * load. requestData goes back to page 1 and replaces the shared mData list, while requestDataMore
 * moves to the next page and appends to it. goChoseDate opens a calendar pop-up; confirm or reset
 * there rewrites startTime and endTime and reloads from page 1, and each successful load closes
 * the pop-up.
 */
package com.midarel.lingsi.ui.presenter

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeviceHistoryItemBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.CalendarPopWindow
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IDeviceHistoryActivityView

class DeviceHistoryActivityPresenter : BasePresenter<IDeviceHistoryActivityView>() {
    private var mActivity: AppCompatActivity? = null
    private var deviceSN: String = ""
    private val mData = arrayListOf<DeviceHistoryItemBean>()
    private var page = 1
    /**
     * The range starts as today, from DateUtil's day begin to its day end, and onDismiss compares
     * against these same bounds to decide whether a custom range is in effect.
     */
    private var startTime: Long = DateUtil.getDayBegin().time
    private var endTime: Long = DateUtil.getDayEnd().time
    private var calendarPopWindow: CalendarPopWindow? = null

    /**
     * Closes the calendar pop-up, if one was created, so it is not left showing after the
     * presenter is destroyed.
     */
    override fun onDestroy() {
        calendarPopWindow?.dismiss()
    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        activity?.let {
            (getBundleValue(it, "extra_device_sn") as? String)?.let { sn ->
                deviceSN = sn
            }
        }
        requestData(true)
    }

    fun requestData(needShowLoading: Boolean) {
        if (isAttachedView && needShowLoading) {
            view.showProgressDialog()
        }
        // Going back to page 1 means a later requestDataMore continues from page 2 of the current
        // range, which matters after the range changes.
        page = 1
        RetrofitServiceHelper.getInstance().getDeviceHistoryList(deviceSN, page, 15, startTime, endTime)
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<DeviceHistoryItemBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<DeviceHistoryItemBean>>?) {
                    calendarPopWindow?.dismiss()
                    view.showPageNormal()
                    // The list is replaced, not appended, so a refresh drops pages loaded earlier;
                    // a response with no list leaves the view with an empty list.
                    mData.clear()
                    t?.data?.list?.let {
                        mData.addAll(it)
                    }
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    view.updateDataList(mData)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    when (errorCode) {
                        // network unavailable
                        CityObserver.ERR_CODE_NET -> {
                            view.showNetError()
                        }
                        // request failed
                        CityObserver.ERR_CODE_FAIL -> {
                            view.showFailError()
                        }
                        else -> {
                            view.toastShort(errorMsg)
                        }
                    }
                }
            })
    }

    fun requestDataMore() {
        // The page is advanced before the request and stepped back on an empty result or an error,
        // so the next attempt asks for the same page again. For example, after page 1 a call asks
        // for page 2, and if it comes back empty, page returns to 1.
        page++
        RetrofitServiceHelper.getInstance().getDeviceHistoryList(deviceSN, page, 15, startTime, endTime)
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<DeviceHistoryItemBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<DeviceHistoryItemBean>>?) {
                    view.showPageNormal()
                    calendarPopWindow?.dismiss()
                    view.onRefreshLoadComplete()
                    val list = t?.data?.list
                    if (!list.isNullOrEmpty()) {
                        mData.addAll(list)
                        view.updateDataList(mData)
                    } else {
                        page -= 1
                        view.toastShort(R.string.no_more_data.toStringValue())
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                    view.onRefreshLoadComplete()
                    page -= 1
                }
            })
    }


    fun goChoseDate(v: View) {
        // initData must have set a non-null activity first, or the !! throws. Selectable dates run
        // from 365 days ago up to now.
        calendarPopWindow = CalendarPopWindow(mActivity!!).setCalendarViewChoseRange(DateUtil.getPastDate(365).time, System.currentTimeMillis())
        calendarPopWindow?.setOnPopEventListener(object : CalendarPopWindow.OnPopEventListener {
            override fun onDismiss() {
                // The filter shows as selected only when neither bound is zero and neither equals
                // today's bound. After a reset, both bounds equal today's begin and end, so the
                // state becomes false; either bound matching today is enough to turn it off.
                if (startTime == 0L || endTime == 0L || startTime == DateUtil.getDayBegin().time || endTime == DateUtil.getDayEnd().time) {
                    view.setWarnTimePopSelectState(false)
                } else {
                    view.setWarnTimePopSelectState(true)
                }
            }

            override fun onClickReset() {
                startTime = DateUtil.getDayBegin().time
                endTime = DateUtil.getDayEnd().time
                requestData(true)
            }

            override fun onClickConfirm(startTimeInfo: Long, endTimeInfo: Long) {
                startTime = startTimeInfo
                endTime = endTimeInfo
                requestData(true)
            }

        })
        calendarPopWindow?.show(v, startTime, endTime)
        // Marks the time filter as selected while the pop-up is open; onDismiss sets the final
        // state when it closes.
        view.setWarnTimePopSelectState(true)
    }


}
