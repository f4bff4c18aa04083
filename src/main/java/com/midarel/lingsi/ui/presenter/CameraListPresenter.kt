/*
 * Loads a paged camera list and a totals summary for the merchant ids passed in the intent, and
 * keeps the online/offline filter that both the list request and the filter popup use. initData
 * reads the merchant ids, seeds the status filter with 1 and starts the first DEFAULT fetch.
 * fetchData refreshes the totals except on load-more, and it always requests a list page. The
 * status list is shared state: onSaveDeviceListFilterPop rebuilds it from the popup,
 * onResetDeviceListFilterPop restores it to [1], and handleStatus reduces it to the single value
 * sent with each request. page moves forward on every request and is moved back when a load-more
 * fails or returns nothing.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraListInfo
import com.midarel.common.server.bean.CameraTotalInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.ICameraListView

class CameraListPresenter : BasePresenter<ICameraListView>() {

    /**
     * The next page to request. getCameraList sends the current value and then increments it, so
     * after a call it points one past the page that was sent.
     */
    var page = 1
    private lateinit var mActivity: AppCompatActivity
    /**
     * Status values chosen in the filter. After initData it holds [1], which matches the item that
     * handleDeviceTypeChoseModelData preselects.
     */
    private val status = ArrayList<Int>()
    private var merchantIds: List<String>? = null
    /**
     * The model shown in the filter popup. It stays empty until the popup is first opened or the
     * filter is reset, and it is kept afterwards so earlier selections reappear.
     */
    private val deviceFilterModelList = ArrayList<DeviceTypeChoseModel>()

    override fun initData(activity: AppCompatActivity?) {
        // A null activity throws here. initData must run before goCameraDetail, which uses
        // mActivity.
        mActivity = activity!!
        merchantIds = activity.intent?.getStringArrayListExtra("extra_merchant_ids")
        status.add(1)
        getView().setDeviceListFilterPopupSelectState(hasTypeSelect)
        fetchData("", 1, FetchDataType.DEFAULT)
    }

    fun fetchData(search: String, sort: Int, fetchDataType: FetchDataType) {
        // Totals are refreshed for DEFAULT and REFRESH but skipped for LOADMORE.
        if(fetchDataType != FetchDataType.LOADMORE) {
            getCameraTotalInfo()
        }
        getCameraList(search, sort, fetchDataType)
    }

    private fun getCameraTotalInfo() {
        RetrofitServiceHelper.getInstance().getCameraTotalInfo(merchantIds)
            .subscribe(object : CityObserver<HttpResult<CameraTotalInfo>>(this) {
                override fun onCompleted(t: HttpResult<CameraTotalInfo>?) {
                    t?.data?.let {
                        getView().updateCameraTotalInfo(it)
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    getView().toastShort(errorMsg)
                }
            })
    }

    /**
     * Reduces the filter to one request value. A single selection is sent as it is; an empty list
     * or two selections gives -1. Examples: [0] gives 0, [1, 0] gives -1, [] gives -1.
     */
    private val handleStatus: Int
        get() = if (status.isNotEmpty() && status.size != 2) {
            status.first()
        } else {
            -1
        }

    private fun getCameraList(search: String, sort: Int, fetchDataType: FetchDataType) {
        // DEFAULT and REFRESH restart from page 1, while LOADMORE keeps the next page.
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        if (fetchDataType == FetchDataType.DEFAULT) {
            getView().showProgressDialog()
        }
        var longitude: Double? = null
        var latitude: Double? = null
        // When there is no last known location, longitude and latitude are sent as null.
        val lastKnownLocation = BaseApplication.getInstance().mLocationClient.lastKnownLocation
        if (lastKnownLocation != null) {
            longitude = lastKnownLocation.longitude
            latitude = lastKnownLocation.latitude
        }
        // The page size is fixed at 15. For example, with page = 1 the request asks for page 1 and
        // page becomes 2.
        RetrofitServiceHelper.getInstance()
            .getCameraList(page++, 15, search, handleStatus, sort, longitude, latitude, merchantIds)
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraListInfo>>>(this) {

                override fun onCompleted(t: HttpResult<ResponseListBase<CameraListInfo>>?) {
                    // A missing data or list counts as no result. On load-more the increment is
                    // undone and a no-more-data toast is shown; otherwise the list in the view is
                    // left as it was.
                    if (t?.data == null || t.data?.list == null) {
                        if (fetchDataType == FetchDataType.LOADMORE) {
                            page--
                            getView().toastShort(R.string.no_more_data.toStringValue())
                        }
                    } else {
                        dealData(fetchDataType, t.data!!.list!!)
                    }
                    // These calls run on every successful response. They close the spinner, end
                    // the refresh or load-more state, and close the filter popup that may have
                    // started this reload.
                    getView().dismissProgressDialog()
                    getView().onRefreshLoadComplete()
                    getView().dismissDeviceListFilterPop()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    // Undoing page++ makes the next load-more ask for the same page again.
                    if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                    }
                    getView().dismissProgressDialog()
                    getView().onRefreshLoadComplete()
                    // Full-screen error states are shown only when this is not a load-more and the
                    // view is empty. In every other case a toast is shown, so an existing list
                    // stays visible.
                    if ((errorCode == CityObserver.ERR_CODE_FAIL) && fetchDataType != FetchDataType.LOADMORE && getView().isNoData()) {
                        getView().showFailError()
                    } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && getView().isNoData()) {
                        getView().showNetError()
                    } else {
                        getView().toastShort(errorMsg)
                    }
                }
            })
    }

    internal fun dealData(fetchDataType: FetchDataType, it: List<CameraListInfo>) {
        // An empty load-more page is still passed to addData, and then page++ is undone so the
        // same page is asked for next time.
        if (fetchDataType == FetchDataType.LOADMORE) {
            getView().addData(it)
            if (it.isEmpty()) {
                page--
                getView().toastShort(R.string.no_more_data.toStringValue())
            }
        } else {
            getView().updateData(it)
        }
    }

    /**
     * The stored model and status are both cleared first. An empty list therefore leaves status
     * empty, so handleStatus gives -1 and hasTypeSelect is false. Only selected items in the group
     * with the status title add their statusValue.
     */
    fun onSaveDeviceListFilterPop(list: List<DeviceTypeChoseModel>) {
        deviceFilterModelList.clear()
        status.clear()
        if (list.isNotEmpty()) {
            deviceFilterModelList.addAll(list)
            for (model in list) {
                val itemBean = model.itemBean
                if ("网络状态" == model.title) {
                    for (bean in itemBean) {
                        if (bean.isSelect) {
                            status.add(bean.statusValue)
                        }
                    }
                }
            }
        }
        // getCameraList is called directly with an empty search and sort 1, so the page resets to
        // 1 but the totals are not refreshed.
        getCameraList("", 1, FetchDataType.DEFAULT)
    }

    fun onDeviceListFilterPopDismiss() {
        // The popup can be dismissed after the view has detached, so the view is only updated
        // while it is attached.
        if (isAttachedView) {
            getView().setDeviceListFilterPopupSelectState(hasTypeSelect)
        }
    }

    /**
     * The filter indicator shows as active whenever any status is chosen, including the default
     * [1].
     */
    private val hasTypeSelect: Boolean
        get() = status.isNotEmpty()

    /**
     * The popup model and status are rebuilt together, so the popup preselects online and the
     * request sends 1.
     */
    fun onResetDeviceListFilterPop() {
        handleDeviceTypeChoseModelData()
        status.clear()
        status.add(1)
        getCameraList("", 1, FetchDataType.DEFAULT)
    }

    fun doShowDeviceListFilterPop(isShowing: Boolean) {
        if (isShowing) {
            getView().dismissDeviceListFilterPop()
        } else {
            // The default model is built the first time the popup opens. Later openings reuse the
            // stored list, which holds the user's saved choices.
            if (deviceFilterModelList.size == 0) {
                handleDeviceTypeChoseModelData()
                getView().showDeviceListFilterPopup(deviceFilterModelList)
            } else {
                getView().showDeviceListFilterPopup(deviceFilterModelList)
            }
        }
    }

    /**
     * Builds one multi-select group with two items: online with statusValue 1 (preselected) and
     * offline with statusValue 0.
     */
    private fun handleDeviceTypeChoseModelData() {
        deviceFilterModelList.clear()
        var model = DeviceTypeChoseModel()
        model.multi = true
        model.title = "网络状态"
        var bean = FilterListModelBean()
        bean.name = R.string.online.toStringValue()
        bean.isSelect = true
        bean.statusValue = 1
        model.itemBean.add(bean)
        bean = FilterListModelBean()
        bean.name = R.string.offline.toStringValue()
        bean.statusValue = 0
        model.itemBean.add(bean)
        deviceFilterModelList.add(model)
    }

    fun goCameraDetail(cameraListInfo: CameraListInfo) {
        var bundle = Bundle()
        bundle.putString("extra_device_id", cameraListInfo.id)
        bundle.putString("extra_device_sn", cameraListInfo.sn)
        startActivity("/app/activity/CameraDetailActivity", bundle, mActivity)
    }

    /**
     * Behaves like the first load: it fetches totals and then page 1, with the progress dialog
     * shown.
     */
    fun reloadData() {
        fetchData("", 1, FetchDataType.DEFAULT)
    }

    override fun onDestroy() {
    }
}
