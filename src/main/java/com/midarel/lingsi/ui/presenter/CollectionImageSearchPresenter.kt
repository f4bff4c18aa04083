/*
 * Runs a paged search over collection entries and pushes each result page to the view. It also
 * opens an entry's image in a preview screen and cancels a favorite. initData must be called
 * first: it registers on EventBus and stores the activity that doItemClick launches from. The last
 * query and the page counter are shared state. A successful cancel posts a collect-status event
 * that comes back to onMessageEvent, which repeats the stored query from page 1. onDestroy
 * unregisters from EventBus.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.iCollectionSearchView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionImageSearchPresenter : BasePresenter<iCollectionSearchView>() {

    /**
     * Set only in initData and used only by doItemClick, so calling doItemClick before initData
     * throws because this lateinit is unset.
     */
    private lateinit var mContext: AppCompatActivity
    /**
     * The query last given to fetchData, kept so that onMessageEvent can repeat the same search,
     * null included.
     */
    private var search: String? = null
    /**
     * The page of the latest request. It is reset to 1 for DEFAULT and REFRESH and incremented for
     * other types. It is decremented when a load returns no data or a load-more fails, so the next
     * load-more asks for that page again, e.g. 3 then a failed load-more gives 4 and back to 3.
     */
    var page: Int = 0

    override fun initData(activity: AppCompatActivity?) {
        EventBus.getDefault().register(this)
        // Throws NullPointerException when activity is null.
        mContext = activity!!
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        // Only the collect-status code is handled here, and any other event code is ignored.
        when (eventData.code) {
            "event_collect_status_changed" -> {
                if (isAttachedView) {
                    // The reload is always DEFAULT, so it shows the progress dialog and restarts
                    // at page 1, replacing the list instead of appending.
                    fetchData(search, FetchDataType.DEFAULT)
                }
            }
        }
    }

    fun fetchData(str: String?, fetchDataType: FetchDataType) {
        search = str
        getSearchList(str, fetchDataType)
    }

    private fun getSearchList(str: String?, fetchDataType: FetchDataType) {
        // Only a DEFAULT request shows the progress dialog, while REFRESH and LOADMORE show none.
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        } else {
            page++
        }
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getCollectionList(page, 15, 2, str)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<CollectionBean>>>(this) {

                    // A response with no data or no list is treated as "no more data" and rolls
                    // the page back, even on a first load. For example, DEFAULT sets page to 1, an
                    // empty response drops it to 0, and the next LOADMORE asks for page 1 again.
                    override fun onCompleted(t: HttpResult<ResponseListBase<CollectionBean>>?) {
                        view.showPageNormal()
                        val data = t?.data
                        val dataValue = data?.list
                        if (t != null && data != null && dataValue != null) {
                            dealData(fetchDataType, dataValue)
                        } else {
                            view.toastShort(toStringValue(R.string.no_more_data))
                            page--
                        }
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                    }

                    // First-page loads report errors through full-page states or a toast, while
                    // load-more errors only toast and undo the page increment.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
                            // -4098 shows the failure page, -4097 the network error page
                            when (errorCode) {
                                CityObserver.ERR_CODE_FAIL -> {
                                    view.showFailError()
                                }
                                CityObserver.ERR_CODE_NET -> {
                                    view.showNetError()
                                }
                                else -> {
                                    view.toastShort(errorMsg)
                                }
                            }
                        } else {
                            page--
                            view.toastShort(errorMsg)
                        }
                    }

                })
    }

    /**
     * LOADMORE appends, passing even an empty list to the view, then undoes the increment when
     * nothing came back. Every other type replaces the whole list with data.
     */
    fun dealData(fetchDataType: FetchDataType, data: List<Any>) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            view.addData(data)
            if (data.isEmpty()) {
                view.toastShort(toStringValue(R.string.no_more_data))
                page--
            }
        } else {
            view.updateData(data)
        }
    }

    /**
     * Opens the preview with a one-element list holding only this entry's accessUrl, starting at
     * position 0.
     */
    fun doItemClick(model: CollectionBean) {

        mContext.run {
            startAC(this, Intent(this, PhotoPreviewActivity::class.java).apply {
                putExtra("extra_image_list", arrayListOf<String>(model.accessUrl))
                putExtra("extra_image_position", 0)
            })
        }
    }

    fun cancelMyFavorite(model: CollectionBean) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        // On success the posted event is received by this presenter's own onMessageEvent, which
        // reloads the current search so the cancelled entry's change is reflected.
        RetrofitServiceHelper.getInstance().cancelMyFavorite(model.id)
                .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(t: HttpResult<Any>?) {
                        view.dismissProgressDialog()
                        view.toastShort(toStringValue(R.string.unstar_success))
                        EventData().apply {
                            code = "event_collect_status_changed"
                            EventBus.getDefault().post(this)
                        }

                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
    }
}
