/*
 * Shows a paged list of access-control devices, lets the user pick several, and returns the picks
 * to the caller through EventBus. The caller's current picks and a tag string arrive in the
 * intent; initData reads both, then starts the first fetch. fetchData keeps a page counter that is
 * reset on DEFAULT or REFRESH and moved forward on each request; it is moved back when a LOADMORE
 * request fails or comes back empty. submitSelect posts the chosen list as an EventData whose code
 * is that tag, then closes the screen.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AccessControlListInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IAddVisitorDeviceMultiSelectView

import org.greenrobot.eventbus.EventBus

class AddVisitorDeviceMultiSelectPresenter : BasePresenter<IAddVisitorDeviceMultiSelectView>() {

    private var mActivity: Activity?=null
    /**
     * Next page to request; after a DEFAULT fetch has been sent, this is already 2.
     */
    var page = 1
    /**
     * Used as the EventData code, so the receiver can recognise the result; stays null if the
     * intent had no tag.
     */
    private var mMultiSelectTag: String? = null

    override fun onDestroy() {
    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity=activity
        // Pre-ticks the devices the caller had already chosen; a missing or wrong-typed extra is
        // skipped.
        val selectedAccessList = activity?.intent?.getSerializableExtra("extra_access_control_selected") as? List<AccessControlListInfo>
        if (selectedAccessList != null) {
            view.updateSelect(selectedAccessList)
        }
        activity?.intent?.getStringExtra("extra_access_control_multi_select_tag")
                ?.let { mMultiSelectTag = it }
        fetchData(FetchDataType.DEFAULT)
    }


    fun submitSelect(accessControlList: List<AccessControlListInfo>) {
        // Without a tag nothing is posted, but the screen still closes below.
        mMultiSelectTag?.let {
            val eventData = EventData()
            eventData.code = it
            eventData.data = accessControlList
            EventBus.getDefault().post(eventData)
        }
        view.finishAc()
    }

    fun fetchData(fetchDataType: FetchDataType) {
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        if (fetchDataType == FetchDataType.DEFAULT) view.showProgressDialog()
        // Post-increment sends the current page and then advances it: LOADMORE after a first load
        // asks for page 2 with 100 items and leaves page at 3.
        val call = RetrofitServiceHelper.getInstance().getAccessControlList(null, page++, 100)
        call.subscribe(object : CityObserver<HttpResult<ResponseListBase<AccessControlListInfo>>>(this) {
            override fun onCompleted(listResponseResult: HttpResult<ResponseListBase<AccessControlListInfo>>?) {
                if (listResponseResult != null && listResponseResult.data != null
                        && listResponseResult.data.list != null) {
                    dealData(fetchDataType, listResponseResult.data.list)
                } else {
                    // A null body on LOADMORE undoes the advance, so the same page is asked for
                    // next time.
                    if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                        view.toastShort(R.string.no_more_data.toStringValue())
                    }
                }
                // The dialog and the refresh/load indicator are closed on every reply, whether or
                // not data came back.
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                // Undoes the advance so a retry of load-more asks for the page that failed.
                if (fetchDataType == FetchDataType.LOADMORE) {
                    page--
                }
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                // A full-screen fail or network error is shown only for a first load or refresh
                // with an empty list; any other failure becomes a toast.
                if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                    view.showFailError()
                } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                    view.showNetError()
                } else {
                    view.toastShort(errorMsg)
                }
            }
        })
    }

    private fun dealData(type: FetchDataType, accessControlList: List<AccessControlListInfo>) {
        // Replies that arrive after the view is detached are dropped.
        if (isAttachedView) {
            if (type == FetchDataType.LOADMORE) {
                view.addData(accessControlList)
                // An empty next page means the end was reached, so page is moved back to the last
                // page that held items.
                if (accessControlList.isEmpty()) {
                    page--
                    view.toastShort(R.string.no_more_data.toStringValue())
                }
            } else {
                // DEFAULT and REFRESH replace the whole list instead of appending.
                view.updateData(accessControlList)
            }
        }
    }

    fun reloadData() {
        fetchData(FetchDataType.DEFAULT)
    }

}
