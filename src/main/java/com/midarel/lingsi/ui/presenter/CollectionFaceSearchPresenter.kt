/*
 * Runs a paged search over collection records for iCollectionSearchView, fifteen rows per page.
 * fetchData stores the query text so that an "event_collect_status_changed" event can repeat the
 * same search. getSearchList picks the page from the FetchDataType, sends the request and hands
 * any list to dealData. DEFAULT and REFRESH restart at page 1 and replace the view's data, while
 * any other type moves to the next page and appends; a load-more that brings nothing or fails
 * moves page back. Only DEFAULT shows a progress dialog.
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
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity
import com.midarel.lingsi.ui.imainviews.iCollectionSearchView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionFaceSearchPresenter : BasePresenter<iCollectionSearchView>() {

    private lateinit var mContext: AppCompatActivity

    /**
     * 0 until the first fetch; DEFAULT or REFRESH sets it to 1 before any request is sent.
     */
    var page=0
    override fun initData(context: AppCompatActivity?) {
        EventBus.getDefault().register(this)
        // Needed by doItemClick; a null context throws here.
        mContext = context!!
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_collect_status_changed" -> {
                // Repeats the last query as a DEFAULT fetch, so the list restarts at page 1 with a
                // progress dialog; the event is ignored while no view is attached.
                if (isAttachedView) {
                    fetchData(search, FetchDataType.DEFAULT)
                }
            }
        }
    }


    /**
     * Null until fetchData runs; a null query is passed on to the request unchanged.
     */
    private var search: String? = null
    fun fetchData(text: String?, fetchDataType: FetchDataType) {
        this.search = text
        getSearchList(text, fetchDataType)
    }

    private fun getSearchList(search: String?, fetchDataType: FetchDataType) {
        // Every type other than DEFAULT and REFRESH counts as paging forward. For example, DEFAULT
        // sets 1, two load-mores then ask for 2 and 3, and a REFRESH goes back to 1.
        if (fetchDataType != FetchDataType.DEFAULT && fetchDataType != FetchDataType.REFRESH) {
            page += 1
        } else {
            page = 1
        }
        if (fetchDataType == FetchDataType.DEFAULT) {
            view?.showProgressDialog()
        }

        RetrofitServiceHelper.getInstance().getCollectionList(page, 15, 1, search)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<CollectionBean>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<CollectionBean>>?) {
                        // The page is set back to normal before the result is checked, so it
                        // leaves any error state even if no list comes back.
                        view?.showPageNormal()
                        t?.data?.list?.let {
                            dealData(fetchDataType, it)
                        } ?: kotlin.run {
                            view?.toastShort(R.string.no_more_data.toStringValue())
                            page--
                        }
                        view?.dismissProgressDialog()
                        view?.onRefreshLoadComplete()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view?.dismissProgressDialog()
                        view?.onRefreshLoadComplete()
                        // Only a first load or a refresh switches the view to an error state. A
                        // failed load-more keeps its rows, toasts the message and lowers page, so
                        // a retry asks for the same page.
                        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
                            when (errorCode) {
                                CityObserver.ERR_CODE_FAIL -> {
                                    view?.showFailError()
                                }

                                CityObserver.ERR_CODE_NET -> {
                                    view?.showNetError()
                                }
                                else -> {
                                    view?.toastShort(errorMsg)
                                }
                            }
                        } else {
                            page--
                            view?.toastShort(errorMsg)
                        }

                    }

                })
    }

    /**
     * Load-more rows go to addData, while a first load or a refresh replaces everything through
     * updateData.
     */
    fun dealData(fetchDataType: FetchDataType, it: List<Any>) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            // addData is called even with an empty list; the empty case then reports the end of
            // the data and undoes the page step taken in getSearchList.
            view?.addData(it)
            if (it.isEmpty()) {
                view?.toastShort(R.string.no_more_data.toStringValue())
                page--
            }
        } else {
            view?.updateData(it)
        }
    }

    /**
     * Null sn, favoriteName and accessUrl are sent as empty strings; personId, faceId and
     * captureTime are passed unchanged.
     */
    fun doItemClick(model: CollectionBean) {
        val collection = Intent(mContext, IdentificationRecordNewActivity::class.java)
        collection.putExtra("extra_person_id", model.personId)
        collection.putExtra("extra_device_sn", model.sn ?: "")
        collection.putExtra("extra_face_id", model.faceId)
        collection.putExtra("extra_capture_time", model.captureTime)
        collection.putExtra("extra_device_name", model.favoriteName ?: "")
        collection.putExtra("extra_image_url", model.accessUrl ?: "")
        startActivityNewTask(mContext, collection)
    }
}
