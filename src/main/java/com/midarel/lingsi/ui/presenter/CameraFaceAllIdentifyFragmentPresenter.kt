/*
 * Drives a screen that lists face captures. It holds the filter state (device serial, head-feature
 * conditions, tag, age and sex selections, and a time range), turns it into capture-list and
 * statistics requests, and pushes the results to the attached view as counts and as captures
 * grouped by day. initData has to run first, because it stores the activity, sets the default
 * range and starts the first refresh. requestData reloads from the first page and replaces what is
 * shown, while requestDataMore appends the next page using the searchAfter cursor left by the
 * previous response. Popup and calendar callbacks change the filters, and every change triggers a
 * full refresh.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.model.BaseCheckModel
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
import com.midarel.lingsi.R
import com.midarel.lingsi.model.CameraFaceListViewModel
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity
import com.midarel.lingsi.ui.imainviews.ICameraFaceAllIdentifyFragmentView
import io.reactivex.Observable
import java.util.Date

/**
 * Acts as the callback for the person-file filter popup, so saving, resetting or dismissing a tag,
 * age or sex popup lands in onSave, onReset or onDismiss here.
 */
class CameraFaceAllIdentifyFragmentPresenter : BasePresenter<ICameraFaceAllIdentifyFragmentView>(),
    DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<DefaultTypeFilterPopWindow.PersonFileFilterPopType> {
    /**
     * Assigned in initData and read by doPersonalFile, so calling doPersonalFile before initData
     * fails on the uninitialized lateinit property.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Last statistics result received. It is not cleared on refresh, so a refresh that returns no
     * statistics object shows the previous counts again in onTaskEndComplete.
     */
    var indentifyCountInfo: IndentifyCountInfo? = null
    /**
     * Optional device serial taken from the launching bundle. When it is null, every request is
     * sent with an empty serial list.
     */
    private var deviceSN: String? = null
    /**
     * Head-feature conditions shown to the user as check items. The keys of the checked entries
     * are sent as the condition filter by both requestData and requestDataMore.
     */
    val conditionList = object : ArrayList<BaseCheckModel>() {

    }

    /**
     * Maps each filter type to the selected option keys and their display names, kept in insertion
     * order. Requests send the keys for age and sex but the names for tags, which match because
     * doShowTagPop uses each tag as both key and name. A type with no entry sends null for that
     * filter.
     */
    private val selectMap =
        HashMap<DefaultTypeFilterPopWindow.PersonFileFilterPopType, LinkedHashMap<String, String>>()

    /**
     * Current query range in epoch milliseconds. onCalendarPopDismiss compares it with the
     * defaults to decide whether the calendar button is shown as active.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Range that a calendar reset returns to. It is set to today in init, and initData overwrites
     * it according to the entry type.
     */
    private var defaultStartTime: Long
    private var defaultEndTime: Long

    /**
     * Sets today as the default range so that the fields hold a valid range even before initData
     * runs. Each head-feature entry becomes a check model tagged with the group
     * condition_type_feature.
     */
    init {
        defaultStartTime = DateUtil.getDayStartTime(Date()).time
        defaultEndTime = DateUtil.getDayEndTime(Date()).time
        startTime = defaultStartTime
        endTime = defaultEndTime
        for ((k, v) in ConfigConstants.humanHeadFeatureMap) {
            val baseCheckModel = BaseCheckModel(k, v)
            baseCheckModel.group = "condition_type_feature"
            conditionList.add(baseCheckModel)
        }
    }

    override fun onDestroy() {

    }

    /**
     * Reads the optional device serial, picks the default range from the entry type, shows the
     * condition list and then starts the first refresh with a progress dialog.
     */
    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        val extra = getBundleValue(activity, "extra_device_sn")
        // A serial that is not a String leaves deviceSN null, so the request is not restricted to
        // one device.
        if (extra is String) {
            deviceSN = extra
        }
        // Real-time data entry shows the last seven days, otherwise only today
        if (getBundleValue(
                mActivity,
                "extra_enter_type"
            ) == "extra_enter_type_real_time_data"
        ) {
            defaultStartTime = DateUtil.getDayStartTime(DateUtil.getPastDate(6)).time
            defaultEndTime = DateUtil.getDayEndTime(Date()).time
            startTime = defaultStartTime
            endTime = defaultEndTime
        } else {
            defaultStartTime = DateUtil.getDayStartTime(Date()).time
            defaultEndTime = DateUtil.getDayEndTime(Date()).time
            startTime = defaultStartTime
            endTime = defaultEndTime
        }
        // The conditions are handed to the view before the first request, so the check items exist
        // when requestData reads their isChecked state.
        if (isAttachedView) {
            view.updateConditionList(conditionList)

        }
        requestData(true)
    }


    /**
     * Opens the record screen for one capture. A missing device or image URL is sent as an empty
     * string, so these extras are always present, while the person id, face id and capture time
     * are passed as they are.
     */
    fun doPersonalFile(item: CameraFaceListBean) {
        val intent = Intent(mActivity, IdentificationRecordNewActivity::class.java)
        intent.putExtra("extra_person_id", item.personId)
        intent.putExtra("extra_device_sn", item.deviceInfo?.sn ?: "")
        intent.putExtra("extra_face_id", item.faceId)
        intent.putExtra("extra_capture_time", item.captureTime)
        intent.putExtra("extra_device_name", item.deviceInfo?.name ?: "")
        intent.putExtra("extra_image_url", item.imageUrl ?: "")
        startActivityNewTask(mActivity, intent)
    }

    /**
     * The list argument is not read. requestData reads the checked state from the models in
     * conditionList, so the caller must have updated those same objects.
     */
    fun doConditionSelected(list: List<BaseCheckModel>) {
        requestData(true)
    }

    /**
     * Paging cursor holding the captureTime of the last capture received. Null asks for the first
     * page.
     */
    var searchAfter: Long? = null
    /**
     * Maps each day-start timestamp to that day's captures. Map insertion order sets the section
     * order in mDataList, so sections follow the order in which days first appear in the
     * responses.
     */
    val mDataListHashMap = LinkedHashMap<Long, ArrayList<CameraFaceListBean>>()
    /**
     * Display list handed to the view. buildData clears and refills this same instance, so the
     * view always holds the current list.
     */
    val mDataList = ArrayList<CameraFaceListViewModel>()
    /**
     * Full refresh: it sends a statistics request and a first-page request with the same filters,
     * collects both results, and on completion replaces the grouped list and the counts.
     */
    fun requestData(isShowDialog: Boolean) {
        if (isAttachedView && isShowDialog)
            view.showProgressDialog()
        // Collects the keys of checked head-feature conditions. If none are checked, an empty list
        // is sent.
        val checkedTypeList = ArrayList<String>()
        for (temp in conditionList) {
            if (temp.isChecked) {
                checkedTypeList.add(temp.key)
            }
        }
        val snsList = java.util.ArrayList<String>()
        deviceSN?.let {
            snsList.add(it)
        }
        // Each full refresh starts from the first page, so the cursor from any earlier paging is
        // dropped before both requests are built. A failed refresh puts back the cursor of the
        // list still on screen.
        val previousSearchAfter = searchAfter
        searchAfter = null

        // Buffer shared by the observer callbacks. It fills as list responses arrive and is
        // grouped only once, at the end.
        val cameraFaceList = ArrayList<CameraFaceListBean>()


        // Uses the same filters and range as the list request, so the counts describe the same set
        // of captures the list pages through.
        val statisticsRequest = RetrofitServiceHelper.getInstance().getCaptureStatistics(
            searchAfter,
            null,
            snsList,
            "face",
            selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG]?.values?.toList(),
            checkedTypeList,
            selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE]?.keys?.toList(),
            selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX]?.keys?.toList(),
            null,
            null,
            20,
            null,
            startTime,
            endTime
        )


        val firstPageRequest = RetrofitServiceHelper.getInstance().getCameraCapturesList(
            searchAfter,
            null,
            snsList,
            "face",
            selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG]?.values?.toList(),
            checkedTypeList,
            selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE]?.keys?.toList(),
            selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX]?.keys?.toList(),
            null,
            null,
            20,
            null,
            startTime,
            endTime
        )
        // Statistics and the first page arrive through one stream; the view is refreshed once both are done
        Observable.merge(statisticsRequest, firstPageRequest)
            .compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<out Any?>?>(this) {
                // Both responses reach this method and are told apart by the runtime type of data:
                // the statistics object is stored, and anything else is treated as a capture list.
                override fun onCompleted(t: HttpResult<out Any?>?) {
                    val data = t?.data
                    if (data is IndentifyCountInfo) {
                        indentifyCountInfo = data
                    } else {
                        val cameraFaceListBeanHttpResult =
                            data as? ResponseListBase<CameraFaceListBean>
                        cameraFaceListBeanHttpResult?.list?.let {
                            // The cast above is unchecked at runtime, so the first element's type
                            // is checked before use. An empty list changes neither the buffer nor
                            // the cursor, which stays null.
                            if (it.isNotEmpty() && it[0] is CameraFaceListBean) {
                                val cameraFaceListBeans =
                                    it as List<CameraFaceListBean>
                                cameraFaceList.addAll(cameraFaceListBeans)
                                searchAfter = cameraFaceListBeans.lastOrNull()?.captureTime
                            }
                        }
                    }
                }

                // Restoring the cursor keeps loading more consistent with the list still on
                // screen. If data is already shown, only a toast appears; otherwise the page
                // switches to a network or failure error state chosen by the error code.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    searchAfter = previousSearchAfter
                    view.dismissProgressDialog()
                    view.finishFresh()
                    if (!mDataListHashMap.isNullOrEmpty()) {
                        view.toastShort(errorMsg)
                    } else if (errorCode == CityObserver.ERR_CODE_NET) {
                        view.showNetError()
                    } else if (errorCode == CityObserver.ERR_CODE_FAIL) {
                        view.showFailError()
                    } else {
                        view.toastShort(errorMsg)
                    }
                }

                // Closes the popups and loading states, then shows counts where the total is the
                // sum of the three sexes: for example male 3, female 2 and other 1 gives 6.
                override fun onTaskEndComplete() {
                    super.onTaskEndComplete()
                    view.dismissPersonFilterPop()
                    view.dismissPersonCalendarPop()
                    view.dismissProgressDialog()
                    view.finishFresh()
                    view.showPageNormal()
                    indentifyCountInfo?.let {
                        view.updateCount(
                            it.male + it.female + it.other,
                            it.male,
                            it.female,
                            it.other
                        )
                    }
                    // buildData only adds to the map, so the map is cleared first to make the
                    // refresh a replacement rather than an append.
                    mDataListHashMap.clear()
                    buildData(cameraFaceList)
                    view.updateContentList(mDataList)
                }
            })
    }


    /**
     * Loads the next page after the current cursor with the same filters as the last refresh.
     * Results go through buildData without clearing the map, so captures from a day already shown
     * join that day's section. An empty or missing list only shows a no-more-data toast and leaves
     * the cursor unchanged.
     */
    fun requestDataMore() {
        val snsList = java.util.ArrayList<String>()
        deviceSN?.let {
            snsList.add(it)
        }
        val checkedTypeList = ArrayList<String>()
        for (temp in conditionList) {
            if (temp.isChecked) {
                checkedTypeList.add(temp.key)
            }
        }
        RetrofitServiceHelper.getInstance().getCameraCapturesList(
            searchAfter,
            null,
            snsList,
            "face",
            selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG]?.values?.toList(),
            checkedTypeList,
            selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE]?.keys?.toList(),
            selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX]?.keys?.toList(),
            null,
            null,
            20,
            null,
            startTime,
            endTime
        )
            .subscribe(object :
                CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>?>?>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>?>?) {
                    view.dismissProgressDialog()
                    view.finishFresh()
                    t?.data?.list?.let {
                        if (it.isNotEmpty()) {
                            buildData(it)
                            // Moves the cursor to the last capture of this page, so the next call
                            // continues after it.
                            searchAfter = it.lastOrNull()?.captureTime
                            view.updateContentList(mDataList)
                        } else {
                            view.toastShort(R.string.no_more_data.toStringValue())
                        }
                    } ?: view.toastShort(R.string.no_more_data.toStringValue())

                }

                // The cursor is left unchanged on failure, so the next load-more call asks for the
                // same page again.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    if (isAttachedView) {
                        view.finishFresh()
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                }
            })
    }

    // Groups captures by the start of their day and rebuilds the display list
    fun buildData(newList: MutableList<CameraFaceListBean>) {
        // Keys each capture by the start of its day. For example, captures at 09:00 and 15:00 on
        // one day and at 08:00 on the previous day produce two keys, holding two captures and one
        // capture.
        for (temp in newList) {
            val dayStartTime = DateUtil.getDayStartTime(Date(temp.captureTime)).time
            var tempList = mDataListHashMap[dayStartTime]
            if (tempList == null) {
                tempList = ArrayList()
                mDataListHashMap[dayStartTime] = tempList
            }
            tempList.add(temp)
        }
        // The display list is rebuilt from the whole map every time, so each section model
        // receives the map's current list for its day.
        mDataList.clear()
        for (temp in mDataListHashMap.keys) {
            mDataListHashMap[temp]?.let {
                mDataList.add(CameraFaceListViewModel(temp, it))
            } ?: run {
                mDataList.add(CameraFaceListViewModel(temp, ArrayList()))
            }
        }
    }

    /**
     * Updates the filter button after a popup closes. No entry or no selection shows the plain
     * title as unselected, one selection shows that option's name, and more shows the title with a
     * count, such as the sex title followed by (2) for two sexes.
     */
    override fun onDismiss(type: DefaultTypeFilterPopWindow.PersonFileFilterPopType) {
        selectMap[type]?.let {
            if (it.values.isEmpty()) {
                view.setPersonFilterPopupSelectState(type, getFilterTitle(type), false)
            } else if (it.values.size == 1) {
                view.setPersonFilterPopupSelectState(type, it.values.first(), true)
            } else {
                view.setPersonFilterPopupSelectState(
                    type,
                    getFilterTitle(type) + "(" + it.values.size + ")",
                    true
                )
            }
        } ?: let {
            view.setPersonFilterPopupSelectState(type, getFilterTitle(type), false)
        }
    }

    /**
     * Fixed button titles per filter type. The when covers exactly these three types, so a new
     * type needs a branch here.
     */
    private fun getFilterTitle(type: DefaultTypeFilterPopWindow.PersonFileFilterPopType) =
        when (type) {
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG -> "标签"
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE -> "年龄段"
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX -> "性别"
        }


    /**
     * Removing the entry, rather than emptying it, makes the next request send null for that
     * filter.
     */
    override fun onReset(type: DefaultTypeFilterPopWindow.PersonFileFilterPopType) {
        selectMap.remove(type)
        requestData(true)
    }

    /**
     * Reads only the first group of the popup's model list and stores each selected item as key to
     * name. If nothing is selected, an empty map remains, the request sends an empty list instead
     * of null, and onDismiss shows the button as unselected.
     */
    override fun onSave(
        type: DefaultTypeFilterPopWindow.PersonFileFilterPopType,
        list: List<DeviceTypeChoseModel>
    ) {
        if (selectMap[type] == null) selectMap[type] = LinkedHashMap()
        else selectMap[type]?.clear()
        list.let {
            it.firstOrNull()?.itemBean?.let {
                for (temp in it) {
                    if (temp.isSelect) {
                        selectMap[type]?.put(temp.type, temp.name)
                    }
                }
            }
        }
        requestData(true)
    }


    /**
     * The calendar button is shown as active only when either end of the range differs from the
     * defaults.
     */
    fun onCalendarPopDismiss() {
        view.setPersonFilterCalendarPopSelectState(startTime != defaultStartTime || endTime != defaultEndTime)
    }

    fun onCalendarPopClickReset() {
        startTime = defaultStartTime
        endTime = defaultEndTime
        requestData(true)
    }

    /**
     * The range from the calendar is stored as given, and a full refresh follows.
     */
    fun onCalendarPopClickConfirm(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        requestData(true)
    }

    /**
     * Fetches the tag list every time before showing the tag popup, replacing allTags. On success
     * the popup opens even if no tags came back. Nothing happens if no view is attached.
     */
    fun getTagsInfo() {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().queryPersonFilesTags()
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<String>?>?>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<String>?>?) {
                        view.dismissProgressDialog()
                        allTags.clear()
                        t?.data?.list?.let {
                            allTags.addAll(it)
                        }
                        doShowTagPop()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
        }
    }

    /**
     * Tags from the most recent successful getTagsInfo call, used only to build the tag popup.
     */
    private val allTags = ArrayList<String>()

    /**
     * Builds one multi-select group in which each tag is both key and name, and marks a tag as
     * selected when selectMap already holds it for the tag filter.
     */
    fun doShowTagPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        for (temp in allTags) {
            val baseCheckModel = FilterListModelBean()
            baseCheckModel.type = temp
            baseCheckModel.name = temp
            if (selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG]?.get(baseCheckModel.type) != null) {
                baseCheckModel.isSelect = true
            }
            deviceTypeChoseModel.itemBean.add(baseCheckModel)
        }
        view.showPersonFilterPopWindow(
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG,
            arrayListOf(deviceTypeChoseModel)
        )

    }

    /**
     * Builds the multi-select sex options. Their keys are what onSave stores and what requestData
     * sends as the sex filter, and each option is marked as selected when its key is already in
     * selectMap.
     */
    fun doShowSexPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        val deviceFilterListModelBean1 = FilterListModelBean()
        deviceFilterListModelBean1.type = "male"
        deviceFilterListModelBean1.name = "男性"
        if (selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX]?.get(
                deviceFilterListModelBean1.type
            ) != null
        ) {
            deviceFilterListModelBean1.isSelect = true
        }
        val deviceFilterListModelBean2 = FilterListModelBean()
        deviceFilterListModelBean2.type = "female"
        deviceFilterListModelBean2.name = "女性"
        if (selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX]?.get(
                deviceFilterListModelBean2.type
            ) != null
        ) {
            deviceFilterListModelBean2.isSelect = true
        }
        val deviceFilterListModelBean3 = FilterListModelBean()
        deviceFilterListModelBean3.type = "other"
        deviceFilterListModelBean3.name = "其他"
        if (selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX]?.get(
                deviceFilterListModelBean3.type
            ) != null
        ) {
            deviceFilterListModelBean3.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(deviceFilterListModelBean1)
        deviceTypeChoseModel.itemBean.add(deviceFilterListModelBean2)
        deviceTypeChoseModel.itemBean.add(deviceFilterListModelBean3)
        view.showPersonFilterPopWindow(
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX,
            arrayListOf(deviceTypeChoseModel)
        )

    }

    /**
     * Builds the five multi-select age options in the same way as the sex popup. The keys here are
     * what the request sends as the age filter.
     */
    fun doShowAgePop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        val deviceFilterListModelBean1 = FilterListModelBean()
        deviceFilterListModelBean1.type = "child"
        deviceFilterListModelBean1.name = "小孩"
        if (selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE]?.get(
                deviceFilterListModelBean1.type
            ) != null
        ) {
            deviceFilterListModelBean1.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(deviceFilterListModelBean1)
        val deviceFilterListModelBean2 = FilterListModelBean()
        deviceFilterListModelBean2.type = "youth"
        deviceFilterListModelBean2.name = "青年"
        if (selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE]?.get(
                deviceFilterListModelBean2.type
            ) != null
        ) {
            deviceFilterListModelBean2.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(deviceFilterListModelBean2)
        val deviceFilterListModelBean3 = FilterListModelBean()
        deviceFilterListModelBean3.type = "middleAge"
        deviceFilterListModelBean3.name = "中年"
        if (selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE]?.get(
                deviceFilterListModelBean3.type
            ) != null
        ) {
            deviceFilterListModelBean3.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(deviceFilterListModelBean3)
        val deviceFilterListModelBean4 = FilterListModelBean()
        deviceFilterListModelBean4.type = "oldAge"
        deviceFilterListModelBean4.name = "老年"
        if (selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE]?.get(
                deviceFilterListModelBean4.type
            ) != null
        ) {
            deviceFilterListModelBean4.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(deviceFilterListModelBean4)
        val deviceFilterListModelBean5 = FilterListModelBean()
        deviceFilterListModelBean5.type = "other"
        deviceFilterListModelBean5.name = "其他"
        if (selectMap[DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE]?.get(
                deviceFilterListModelBean5.type
            ) != null
        ) {
            deviceFilterListModelBean5.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(deviceFilterListModelBean5)
        view.showPersonFilterPopWindow(
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE,
            arrayListOf(deviceTypeChoseModel)
        )

    }

    /**
     * Opens the calendar on the current range, so it shows the active selection rather than the
     * defaults.
     */
    fun doCalendarPop() {
        if (isAttachedView)
            view.showCalendarPopWindow(startTime, endTime)
    }

}
