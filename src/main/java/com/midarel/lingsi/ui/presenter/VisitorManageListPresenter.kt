/*
 * Drives a paged visitor list. fetchData requests 15 items filtered by status,
 * VisitorListFetchObserver reports back through dealData and iView, and page holds the next page
 * to ask for. initData registers on EventBus and loads the first page, and onDestroy unregisters,
 * so the two calls must be paired. An add-visitor refresh event reloads the list from page one.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.VisitorListInfo
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.VisitorPassQrCodeActivity
import com.midarel.lingsi.ui.imainviews.IVisitorManageListView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VisitorManageListPresenter : BasePresenter<IVisitorManageListView>() {
    private var mActivity: AppCompatActivity? = null
    /**
     * Sent as a string filter, or null when unset; initStatus must run before initData to affect
     * the first fetch.
     */
    private var mStatus: Int? = null
    /**
     * Next page number to request; fetchData post-increments it, and the callbacks decrement it
     * when a load-more yields nothing.
     */
    internal var page = 1

    // Exposes the protected view to the request callback.
    internal val iView: IVisitorManageListView
        get() = view

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun initData(activity: AppCompatActivity?) {
        EventBus.getDefault().register(this)
        mActivity = activity
        fetchData(FetchDataType.DEFAULT)
    }

    fun initStatus(status: Int?) {
        mStatus = status
    }

    fun reloadData() {
        fetchData(FetchDataType.DEFAULT)
    }

    fun fetchData(fetchDataType: FetchDataType) {
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }
        // page++ sends the current value and then advances it. A default load sends 1 and leaves
        // 2, a load-more then sends 2 and leaves 3, and an empty reply puts it back to 2.
        RetrofitServiceHelper.getInstance()
            .getVisitorList(mStatus?.toString(), null, page++, 15)
            .subscribe(VisitorListFetchObserver(this, fetchDataType, this))
    }

    internal fun dealData(fetchDataType: FetchDataType, list: List<VisitorListInfo>) {
        // When the view is detached, the list is dropped and page is not rolled back.
        if (isAttachedView) {
            if (fetchDataType == FetchDataType.LOADMORE) {
                view.addData(list)
                if (list.isEmpty()) {
                    page--
                    view.toastShort(R.string.no_more_data.toStringValue())
                }
            } else {
                view.updateData(list)
            }
        }
    }

    fun toPassQrCodeActivity(visitorListInfo: VisitorListInfo) {
        mActivity?.apply {
            val intent = Intent(this, VisitorPassQrCodeActivity::class.java)
            fillIntentArguments(intent, arrayOf("extra_visitor_info" to visitorListInfo))
            startAC(this, intent)
        }
    }

    @Subscribe
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "extra_code_refresh_add_visitor" -> {
                fetchData(FetchDataType.DEFAULT)
            }
        }
    }
}
