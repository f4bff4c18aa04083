/*
 * Drives a screen listing one camera's vehicle captures, grouped by day, with tag, category and
 * colour filters and a date range. initData must run first: it stores the activity, reads the
 * device SN and entry type, sets the default range and starts requestData. requestData merges a
 * capture-count request with the first page of captures and rebuilds the day groups when both
 * finish. requestDataMore appends later pages through the searchAfter cursor. The filter pops read
 * and write selectMap, the calendar pop writes startTime and endTime, and every filter or range
 * change triggers a fresh requestData.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.IndentifyCountInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.VehicleSearchFilterPopType
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_CATEGORY
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_TAG
import com.midarel.lingsi.R
import com.midarel.lingsi.model.CameraFaceListViewModel
import com.midarel.lingsi.ui.activity.VehicleIdentificationRecordActivity
import com.midarel.lingsi.ui.imainviews.ICameraVehicleAllIdentifyFragmentView

import io.reactivex.Observable

import java.util.Date

class CameraVehicleAllIdentifyFragmentPresenter : BasePresenter<ICameraVehicleAllIdentifyFragmentView>(),
    DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<VehicleSearchFilterPopType> {
    /**
     * Paging cursor holding the captureTime of the last loaded capture, sent as the second
     * argument of getCameraCapturesList; null means the next request starts from the first page.
     */
    private var searchAfter: Long? = null
    private lateinit var mActivity: AppCompatActivity
    /**
     * Keyed by local start-of-day millis and kept in insertion order, so day groups appear in the
     * order their first capture arrived; pages add to it and only a full refresh clears it.
     */
    private val mDataListHashMap = java.util.LinkedHashMap<Long, java.util.ArrayList<CameraFaceListBean>>()
    /**
     * Rebuilt from mDataListHashMap on every buildData call, and the same instance is handed to
     * the view each time.
     */
    private val mDataList = ArrayList<CameraFaceListViewModel>()
    private var deviceSN: String? = null
    /**
     * Today's bounds at construction; initData overwrites both, and onCalendarPopDismiss compares
     * the current range against them.
     */
    private var defaultStartTime: Long = DateUtil.getDayStartTime(Date()).time
    private var defaultEndTime: Long = DateUtil.getDayEndTime(Date()).time
    private var startTime: Long = defaultStartTime
    private var endTime: Long = defaultEndTime
    private val allTags: MutableList<String?> = ArrayList()
    private var identifyCountInfo: IndentifyCountInfo? = null
    /**
     * Per filter type, maps option key to display name. Requests send the names for tag and
     * category but the keys for colour. No entry means no filter and the request gets null, while
     * an empty map sends an empty list.
     */
    private val selectMap = hashMapOf<VehicleSearchFilterPopType?, LinkedHashMap<String?, String?>?>()
    override fun initData(appCompatActivity: AppCompatActivity?) {
        // The !! throws on a null activity; later calls such as doVehicleFile need mActivity set
        // here.
        mActivity = appCompatActivity!!
        // With no SN extra, deviceSN stays null and every request sends an empty device list.
        var obj = getBundleValue(mActivity as Activity, "extra_device_sn")
        if (obj is String) {
            deviceSN = obj
        }

        //抓拍实时数据取近7天数据，默认最近7天，从今天往前推6天
        obj = getBundleValue(mActivity as Activity, "extra_enter_type")
        if (obj == "extra_enter_type_real_time_data") {
            val dayStartTime: Date = DateUtil.getDayStartTime(DateUtil.getPastDate(6))
            defaultStartTime = dayStartTime.getTime()
            val dayEndTime: Date = DateUtil.getDayEndTime(Date())
            defaultEndTime = dayEndTime.getTime()
            // Both bounds are reset here, so a second initData discards any range picked in the
            // calendar.
            startTime = defaultStartTime
            endTime = defaultEndTime
        } else {
            // Any other entry type, including a missing extra, falls back to today only, the same
            // as the field initialisers.
            val dayStartTime: Date = DateUtil.getDayStartTime(Date())
            defaultStartTime = dayStartTime.getTime()
            val dayEndTime: Date = DateUtil.getDayEndTime(Date())
            defaultEndTime = dayEndTime.getTime()
            startTime = defaultStartTime
            endTime = defaultEndTime
        }
        if (isAttachedView) {
            view.updateSelectedTime(rangeText)
        }
        requestData(true)
    }

    fun doVehicleFile(item: CameraFaceListBean) {
        val intent = Intent(mActivity, VehicleIdentificationRecordActivity::class.java)
        val deviceInfo = item.deviceInfo
        intent.putExtra("extra_device_sn", deviceInfo?.sn ?: "")
        intent.putExtra("extra_capture_time", item.captureTime)
        intent.putExtra("extra_device_name", deviceInfo?.name ?: "")
        intent.putExtra("extra_image_url", item.imageUrl ?: "")
        intent.putExtra("extra_vehicle_car_no", item.plateText ?: "")
        intent.putExtra("extra_motor_vehicle_id", item.motorVehicleId ?: "")
        startAC(mActivity, intent)
    }

    fun requestData(isShowDialog: Boolean) {
        if (isAttachedView && isShowDialog) {
            view.showProgressDialog()
        }
        // Holds the single device SN, or nothing when none was passed in.
        val list: MutableList<String?> = ArrayList()
        if (deviceSN != null) {
            list.add(deviceSN)
        }
        // A fresh load resets the cursor, so later paging starts from the new first page and not
        // from an older filter's results. A failed refresh puts back the cursor of the list still
        // on screen.
        val previousSearchAfter = searchAfter
        searchAfter = null
        // Filled by the capture-list response in onCompleted and consumed by onTaskEndComplete, so
        // the groups are rebuilt once after both requests are done.
        val cameraFaceList: MutableList<CameraFaceListBean> = mutableListOf()
        // The two requests share the same filters, page size 20 and time range, and their results
        // can arrive in either order; onCompleted tells them apart by the type of the response
        // data. The capture list sends a null cursor, so it always asks for the first page.
        Observable.merge<HttpResult<*>>(
            RetrofitServiceHelper.getInstance().getCaptureStatistics(
                null, null,
                list,
                "vehicle",
                selectMap[TYPE_TAG]?.values?.toList(),
                null, null, null,
                selectMap[TYPE_CATEGORY]?.values?.toList(),
                selectMap[TYPE_COLOR]?.keys?.toList(),
                20,
                null,
                startTime, endTime
            ),
            RetrofitServiceHelper.getInstance().getCameraCapturesList(
                null,
                null,
                list,
                "vehicle",
                selectMap[TYPE_TAG]?.values?.toList(),
                null, null, null,
                selectMap[TYPE_CATEGORY]?.values?.toList(),
                selectMap[TYPE_COLOR]?.keys?.toList(),
                20, null, startTime, endTime
            )
        ).compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<*>?>(this) {

            override fun onCompleted(responseJson: HttpResult<*>?) {
                val data = responseJson?.data
                if (data is IndentifyCountInfo) {
                    identifyCountInfo = data
                } else if (data is ResponseListBase<*>) {
                    if (data.list != null) {
                        // The element type is checked because the list type is generic. An empty
                        // first page leaves searchAfter null.
                        if (data.list.isNotEmpty() && data.list[0] is CameraFaceListBean) {
                            cameraFaceList.addAll(data.list as MutableList<CameraFaceListBean>)
                            // For example, if the page's last capture has captureTime
                            // 1700000000000, the next requestDataMore asks for captures after that
                            // value.
                            searchAfter = cameraFaceList.lastOrNull()?.captureTime
                        }
                    }
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                // The cursor from before this refresh is put back, since the list on screen still
                // matches it.
                searchAfter = previousSearchAfter
                view.dismissProgressDialog()
                view.finishFresh()
                // If day groups are already shown, a toast is enough; with nothing shown, a
                // full-page error is picked by error code.
                if (!mDataListHashMap.isEmpty()) {
                    view.toastShort(errorMsg)
                } else {
                    if (errorCode == CityObserver.ERR_CODE_FAIL) {
                        view.showFailError()
                    } else if (errorCode == CityObserver.ERR_CODE_NET) {
                        view.showNetError()
                    } else {
                        view.toastShort(errorMsg)
                    }
                }
            }

            override fun onTaskEndComplete() {
                super.onTaskEndComplete()
                view.dismissPersonFilterPop()
                view.dismissPersonCalendarPop()
                view.dismissProgressDialog()
                view.finishFresh()
                view.showPageNormal()
                // The count changes only if a statistics response arrived; otherwise the previous
                // value stays on screen.
                identifyCountInfo?.let {
                    view.updateCount(it.vehicle)
                }
                // Cleared before building so the groups hold only the new first page and none of
                // the earlier pages or filters.
                mDataListHashMap.clear()
                buildData(cameraFaceList)
                view.updateContentList(mDataList)
            }
        })
    }

    /**
     * Uses the current searchAfter and appends to the existing groups; no progress dialog is shown
     * for paging.
     */
    fun requestDataMore() {
        val list: MutableList<String?> = ArrayList()
        if (deviceSN != null) {
            list.add(deviceSN)
        }
        RetrofitServiceHelper.getInstance().getCameraCapturesList(
            null, searchAfter, list,
            "vehicle",
            selectMap[TYPE_TAG]?.values?.toList(),
            null, null, null,
            selectMap[TYPE_CATEGORY]?.values?.toList(),
            selectMap[TYPE_COLOR]?.keys?.toList(),
            20, null, startTime, endTime
        ).subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>?>(this) {
            override fun onCompleted(responseJson: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                view.dismissProgressDialog()
                view.finishFresh()
                // A null or empty page leaves searchAfter unchanged and only tells the user there
                // is no more data.
                if (responseJson?.data?.list != null) {
                    val responseListBase = responseJson.data
                    val list = responseListBase.list
                    if (list.isNotEmpty()) {
                        // Captures from a day already on screen join that day's group. For
                        // example, a page that ends mid-day D and a next page that starts on D
                        // yield a single group for D.
                        buildData(list)
                        searchAfter = list.lastOrNull()?.captureTime
                        view.updateContentList(mDataList)
                    } else {
                        view.toastShort(R.string.no_more_data.toStringValue())
                    }
                } else {
                    view.toastShort(R.string.no_more_data.toStringValue())
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                if (isAttachedView) {
                    view.finishFresh()
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            }
        })
    }

    /**
     * Groups each capture under the start of its local day. Captures at 09:00 and 15:00 on the
     * same date share one key; then mDataList is rebuilt in full from the map.
     */
    private fun buildData(newList: List<CameraFaceListBean>) {
        for (objects in newList) {
            val captureTime = objects.captureTime
            val dayStartTime: Date = DateUtil.getDayStartTime(Date(captureTime))
            val time = dayStartTime.time
            val objectsList = mDataListHashMap[time]
            if (objectsList == null) {
                val objectList = java.util.ArrayList<CameraFaceListBean>()
                mDataListHashMap[time] = objectList
                objectList.add(objects)
            } else {
                objectsList.add(objects)
            }
        }
        mDataList.clear()
        for (key in mDataListHashMap.keys) {
            val objectsList = mDataListHashMap[key]
            if (objectsList != null) {
                mDataList.add(CameraFaceListViewModel(key, objectsList))
            } else {
                val objects = java.util.ArrayList<CameraFaceListBean>()
                mDataList.add(CameraFaceListViewModel(key, objects))
            }
        }
    }

    /**
     * Replaces the stored selection for this type with the selected items of the first model only,
     * then reloads. Saving with nothing selected leaves an empty map rather than removing the
     * entry.
     */
    override fun onSave(type: VehicleSearchFilterPopType, list: List<DeviceTypeChoseModel>) {
        if (selectMap[type] == null) {
            selectMap[type] = java.util.LinkedHashMap<String?, String?>()
        } else {
            //自定义标签需要重置
            selectMap[type]?.clear()
        }
        list.firstOrNull()?.itemBean?.let {
            for (filterListModelBean in it) {
                if (filterListModelBean.isSelect) {
                    selectMap[type]?.put(filterListModelBean.type, filterListModelBean.name)
                }
            }
        }
        requestData(true)
    }


    /**
     * 日历弹窗关闭时，根据时间是否变更更新筛选状态
     */
    fun onCalendarPopDismiss() {
        // True when either bound differs from the defaults set in initData, e.g. after confirming
        // a single earlier day.
        view.setFilterCalendarPopSelectState(startTime != defaultStartTime || endTime != defaultEndTime)
    }

    /**
     * Sets the filter label. With no map or no selection it shows the plain title, unhighlighted.
     * With one value it shows that value. With more it shows the title plus a count, so three
     * colours give the colour title followed by "(3)".
     */
    override fun onDismiss(type: VehicleSearchFilterPopType) {
        val filterPop = selectMap[type]
        if (filterPop != null) {
            if (filterPop.values.isEmpty()) {
                view.setFilterPopupSelectState(type, getFilterTitle(type), false)
            } else {
                if (filterPop.values.size == 1) {
                    val values = filterPop.values
                    val next = values.first()
                    view.setFilterPopupSelectState(type, next ?: "", true)
                } else {
                    val s = getFilterTitle(type) + "(" + filterPop.values.size + ")"
                    view.setFilterPopupSelectState(type, s, true)
                }
            }
        } else {
            view.setFilterPopupSelectState(type, getFilterTitle(type), false)
        }
    }

    /**
     * Exhaustive over the three filter types; each maps to a fixed literal title.
     */
    private fun getFilterTitle(filterType: VehicleSearchFilterPopType): String {
        return when (filterType) {
            TYPE_TAG -> {
                "标签"
            }

            TYPE_CATEGORY -> {
                "类型"
            }

            TYPE_COLOR -> {
                "颜色"
            }
        }
    }

    /**
     * Removing the entry makes requests send null for this filter and makes onDismiss show the
     * plain title.
     */
    override fun onReset(type: VehicleSearchFilterPopType) {
        selectMap.remove(type)
        requestData(true)
    }

    override fun onDestroy() {}
    /**
     * Does nothing while the view is detached; the tag pop opens only after the tag list loads,
     * and on failure it does not open.
     */
    fun getTagsInfo() {
        if (isAttachedView) {
            view.showProgressDialog()
            val instance = RetrofitServiceHelper.getInstance()
            instance.getVehicleSearchTags().subscribe(object : CityObserver<HttpResult<ResponseListBase<String>>?>(this) {
                override fun onCompleted(responseJson: HttpResult<ResponseListBase<String>>?) {
                    view.dismissProgressDialog()
                    allTags.clear()
                    responseJson?.data?.list?.let {
                        allTags.addAll(it)
                    }
                    doShowTagPop()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
        }
    }

    fun doShowTagPop() {
        // All tags go into one multi-select model. An option is marked selected only when
        // selectMap holds a non-null name for its key.
        val findBeanComparator = DeviceTypeChoseModel()
        findBeanComparator.multi = true
        for (allTag in allTags) {
            val filterListModelBean = FilterListModelBean()
            filterListModelBean.type = allTag
            filterListModelBean.name = allTag
            selectMap[TYPE_TAG]?.get(filterListModelBean.type)?.let {
                filterListModelBean.isSelect = true
            }
            findBeanComparator.itemBean.add(filterListModelBean)
        }
        view.showFilterPopWindow(TYPE_TAG, arrayListOf(findBeanComparator))

    }


    fun doShowCategoryPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        // Category options come from the stored vehicle type config, with one literal entry left
        // out.
        val vehicleTypeConfig = PreferenceManager.vehicleTypeConfig.filter { it != "未知" }
        for (allTag in vehicleTypeConfig) {
            val filterListModelBean = FilterListModelBean()
            filterListModelBean.type = allTag
            filterListModelBean.name = allTag
            selectMap[TYPE_CATEGORY]?.get(filterListModelBean.type)?.let {
                filterListModelBean.isSelect = true
            }
            deviceTypeChoseModel.itemBean.add(filterListModelBean)
        }
        view.showFilterPopWindow(TYPE_CATEGORY, arrayListOf(deviceTypeChoseModel))

    }

    fun doShowColorPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        val vehicleColorConfig = PreferenceManager.vehicleColorConfig
        // The flag is a containsKey result; both branches build the same options, except that the
        // second skips the "unknown" key.
        val indexOf = vehicleColorConfig.containsKey("unknown")
        if (!indexOf) {
            for ((key, value) in vehicleColorConfig) {
                val filterListModelBean = FilterListModelBean()
                filterListModelBean.type = key
                filterListModelBean.name = value
                selectMap[TYPE_COLOR]?.get(filterListModelBean.type)?.let {
                    filterListModelBean.isSelect = true
                }
                deviceTypeChoseModel.itemBean.add(filterListModelBean)
            }
        } else {
            for ((key, value) in vehicleColorConfig) {
                if (key != "unknown") {
                    val filterListModelBean = FilterListModelBean()
                    filterListModelBean.type = key
                    filterListModelBean.name = value
                    selectMap[TYPE_COLOR]?.get(filterListModelBean.type)?.let {
                        filterListModelBean.isSelect = true
                    }
                    deviceTypeChoseModel.itemBean.add(filterListModelBean)
                }
            }
        }
        // Colour options keep the config key as type and its label as name; the key is what
        // requestData sends.
        view.showFilterPopWindow(TYPE_COLOR, arrayListOf(deviceTypeChoseModel))
    }

    fun doCalendarPop() {
        if (isAttachedView) {
            view.showCalendarPopWindow(startTime, endTime)
        }
    }

    fun onCalendarPopClickReset() {
        startTime = defaultStartTime
        endTime = defaultEndTime
        if (isAttachedView) {
            view.updateSelectedTime(rangeText)
        }
        requestData(true)
    }

    /**
     * The parameters shadow the fields, so the this qualifier is needed to store them.
     */
    fun onCalendarPopClickConfirm(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        if (isAttachedView) {
            view.updateSelectedTime(rangeText)
        }
        requestData(true)
    }

    /**
     * Empty if either bound is not positive; otherwise the start date alone when both bounds fall
     * on the same day, else "start~end". A today-only range gives one date, and a seven-day range
     * gives two dates joined by "~".
     */
    private val rangeText: String
        private get() {
            val stringBuffer = StringBuffer()
            if (startTime > 0 && endTime > 0) {
                stringBuffer.append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_7, startTime))
                if (DateUtil.getDayStartTime(Date(startTime)) != DateUtil.getDayStartTime(
                        Date(
                            endTime
                        )
                    )
                ) {
                    stringBuffer.append("~")
                    stringBuffer.append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_7, endTime))
                }
            }
            return stringBuffer.toString()
        }
}
