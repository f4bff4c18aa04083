/*
 * Runs a text search over the same alarm-list endpoint in pages of 20, while the view holds the
 * results: a first load or refresh replaces the view's data and a load-more appends to it.
 * fetchData is the entry point and stores the query, so a reload triggered by
 * "event_collect_status_changed" repeats the last search. The page counter is reset or moved
 * forward before each request and moved back when a request yields nothing. Cancelling a favorite
 * posts that same event instead of reloading directly, so this presenter and any other subscriber
 * handling the code refresh.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AlarmDetailActivity
import com.midarel.lingsi.ui.imainviews.iCollectionSearchView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionAlarmSearchPresenter : BasePresenter<iCollectionSearchView>() {
    private lateinit var mContext: AppCompatActivity
    /**
     * Stays 0 until the first fetch; DEFAULT and REFRESH set it to 1.
     */
    private var page: Int = 0
    /**
     * Last query passed to fetchData, where null means no filter; the event-driven reload uses it
     * again.
     */
    private var search: String? = null
    override fun initData(activity: AppCompatActivity?) {
        EventBus.getDefault().register(this)
        mContext = activity!!
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_collect_status_changed" -> {
                // Refetches only while a view is attached, because getSearchList calls the view
                // directly.
                if (isAttachedView()) {
                    fetchData(search, FetchDataType.DEFAULT)
                }
            }
        }
    }

    fun fetchData(text: String?, fetchDataType: FetchDataType) {
        search = text
        getSearchList(text, fetchDataType)
    }

    private fun getSearchList(search: String?, fetchDataType: FetchDataType) {
        // DEFAULT and REFRESH start over at page 1, and any other type moves forward. Example:
        // after a search loads page 1, two load-mores request pages 2 and 3.
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        } else {
            page++
        }
        // Only the first load shows the blocking dialog; refresh and load-more use the view's own
        // indicator, which onRefreshLoadComplete ends.
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }

        RetrofitServiceHelper.getInstance().getCollectionAlarmList(page, 20, search).subscribe(object : CityObserver<HttpResult<ResponseListBase<AlarmListItem>>>(this@CollectionAlarmSearchPresenter) {
            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                // A failure on a first load or refresh switches the view to an error state. A
                // failed load-more keeps the list and moves page back, so the same page is
                // requested next time.
                if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
                    when (errorCode) {
                        CityObserver.ERR_CODE_NET -> view.showNetError()
                        CityObserver.ERR_CODE_FAIL -> view.showFailError()
                        else -> view.toastShort(errorMsg)
                    }
                } else {
                    page--
                    view.toastShort(errorMsg)
                }
            }

            override fun onCompleted(t: HttpResult<ResponseListBase<AlarmListItem>>?) {
                // Clears any error state left by an earlier failure before the new data is shown.
                view.showPageNormal()
                val list = t?.data?.list
                // A missing body counts as no more data for every fetch type, so the reset or
                // increment of page is moved back.
                if (t == null || list == null) {
                    page--
                    view.toastShort(toStringValue(R.string.no_more_data))
                } else {
                    dealData(fetchDataType, list)
                }
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
            }
        })
    }

    private fun dealData(fetchDataType: FetchDataType, it: MutableList<AlarmListItem>) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            // An empty page is still passed to addData, and page then moves back. Example: if page
            // 3 is empty, page becomes 2 and the next load-more requests page 3 again.
            view.addData(it)
            if (it.isEmpty()) {
                view.toastShort(toStringValue(R.string.no_more_data))
                page--
            }
        } else {
            // DEFAULT and REFRESH replace the view's data, even when the list is empty.
            view.updateData(it)
        }
    }

    fun doItemClick(alarmListItem: AlarmListItem) {
        val intent = Intent(mContext, AlarmDetailActivity::class.java)
        intent.putExtra("extra_alarm_id", alarmListItem.id)
        startAC(mContext, intent)

    }

    fun cancelMyFavorite(model: AlarmListItem) {
        if (isAttachedView()) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().cancelMyFavorite(model.myFavoriteId).subscribe(object : CityObserver<HttpResult<Any>>(this) {
            override fun onCompleted(t: HttpResult<Any>?) {
                view.dismissProgressDialog()
                view.toastShort(toStringValue(R.string.unstar_success))
                // Posting the event instead of refetching here lets onMessageEvent reload with the
                // last search, and lets any other registered handler of this code reload as well.
                val data = EventData()
                data.code = "event_collect_status_changed"
                EventBus.getDefault().post(data)
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                view.toastShort(errorMsg)
            }
        })
    }
}
