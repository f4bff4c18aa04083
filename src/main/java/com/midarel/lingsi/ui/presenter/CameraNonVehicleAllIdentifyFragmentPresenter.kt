/*
 * Shows a paged, filterable list of non-vehicle capture records, grouped by capture day, for the
 * device serial passed in the launching bundle. initData reads that serial, shows the default time
 * range and starts the first load. requestData replaces the list. requestDataMore appends the next
 * page, using the captureTime of the last loaded record as the cursor. Both pass records through
 * buildData, which merges them into a day-keyed map and rebuilds the flat view-model list sent to
 * the view. Popup and calendar callbacks store the chosen filters or range in presenter fields,
 * and then each calls requestData so the list restarts from the first page.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lingsi.R
import com.midarel.lingsi.model.CameraFaceListViewModel
import com.midarel.lingsi.ui.activity.IdentificationRecordSimpleActivity
import com.midarel.lingsi.ui.imainviews.ICameraNonVehicleAllIdentifyFragmentView

import java.util.Date

// 非机动车记录
class CameraNonVehicleAllIdentifyFragmentPresenter : BasePresenter<ICameraNonVehicleAllIdentifyFragmentView>(),
    DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<DefaultTypeFilterPopWindow.NonVehicleFilterPopType> {

    /**
     * Read from the launching bundle. When it is null, both requests send an empty device list
     * instead of null.
     */
    private var deviceSN:String? = null
    private lateinit var mActivity: AppCompatActivity
    /**
     * Paging cursor passed as the first request argument. It holds the captureTime of the last
     * record loaded, and null asks for the first page.
     */
    internal var searchAfter: Long? = null
    /**
     * Records grouped by the midnight timestamp of their capture day. It is a linked map, so day
     * groups keep the order in which they first appeared in the responses.
     */
    internal val mDataListHashMap = linkedMapOf<Long, ArrayList<CameraFaceListBean>>()
    /**
     * The one list handed to the view. buildData rebuilds it after every page, with one entry per
     * day group.
     */
    internal val mDataList = ArrayList<CameraFaceListViewModel>()

    /**
     * These defaults are the same expressions that onCalendarPopDismiss compares against to decide
     * whether the calendar button looks active.
     */
    private var startTime = DateUtil.getDayStartTime(DateUtil.getPastDate(6)).time
    private var endTime = DateUtil.getDayEndTime(Date()).time

    /**
     * Choices from the category and color popups, keyed by popup type. Each inner map goes from
     * option key, which is sent to the server, to display name, which onDismiss uses for the
     * button title.
     */
    private val selectMap = hashMapOf<DefaultTypeFilterPopWindow.NonVehicleFilterPopType, LinkedHashMap<String, String>>()
    /**
     * Choices from the combined filter popup, keyed by child type, so action, head-feature and
     * upper-texture keys go out as separate request lists.
     */
    private val filterSelectMap = hashMapOf<DefaultTypeFilterPopWindow.ChildType, LinkedHashMap<String, String>>()

    override fun initData(activity: AppCompatActivity?) {
        // The activity must be non-null. It is kept for the bundle lookup and for building intents
        // in doNonVehicleFile.
        mActivity = activity!!
        // Only a String value is taken. Any other type, or no value, leaves deviceSN null.
        getBundleValue(mActivity, "extra_device_sn")?.apply {
            if (this is String){
                deviceSN = this
            }
        }
        if (isAttachedView()){
            getView().updateSelectedTime(getRangeText())
        }
        requestData(true)
    }

    /**
     * Opens the detail screen for one record, passing the whole bean and a record-type string as
     * intent extras.
     */
    fun doNonVehicleFile(cameraFaceListBean: CameraFaceListBean) {
        val intent = Intent(mActivity, IdentificationRecordSimpleActivity::class.java).apply {
            putExtra("extra_record_data", cameraFaceListBean)
            putExtra("extra_identification_record_type",  "record_type_non_vehicle")
        }
        startActivityNewTask(mActivity, intent)
    }

    /**
     * Loads the first page (size 20) for the current filters and time range. On success it
     * replaces everything on screen; on failure it leaves the current list untouched.
     */
    fun requestData(isShowDialog: Boolean) {
        if (isAttachedView() && isShowDialog) {
            getView().showProgressDialog()
        }
        val deviceSNList = arrayListOf<String>()
        deviceSN?.apply {
            deviceSNList.add(this)
        }
        // A fresh request always restarts paging; the cursor is reset before the call so a late
        // load-more cannot reuse the cursor from the old filter. A failed refresh puts back the
        // cursor of the list still on screen.
        val previousSearchAfter = searchAfter
        searchAfter = null
        val tempList = ArrayList<CameraFaceListBean>()
        // Each filter list is null when that filter was never saved or was reset. A category or
        // color saved with nothing ticked sends an empty list, because onSave keeps its empty
        // inner map.
        RetrofitServiceHelper.getInstance()
            .getCameraCapturesNonVehicleList(null,
                null,
                deviceSNList,
                selectMap[DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_CATEGORY]?.keys?.toList(),
                selectMap[DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_COLOR]?.keys?.toList(),
                null,
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_HEAD_FEATURE]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_TEXTURE]?.keys?.toList(),
                null,
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_ACTION_ANALYZER]?.keys?.toList(),
                20,
                startTime,
                endTime)
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                    val data = t?.data
                    // A response without a data payload changes nothing: the dialog, popups and
                    // list stay as they were.
                    if (data != null) {
                        data.list?.apply {
                            tempList.addAll(this)
                        }
                        // An empty page leaves the cursor null.
                        searchAfter = tempList.lastOrNull()?.captureTime
                        getView().dismissPersonFilterPop()
                        getView().dismissPersonCalendarPop()
                        getView().dismissProgressDialog()
                        getView().finishFresh()
                        getView().showPageNormal()
                        getView().updateCount(data.total)
                        // Old day groups are dropped only after a successful response, so a failed
                        // refresh keeps the previous records on screen.
                        mDataListHashMap.clear()
                        buildData(tempList)
                        getView().updateContentList(mDataList)
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    searchAfter = previousSearchAfter
                    getView().dismissProgressDialog()
                    getView().finishFresh()
                    // With records already shown, the error is only a toast. On an empty list,
                    // ERR_CODE_FAIL and ERR_CODE_NET switch to full-page error states, and any
                    // other code only toasts.
                    if (mDataListHashMap.isNotEmpty()) {
                        getView().toastShort(errorMsg)
                    } else {
                        if (errorCode == CityObserver.ERR_CODE_FAIL) {
                            getView().showFailError()
                        } else if (errorCode == CityObserver.ERR_CODE_NET) {
                            getView().showNetError()
                        } else {
                            getView().toastShort(errorMsg)
                        }
                    }
                }
            })
    }

    /**
     * Fetches the page after searchAfter with the same filters and range as requestData. It
     * neither resets the cursor nor clears the day map, so new records are appended.
     */
    fun requestDataMore() {
        val deviceSNList = arrayListOf<String>()
        deviceSN?.apply {
            deviceSNList.add(this)
        }
        RetrofitServiceHelper.getInstance()
            .getCameraCapturesNonVehicleList(searchAfter,
                null,
                deviceSNList,
                selectMap[DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_CATEGORY]?.keys?.toList(),
                selectMap[DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_COLOR]?.keys?.toList(),
                null,
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_HEAD_FEATURE]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_TEXTURE]?.keys?.toList(),
                null,
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_ACTION_ANALYZER]?.keys?.toList(),
                20,
                startTime,
                endTime)
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                    getView().dismissProgressDialog()
                    getView().finishFresh()
                    val list = t?.data?.list
                    // A missing or empty page keeps both the cursor and the list unchanged and
                    // only shows the no-more-data toast.
                    if (list != null && list.isNotEmpty()) {
                        // Records from the same day as the last group on screen join that group
                        // instead of starting a new one.
                        buildData(list)
                        // The cursor advances only after the page is merged, so a failed load-more
                        // retries the same page.
                        searchAfter = list.lastOrNull()?.captureTime
                        getView().updateContentList(mDataList)
                    } else {
                        getView().toastShort( R.string.no_more_data.toStringValue())
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    if (isAttachedView()){
                        getView().finishFresh()
                        getView().dismissProgressDialog()
                        getView().toastShort( errorMsg)
                    }
                }
            })
    }


    /**
     * 格式为key[时间戳，一天0点时间]-value 取一定范围的结果
     */
    internal fun buildData(newList: List<CameraFaceListBean>) {
        // Example: captures at 08:40 and 21:10 on one day share that day's midnight key, while a
        // capture at 23:50 the day before lands under the previous key. Records keep response
        // order inside each group.
        newList.forEach { item ->
            val time = DateUtil.getDayStartTime(Date(item.captureTime)).time
            val value = mDataListHashMap[time] ?: ArrayList<CameraFaceListBean>().apply {
                mDataListHashMap[time] = this
            }
            value.add(item)
        }
        // The flat list is rebuilt from scratch on every call, because appending a page can grow
        // an existing day group as well as add new ones.
        mDataList.clear()
        mDataListHashMap.keys.forEach { key ->
            if (mDataListHashMap[key] != null) {
                mDataList.add(CameraFaceListViewModel(key, mDataListHashMap[key]!!))
            } else {
                mDataList.add(CameraFaceListViewModel(key, ArrayList()))
            }
        }
    }

    override fun onSave(
        type: DefaultTypeFilterPopWindow.NonVehicleFilterPopType,
        list: List<DeviceTypeChoseModel>
    ) {
        // The combined filter is rebuilt in full from the selected children of every group, so
        // options unticked in the popup drop out.
        if (type == DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_FILTER){
            filterSelectMap.clear()
            list.forEach { chose->
                chose.itemBean?.forEach { child->
                    if (child.isSelect){
                        // Creates the inner map the first time an option of that child type is
                        // seen, so the put on the next line has a target.
                        filterSelectMap[child.childType]?:filterSelectMap.put(child.childType, linkedMapOf())
                        filterSelectMap[child.childType]?.put(child.type, child.name)
                    }
                }

            }
        }else{
            // Category and color read only the first model, which matches the single model built
            // by doShowCategoryPop and doShowColorPop. The inner map stays even when nothing is
            // ticked.
            if (selectMap[type] == null){
                selectMap[type] = linkedMapOf()
            }else{
                selectMap[type]?.clear()
            }
            list.firstOrNull()?.apply {
                itemBean?.forEach {
                    if (it.isSelect){
                        selectMap[type]?.put(it.type, it.name)
                    }
                }
            }
        }
        // Every save restarts paging from the first page and shows the progress dialog.
        requestData(true)
    }

    fun onCalendarPopDismiss() {
        // The calendar button counts as selected when either bound differs from the default range,
        // recomputed at the moment of dismissal.
        getView().setFilterCalendarPopSelectState(startTime != DateUtil.getDayStartTime(DateUtil.getPastDate(6)).time || endTime != DateUtil.getDayEndTime(Date()).time)
    }

    /**
     * Sets the popup button label. For example, one color ticked shows its name; three ticked show
     * the base title followed by (3); none ticked shows the base title in the unselected state.
     */
    override fun onDismiss(type: DefaultTypeFilterPopWindow.NonVehicleFilterPopType) {
        var title = ""
        var select = false
        if (type == DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_FILTER){
            title = "筛选"
            // The combined filter button always keeps its fixed title; only its selected state
            // reflects whether any option is stored.
            select = filterSelectMap.size != 0
        }else{
            selectMap[type]?.apply {
                if (values.isEmpty()){
                    title = getFilterTitle(type)
                }else{
                    title = if (values.size == 1){
                        values.first()
                    }else{
                        getFilterTitle(type) + "(${values.size})"
                    }
                    select =true
                }
            }?:run{
                // There is no entry at all when the filter was never saved or was reset, so the
                // plain title is shown unselected.
                title = getFilterTitle(type)
            }
        }

        getView().setFilterPopupSelectState(type, title, select)
    }

    private fun getFilterTitle(type: DefaultTypeFilterPopWindow.NonVehicleFilterPopType):String{
        // The when covers all three popup types, so it is exhaustive without an else branch.
        return when(type){
            DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_CATEGORY ->{
                "类型"
            }

            DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_COLOR ->{
                "颜色"
            }

            DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_FILTER ->{
                "筛选"
            }
        }

    }

    override fun onReset(type: DefaultTypeFilterPopWindow.NonVehicleFilterPopType) {
        if (type == DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_FILTER){
            filterSelectMap.clear()
        }else{
            // Removing the entry, instead of clearing it, makes the next request send null for
            // this filter.
            selectMap.remove(type)
        }
        requestData(true)
    }

    /**
     * Builds the three option groups in a fixed order. Each option is pre-ticked when its key is
     * already stored under the matching child type, so the popup reopens with the earlier choices.
     */
    fun doShowFilterPop() {
        val list = arrayListOf<DeviceTypeChoseModel>()
        list.add(DeviceTypeChoseModel().apply {
            multi = true
            title = "行为分析"
            ConfigConstants.actionAnalyzerMap.forEach { entry ->
                itemBean.add(FilterListModelBean().also {
                    // The child type lets onSave send each ticked option back to the right request
                    // list.
                    it.childType = DefaultTypeFilterPopWindow.ChildType.TYPE_ACTION_ANALYZER
                    it.type = entry.key
                    it.name = entry.value
                    if (filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_ACTION_ANALYZER]?.get(it.type) != null){
                        it.isSelect=true
                    }
                })
            }

        })

        list .add(DeviceTypeChoseModel().apply {
            multi = true
            title = "头部特征"
            ConfigConstants.humanHeadFeatureMap.forEach { entry ->
                itemBean.add(FilterListModelBean().also {
                    it.childType = DefaultTypeFilterPopWindow.ChildType.TYPE_HEAD_FEATURE
                    it.type = entry.key
                    it.name = entry.value
                    if (filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_HEAD_FEATURE]?.get(it.type) != null){
                        it.isSelect=true
                    }
                })
            }

        })

        list .add(DeviceTypeChoseModel().apply {
            multi = true
            title = "上身格纹"
            ConfigConstants.upperTextureMap.forEach { entry ->
                itemBean.add(FilterListModelBean().also {
                    it.childType = DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_TEXTURE
                    it.type = entry.key
                    it.name = entry.value
                    if (filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_TEXTURE]?.get(it.type) != null){
                        it.isSelect=true
                    }
                })
            }

        })

        getView().showFilterPopWindow(
            DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_FILTER, list)
    }

    fun doShowCategoryPop() {
        val model = DeviceTypeChoseModel().apply {
            multi = true
        }
        // The category options come from a nullable map. When it is null, the popup opens with no
        // options.
        ConfigConstants.nonVehicleCategoryMap?.apply {
            forEach { entry ->
                model.itemBean.add(FilterListModelBean().also {
                    it.type = entry.key
                    it.name = entry.value
                    if (selectMap[DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_CATEGORY]?.get(it.type) != null){
                        it.isSelect=true
                    }
                })
            }
        }
        getView().showFilterPopWindow(
            DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_CATEGORY, arrayListOf(model))
    }

    fun doShowColorPop() {
        val model = DeviceTypeChoseModel().apply {
            multi = true
        }
        // The color options reuse the stored vehicle color config, copied in order without the
        // "unknown" key.
        val other = PreferenceManager.vehicleColorConfig
        val comparisonData= linkedMapOf<String, String>()
        other.forEach {
            if (it.key != "unknown") {
                comparisonData[it.key] = it.value
            }
        }
        comparisonData.forEach { entry ->
            model.itemBean.add(FilterListModelBean().also {
                it.type = entry.key
                it.name = entry.value
                if (selectMap[DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_COLOR]?.get(it.type) != null){
                    it.isSelect=true
                }
            })
        }
        getView().showFilterPopWindow(
            DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_COLOR, arrayListOf(model))
    }

    fun doCalendarPop() {
        if (isAttachedView()) {
            getView().showCalendarPopWindow(startTime, endTime)
        }
    }

    fun onCalendarPopClickReset() {
        // Restores the default range, shows its label and reloads from the first page.
        startTime = DateUtil.getDayStartTime(DateUtil.getPastDate(6)).time
        endTime = DateUtil.getDayEnd().time
        if (isAttachedView()) {
            getView().updateSelectedTime(getRangeText())
        }
        requestData(true)
    }

    /**
     * The picked bounds are stored as given; the label and the reload follow from them.
     */
    fun onCalendarPopClickConfirm(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        if (isAttachedView()) {
            getView().updateSelectedTime(getRangeText())
        }
        requestData(true)
    }

    /**
     * Example: bounds on the same calendar day print one date in TIME_PATTERN_7, while bounds on
     * different days print "start~end". The text is empty when either bound is zero or negative.
     */
    private fun getRangeText(): String {
        val displayTime = StringBuffer()
        if (startTime > 0 && endTime > 0) {
            displayTime.append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_7, startTime))
            // Comparing start-of-day values means two times on the same day print the date only
            // once.
            if (DateUtil.getDayStartTime(Date(startTime)) != DateUtil.getDayStartTime(Date(endTime))) {
                displayTime.append("~")
                displayTime.append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_7, endTime))
            }
        }
        return displayTime.toString()
    }

    override fun onDestroy() {

    }
}
