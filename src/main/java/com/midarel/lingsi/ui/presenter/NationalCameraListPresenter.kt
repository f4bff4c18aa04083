/*
 * Loads a paged list of cameras along with a summary of totals, and manages a filter popup for
 * status, device type and vendor. initData reads the merchant ids from the intent, defaults the
 * status filter to "online" and loads both the totals and the first page. The page counter is
 * shared by every list request. Each request advances it, and a failed or empty load-more rolls it
 * back. The popup's model list is built from the stored sensor device configuration, and saving
 * the popup turns the selected items back into the vender, type and status fields that every list
 * request sends.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraTotalInfo
import com.midarel.common.server.bean.NationalCameraListInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.INationalCameraListView

class NationalCameraListPresenter : BasePresenter<INationalCameraListView>() {
    private lateinit var mActivity: AppCompatActivity
    /**
     * Holds the next page to request. It is post-incremented as each list request goes out.
     */
    private var page = 1
    /**
     * Stays null when the intent lacks the extra; it is passed unchanged to both the totals
     * request and the list request.
     */
    private var merchantIds: MutableList<String>? = null
    private var vender: String? = null
    /**
     * Holds the categories from the multi-select device type group; it is emptied and refilled
     * whenever filters are saved or reset.
     */
    private val type = ArrayList<String>()
    private var status: String? = null
    /**
     * Caches the popup model so the popup reopens with the user's last choices. An empty list
     * means the model has not been built yet.
     */
    private val deviceFilterModelList = ArrayList<DeviceTypeChoseModel>()

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        merchantIds = activity.intent?.getStringArrayListExtra("extra_merchant_ids")
        // This default matches the item that handleDeviceTypeChoseModelData marks as selected, so
        // the first popup agrees with the first request.
        status = "online"
        getView().setDeviceListFilterPopupSelectState(hasTypeSelect)
        fetchData(null, FetchDataType.DEFAULT)
    }


    fun fetchData(search: String?, fetchDataType: FetchDataType) {
        // The totals are reloaded on DEFAULT and REFRESH, while LOADMORE fetches only the next
        // page.
        if (fetchDataType != FetchDataType.LOADMORE) {
            getCameraTotalInfo()
        }
        getCameraList(search, fetchDataType)
    }

    private fun getCameraTotalInfo() {
        RetrofitServiceHelper.getInstance().getCameraTotalInfo(merchantIds)
                .subscribe(object : CityObserver<HttpResult<CameraTotalInfo>>(this) {
                    override fun onCompleted(t: HttpResult<CameraTotalInfo>?) {
                        t?.data?.let {
                            getView().updateCameraTotalInfo(it)
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        getView().toastShort(errorMsg)
                    }
                })
    }


    private fun getCameraList(search: String?, fetchDataType: FetchDataType) {
        // DEFAULT and REFRESH restart from page 1, while LOADMORE continues from the current
        // counter.
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        if (fetchDataType == FetchDataType.DEFAULT) {
            getView().showProgressDialog()
        }
        // The request uses the current page and then increments it. For example, DEFAULT sets page
        // to 1 and requests page 1, leaving 2; the next LOADMORE requests page 2 and leaves 3.
        // Each page holds 15 items.
        RetrofitServiceHelper.getInstance().getNationalCameraList(vender, type, page++, 15, search, status, merchantIds)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<NationalCameraListInfo>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<NationalCameraListInfo>>?) {
                        val list = t?.data?.list
                        if (list != null) {
                            dealData(fetchDataType, list)
                        } else {
                            // A null list on load-more undoes the increment, so the next load-more
                            // asks for the same page again.
                            if (fetchDataType == FetchDataType.LOADMORE) {
                                page--
                                getView().toastShort(toStringValue(R.string.no_more_data))
                            }
                        }
                        getView().dismissProgressDialog()
                        getView().onRefreshLoadComplete()
                        // Runs after every successful response, so the popup closes once a saved
                        // or reset filter has loaded.
                        getView().dismissDeviceListFilterPop()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        if (fetchDataType == FetchDataType.LOADMORE) {
                            // Only load-more needs the rollback, because DEFAULT and REFRESH reset
                            // page anyway.
                            --page
                        }
                        getView().dismissProgressDialog()
                        getView().onRefreshLoadComplete()
                        // A full-screen failure or network error view appears only for
                        // non-load-more requests when the view has no data; every other error
                        // becomes a toast.
                        if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && getView().isNoData()) {
                            getView().showFailError()
                        } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && getView().isNoData()) {
                            getView().showNetError()
                        } else {
                            getView().toastShort(errorMsg)
                        }
                    }
                })
    }

    internal fun dealData(fetchDataType: FetchDataType, list: MutableList<NationalCameraListInfo>) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            getView().addData(list)
            // The empty page is still passed to addData. The counter is then rolled back so the
            // same page is asked for again.
            if (list.isEmpty()) {
                page--
                getView().toastShort(toStringValue(R.string.no_more_data))
            }
        } else {
            // DEFAULT and REFRESH replace the whole list instead of appending to it.
            getView().updateData(list)
        }
    }


    /**
     * All filter fields are cleared first, so a group with nothing selected sends no value. This
     * differs from reset: saving with no status selected removes the "online" default.
     */
    fun onSaveDeviceListFilterPop(list: List<DeviceTypeChoseModel>) {
        deviceFilterModelList.clear()
        status = null
        type.clear()
        vender = null
        if (list.isNotEmpty()) {
            deviceFilterModelList.addAll(list)
            // 处理筛选条件
            for (model in list) {
                val itemBean = model.itemBean
                // Groups are matched by their title strings, so these must equal the titles set in
                // handleDeviceTypeChoseModelData.
                when (model.title) {
                    "厂商" -> {
                        for (itemModel in itemBean) {
                            if (itemModel.isSelect) {
                                // In single-value groups, if more than one item is flagged, the
                                // last flagged item wins.
                                vender = itemModel.type
                            }
                        }
                    }
                    "设备类型" -> {
                        for (itemModel in itemBean) {
                            if (itemModel.isSelect) {
                                type.add(itemModel.type)
                            }
                        }
                    }
                    "网络状态" -> {
                        for (itemModel in itemBean) {
                            if (itemModel.isSelect) {
                                status = itemModel.type
                            }
                        }
                    }
                }
            }
        }
        // Calls getCameraList directly, so the totals are not reloaded when the filters change.
        getCameraList(null, FetchDataType.DEFAULT)
    }


    /**
     * Is true right after initData, because status starts as "online".
     */
    private val hasTypeSelect: Boolean get() = status != null || vender != null || type.isNotEmpty()


    fun onDeviceListFilterPopDismiss() {
        // The popup can be dismissed after the view has detached, so the view is updated only
        // while it is still attached.
        if (isAttachedView) {
            getView().setDeviceListFilterPopupSelectState(hasTypeSelect)
        }
    }

    fun onResetDeviceListFilterPop() {
        // Rebuilds the popup model with only "online" selected, then sets the fields to the same
        // defaults so the model and the request agree.
        handleDeviceTypeChoseModelData()
        status = "online"
        vender = null
        type.clear()
        getCameraList(null, FetchDataType.DEFAULT)
    }

    /**
     * The flag gives the popup's current state, so this call toggles the popup: it closes an open
     * popup and opens a closed one.
     */
    fun doShowDeviceListFilterPop(showing: Boolean) {
        if (showing) {
            getView().dismissDeviceListFilterPop()
        } else {
            // The model is built only on first open; after that, the cached list with its
            // selections is reused.
            if (deviceFilterModelList.size == 0) {
                handleDeviceTypeChoseModelData()
                getView().showDeviceListFilterPopup(deviceFilterModelList)
            } else {
                getView().showDeviceListFilterPopup(deviceFilterModelList)
            }
        }
    }

    /**
     * Builds up to three groups in this order: network status, which is always added; device
     * types, added only when the config has categories whose domain is TRADITION_CAMERA_DOMAIN,
     * with the category as each item's type; and vendors, added only when the vendor map is
     * non-empty, with the map key as each item's type.
     */
    private fun handleDeviceTypeChoseModelData() {
        deviceFilterModelList.clear()
        //网络状态:{在线-离线}
        val typeNetModel = DeviceTypeChoseModel()
        typeNetModel.multi = false
        typeNetModel.title = "网络状态"
        //网络状态{在线-离线}
        val onLineItem = FilterListModelBean()
        onLineItem.name = toStringValue(R.string.online)
        onLineItem.isSelect = true
        onLineItem.type = "online"
        typeNetModel.itemBean.add(onLineItem)
        val offLineItem = FilterListModelBean()
        offLineItem.name = toStringValue(R.string.offline)
        offLineItem.type = "unonline"
        typeNetModel.itemBean.add(offLineItem)
        deviceFilterModelList.add(typeNetModel)

        //设备类型:传统摄像头
        PreferenceManager.getSensorDeviceConfig()?.cameraCategory
                ?.filter { it.value.domain == "TRADITION_CAMERA_DOMAIN" }
                ?.let { result ->
            if (result.isNotEmpty()) {
                val typeDeviceModel = DeviceTypeChoseModel()
                //多选
                typeDeviceModel.multi = true
                typeDeviceModel.title = "设备类型"
                result.forEach {
                    val itemModel = FilterListModelBean()
                    itemModel.name = it.value.name
                    itemModel.type = it.value.category
                    typeDeviceModel.itemBean.add(itemModel)
                }
                deviceFilterModelList.add(typeDeviceModel)
            }
        }
        //设备类型end
        PreferenceManager.getSensorDeviceConfig()?.gbCameraConfig?.vender?.let {
            if (it.isNotEmpty()) {
                val venderModel = DeviceTypeChoseModel()
                //单选
                venderModel.multi = false
                venderModel.title = "厂商"
                it.forEach { item ->
                    val itemModel = FilterListModelBean()
                    itemModel.name = item.value.name
                    itemModel.type = item.key
                    venderModel.itemBean.add(itemModel)
                }
                deviceFilterModelList.add(venderModel)
            }
        }
    }


    override fun onDestroy() {

    }

    /**
     * The detail screen receives the camera's id and sn as extras.
     */
    fun goCameraDetail(cameraListInfo: NationalCameraListInfo) {
        val bundle = Bundle()
        bundle.putString("extra_device_id", cameraListInfo.id)
        bundle.putString("extra_device_sn", cameraListInfo.sn)
        startActivity("/app/activity/CameraNationalDetailActivity", bundle, mActivity)
    }

    fun reloadData() {
        // Reloads only the list from page 1 with the current filters, leaving the totals as they
        // are.
        getCameraList(null, FetchDataType.DEFAULT)
    }
}
