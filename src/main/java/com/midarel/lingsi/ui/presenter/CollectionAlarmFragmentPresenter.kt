/*
 * Shows the alarm list returned by getCollectionAlarmList in pages of 20, keeping the loaded items
 * in its own list and handing that list to the view after each successful load. initData must run
 * first: it keeps the activity for navigation, registers with EventBus and loads page 1. A full
 * reload always fetches page 1 and replaces the list, while load-more fetches the next page and
 * appends to it. The shared page counter moves forward before a load-more request and moves back
 * when nothing new arrives. Cancelling a favorite and the "event_collect_status_changed" event
 * both start a full reload.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AlarmDetailActivity
import com.midarel.lingsi.ui.imainviews.ICollectionAlarmFragmentView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionAlarmFragmentPresenter : BasePresenter<ICollectionAlarmFragmentView>() {
    private lateinit var mActivity: AppCompatActivity
    /**
     * Items loaded so far across all pages; updateList always receives this whole accumulated
     * list, not only the latest page.
     */
    private var list = ArrayList<AlarmListItem>()
    /**
     * Last page that returned data; load-more requests page + 1.
     */
    private var page = 1
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        // Must be matched by the unregister in onDestroy, or EventBus keeps delivering events to
        // this presenter after the screen is gone.
        EventBus.getDefault().register(this)
        requestListData(true)
    }

    /**
     * Delivered on the main thread, so the view calls made by the reload run on the UI thread;
     * other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_collect_status_changed" -> {
                requestListData(true)
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    fun requestListData(showProgress: Boolean) {
        if (isAttachedView() && showProgress) {
            view.showProgressDialog()
        }
        // A refresh always asks for page 1; paging restarts only once that list arrives.
        RetrofitServiceHelper.getInstance().getCollectionAlarmList(1, 20, null)
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<AlarmListItem>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<AlarmListItem>>?) {
                    view.dismissProgressDialog()
                    view.finishFresh()
                    // A null response or null list leaves both the list and page unchanged, so the
                    // view keeps showing its old items.
                    t?.data?.list?.apply {
                        // The next load-more then asks for page 2.
                        page = 1
                        list.clear()
                        list.addAll(this)
                        view.updateList(list)
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.finishFresh()
                    // Network and server-failure codes switch the view to its error states; any
                    // other code only shows the server message as a toast.
                    when (errorCode) {
                        CityObserver.ERR_CODE_NET -> {
                            view.showNetError()
                        }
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

    fun requestListDataMore() {
        // Moved forward before the request, and every path that yields nothing moves it back.
        // Example: with page 1 this requests page 2; if page 2 comes back empty, page returns to 1
        // and the next load-more asks for page 2 again.
        page++
        RetrofitServiceHelper.getInstance().getCollectionAlarmList(page, 20, null)
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<AlarmListItem>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<AlarmListItem>>?) {
                    view.finishFresh()
                    t?.data?.list?.apply {
                        if (isNotEmpty()) {
                            list.addAll(this)
                            view.updateList(list)
                        } else {
                            page--
                            view.toastShort(toStringValue(R.string.no_more_data))
                        }
                    } ?: let {
                        // Reached when the response or its list is null, which is handled the same
                        // way as an empty page.
                        page--
                        view.toastShort(toStringValue(R.string.no_more_data))
                    }
                }

                // A failed load-more keeps the shown list and only undoes the page increment,
                // unlike a full reload, which switches to an error state.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                    view.finishFresh()
                    page--
                }
            })

    }

    fun goAlarmDetail(alarmListItem: AlarmListItem) {
        val intent = Intent(mActivity, AlarmDetailActivity::class.java)
        // The detail screen receives only the alarm id, under this key.
        intent.putExtra("extra_alarm_id", alarmListItem.id)
        startAC(mActivity, intent)

    }

    fun cancelMyFavorite(model: AlarmListItem) {
        RetrofitServiceHelper.getInstance().cancelMyFavorite(model.myFavoriteId)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.dismissProgressDialog()
                    view.toastShort(toStringValue(R.string.unstar_success))
                    // Refetches page 1 so the removed item drops out of the list; no event is
                    // posted here, so other subscribers are not told.
                    requestListData(true)
                }
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
    }

}
