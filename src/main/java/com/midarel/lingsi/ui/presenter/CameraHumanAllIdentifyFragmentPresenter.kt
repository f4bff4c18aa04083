/*
 * Backs a camera's human-capture list screen: it loads capture records page by page from the
 * server, groups them by capture day for display, and keeps the age, sex, attribute and date-range
 * filters that every request sends. A full refresh (requestData) clears the cursor and rebuilds
 * the grouped list. Paging (requestDataMore) sends the captureTime of the last record received as
 * its cursor and appends to the same groups. The filter and calendar popups call back into onSave,
 * onReset, onDismiss and the calendar handlers, which update selectMap, filterSelectMap or the
 * time range and then start a fresh request. initData must run first, because it sets mActivity
 * and the optional device serial.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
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
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity
import com.midarel.lingsi.ui.activity.IdentificationRecordSimpleActivity
import com.midarel.lingsi.ui.imainviews.ICameraHumanAllIdentifyFragmentView
import java.util.Date

/**
 * Presenter for the capture list view and also the listener for its filter popups, so popup saves,
 * resets and dismissals arrive here directly.
 */
class CameraHumanAllIdentifyFragmentPresenter : BasePresenter<ICameraHumanAllIdentifyFragmentView>(), DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<DefaultTypeFilterPopWindow.HumanFilterPopType> {
    private lateinit var mActivity: AppCompatActivity
    /**
     * Keyed by the start-of-day timestamp of each capture; as a LinkedHashMap it keeps days in the
     * order they were first seen, and paged results land in the group of their own day.
     */
    val mDataListHashMap: LinkedHashMap<Long, ArrayList<CameraFaceListBean>> = linkedMapOf()
    /**
     * View models derived from mDataListHashMap, one per day; buildData clears and refills this
     * list each time, and the same instance is passed to the view.
     */
    val mDataList: ArrayList<CameraFaceListViewModel> = arrayListOf()
    /**
     * Paging cursor: the captureTime of the last record received, or null before the first page
     * arrives.
     */
    var searchAfter: Long? = null
    /**
     * Serial of one camera, taken from the launching bundle; when it is null, requests send an
     * empty serial list.
     */
    private var deviceSN: String? = null
    /**
     * Default range starts at the day start of DateUtil.getPastDate(6) and ends at the end of
     * today; onCalendarPopDismiss compares against these same values to tell whether a custom
     * range is active.
     */
    private var startTime = DateUtil.getDayStartTime(DateUtil.getPastDate(6)).time
    private var endTime = DateUtil.getDayEndTime(Date()).time

    private val allTags = arrayListOf<String>()
    /**
     * Age and sex selections, each a map from item type code to display name; the keys are what
     * requests send.
     */
    private val selectMap = hashMapOf<DefaultTypeFilterPopWindow.HumanFilterPopType, LinkedHashMap<String, String>>()
    /**
     * Attribute selections from the combined filter popup, grouped by the childType each item
     * carries.
     */
    private val filterSelectMap = hashMapOf<DefaultTypeFilterPopWindow.ChildType, LinkedHashMap<String, String>>()

    /**
     * The !! makes a null activity throw here, before any request is made.
     */
    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity!!
        // Only a String value is accepted; anything else leaves deviceSN null, so the list covers
        // all devices.
        val deviceSNValue = getBundleValue(mActivity, "extra_device_sn")
        if (deviceSNValue is String) {
            deviceSN = deviceSNValue
        }
        // The range label is shown before the first load so it matches the default time window.
        if (this.isAttachedView) {
            getView().updateSelectedTime(getRangeText())
        }
        requestData(true)
    }

    /**
     * Opens a detail screen for one capture; which screen opens depends only on whether the record
     * has a personId.
     */
    fun doPersonalFile(cameraFaceListBean: CameraFaceListBean) {
        if (cameraFaceListBean.personId.isNullOrBlank()) {
            // No person archive: show the single capture record
            val intent = Intent(mActivity, IdentificationRecordSimpleActivity::class.java)
            intent.putExtra("extra_record_data", cameraFaceListBean)
            intent.putExtra("extra_identification_record_type", "record_type_human")
            startActivityNewTask(mActivity, intent)
        } else {
            // With a person archive, only chosen fields are passed rather than the whole bean, and
            // a missing device or image falls back to an empty string.
            val intent = Intent(mActivity, IdentificationRecordNewActivity::class.java)
            intent.putExtra("extra_person_id", cameraFaceListBean.personId)
            intent.putExtra("extra_device_sn", cameraFaceListBean.deviceInfo?.sn ?: "")
            intent.putExtra("extra_face_id", cameraFaceListBean.faceId)
            intent.putExtra("extra_capture_time", cameraFaceListBean.captureTime)
            intent.putExtra("extra_device_name", cameraFaceListBean.deviceInfo?.name ?: "")
            intent.putExtra("extra_image_url", cameraFaceListBean.sceneUrl ?: "")
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * Loads the first page with the current filters and replaces the whole list; every filter,
     * reset and calendar change ends up here.
     */
    fun requestData(isShowDialog: Boolean) {

        if (isAttachedView && isShowDialog) {
            getView().showProgressDialog()
        }

        // The serial list is either empty or holds one serial.
        val deviceSNS = arrayListOf<String>()
        deviceSN?.let {
            deviceSNS.add(it)
        }

        // Paging restarts here, so a refresh after a filter or time change never carries over the
        // old cursor. A failed refresh puts back the cursor of the list still on screen.
        val previousSearchAfter = searchAfter
        searchAfter = null
        val newList = arrayListOf<CameraFaceListBean>()
        // A null first argument asks for the first page. The page size is 20, and each filter list
        // is null when that dimension has never been set.
        RetrofitServiceHelper.getInstance().getCameraCapturesHumanList(
                null,
                null,
                deviceSNS,
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_HEAD_FEATURE]?.keys?.toList(),
                selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_AGE]?.keys?.toList(),
                selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_SEX]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_TEXTURE]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_LOWER_TYPE]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_COLOR]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_LOWER_COLOR]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_BELONGS]?.keys?.toList(),
                20,
                startTime,
                endTime
        )
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(this) {
                    // A null data block leaves the screen unchanged; progress, refresh state and
                    // popups are only closed when data is present.
                    override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                        val data = t?.data
                        if (data != null) {
                            val newData = data.list
                            newData?.let {
                                newList.addAll(newData)
                            }
                            // The cursor is taken from the last record of this page, so the next
                            // requestDataMore continues after it. An empty page sets it to null.
                            searchAfter = newList.lastOrNull()?.captureTime
                            getView().dismissPersonFilterPop()
                            getView().dismissPersonCalendarPop()
                            getView().dismissProgressDialog()
                            getView().finishFresh()
                            getView().showPageNormal()
                            getView().updateCount(data.total)
                            // A fresh request rebuilds the grouped list from scratch
                            mDataListHashMap.clear()
                            buildData(newList)
                            getView().updateContentList(mDataList)
                        }
                    }

                    // The cursor saved before the request is put back, so a later load-more still
                    // follows the list that is on screen.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        searchAfter = previousSearchAfter
                        getView().dismissProgressDialog()
                        getView().finishFresh()
                        // When items are already shown, the error only shows a toast; a full-page
                        // error state replaces the content only when nothing has loaded yet.
                        if (mDataListHashMap.isNotEmpty()) {
                            getView().toastShort(errorMsg)
                        } else {
                            when (errorCode) {
                                -0x1002 -> {
                                    getView().showFailError()
                                }
                                -0x1001 -> {
                                    getView().showNetError()
                                }
                                else -> {
                                    getView().toastShort(errorMsg)
                                }
                            }
                        }
                    }

                })


    }

    /**
     * Appends the next page using searchAfter as the cursor. It does not reset the cursor or clear
     * the groups, so it should only follow a successful requestData.
     */
    fun requestDataMore() {
        val deviceSNS = arrayListOf<String>()
        deviceSN?.let {
            deviceSNS.add(it)
        }
        // The filters and time range are read from the same fields as requestData, so a page
        // matches its list as long as nothing changes in between.
        RetrofitServiceHelper.getInstance().getCameraCapturesHumanList(
                searchAfter,
                null,
                deviceSNS,
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_HEAD_FEATURE]?.keys?.toList(),
                selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_AGE]?.keys?.toList(),
                selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_SEX]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_TEXTURE]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_LOWER_TYPE]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_COLOR]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_LOWER_COLOR]?.keys?.toList(),
                filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_BELONGS]?.keys?.toList(),
                20,
                startTime,
                endTime
        )
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(this) {
                    // The cursor moves forward only when records arrive; an empty or null list
                    // leaves it unchanged and shows a no-more-data toast.
                    override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                        getView().dismissProgressDialog()
                        getView().finishFresh()
                        val newList = t?.data?.list
                        if (newList != null) {
                            // New records are grouped into the existing days, so a page that
                            // continues yesterday's captures extends that day's group instead of
                            // starting a new one.
                            if (newList.isNotEmpty()) {
                                buildData(newList)
                                searchAfter = newList.lastOrNull()?.captureTime
                                getView().updateContentList(mDataList)
                            } else {
                                getView().toastShort(R.string.no_more_data.toStringValue())
                            }
                        } else {
                            getView().toastShort(R.string.no_more_data.toStringValue())
                        }
                    }

                    // On failure the cursor is unchanged, so the next load-more asks for the same
                    // page again.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        if (isAttachedView) {
                            getView().finishFresh()
                            getView().dismissProgressDialog()
                            getView().toastShort(errorMsg)
                        }
                    }

                })
    }


    // Groups captures by the start of their capture day
    internal fun buildData(newList: List<CameraFaceListBean>) {
        // The key is the start of day in milliseconds. For example, captures at 10:00 and 08:00 on
        // one day and one at 23:00 on the day before produce two keys, the first holding two beans
        // and the second holding one.
        for (bean in newList) {
            val key = DateUtil.getDayStartTime(Date(bean.captureTime)).time
            var list = mDataListHashMap[key]
            if (list == null) {
                list = arrayListOf()
                mDataListHashMap[key] = list
            }

            list.add(bean)
        }
        // The view-model list is rebuilt from every group each time, not only from the new beans,
        // so its order always follows the map's key order.
        mDataList.clear()
        for (key in mDataListHashMap.keys) {
            val list = mDataListHashMap[key]
            if (list != null) {
                mDataList.add(CameraFaceListViewModel(key, list))
            } else {
                val rList = arrayListOf<CameraFaceListBean>()
                mDataList.add(CameraFaceListViewModel(key, rList))
            }
        }
    }

    override fun onDestroy() {

    }

    /**
     * Called by the popup when the user saves. The combined filter popup replaces all attribute
     * selections; the age or sex popup replaces only its own type's selections.
     */
    override fun onSave(type: DefaultTypeFilterPopWindow.HumanFilterPopType, models: List<DeviceTypeChoseModel>) {
        if (type == DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_FILTER) {
            // Clearing first means an item that was unselected in the popup no longer stays in the
            // map.
            filterSelectMap.clear()
            for (model in models) {
                model.itemBean?.forEach {
                    if (it.isSelect) {
                        if (filterSelectMap[it.childType] == null) {
                            filterSelectMap[it.childType] = linkedMapOf()
                        }
                        filterSelectMap[it.childType]?.set(it.type, it.name)
                    }
                }
            }
        } else {
            // After a save the type always has a map, even an empty one, so the request sends an
            // empty list. After onReset the entry is removed, so the request sends null instead.
            if (selectMap[type] == null) {
                selectMap[type] = linkedMapOf()
            } else {
                selectMap[type]?.clear()
            }
            // Single-type popups build exactly one model (see doShowSexPop and doShowAgePop), so
            // only the first model is read.
            models.firstOrNull()?.itemBean?.forEach {
                if (it.isSelect) {
                    selectMap[type]?.set(it.type, it.name)
                }
            }
        }
        // Saving always triggers a fresh first-page load, which also clears the old cursor.
        requestData(true)
    }

    /**
     * The calendar button is marked active when either bound differs from the default window
     * recomputed now.
     */
    fun onCalendarPopDismiss() {
        getView().setFilterCalendarPopSelectState(startTime != DateUtil.getDayStartTime(DateUtil.getPastDate(6)).time
                || endTime != DateUtil.getDayEndTime(Date()).time)
    }

    /**
     * Sets the popup button label and its active state after the popup closes. The combined filter
     * keeps a fixed label and is active when any attribute is selected.
     */
    override fun onDismiss(type: DefaultTypeFilterPopWindow.HumanFilterPopType) {
        var text: String = ""
        var state: Boolean = false
        if (type == DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_FILTER) {
            text = "筛选"
            state = filterSelectMap.size != 0
        } else {
            // This local shadows the field and holds only this type's selections.
            val selectMap = selectMap[type]
            if (selectMap != null) {
                if (selectMap.isEmpty()) {
                    text = getFilterTitle(type)

                } else {
                    // For example, one sex chosen shows that option's name; two chosen shows the
                    // type title followed by (2). Both cases mark the button active.
                    if (selectMap.size == 1) {
                        text = selectMap.values.first()
                    } else {
                        text = "${getFilterTitle(type)}(${selectMap.size})"
                    }
                    state = true
                }
            } else {
                text = getFilterTitle(type)
            }
        }
        getView().setFilterPopupSelectState(type, text, state)
    }

    /**
     * Only age and sex have titles; any other type gets an empty label.
     */
    private fun getFilterTitle(type: DefaultTypeFilterPopWindow.HumanFilterPopType): String {
        return when (type) {
            DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_AGE -> "年龄段"
            DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_SEX -> "性别"
            else -> {
                ""
            }
        }
    }

    /**
     * Clears one popup's selection and reloads; this does not change the time range.
     */
    override fun onReset(type: DefaultTypeFilterPopWindow.HumanFilterPopType) {
        if (type == DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_FILTER) {
            filterSelectMap.clear()
        } else {
            // Removing the entry, rather than emptying it, makes later requests send null for this
            // dimension.
            selectMap.remove(type)
        }
        requestData(true)
    }

    /**
     * Builds one multi-select group of three sex options. Each is pre-selected if its type code is
     * already in selectMap, so the popup shows the current choice.
     */
    fun doShowSexPop() {
        val models = arrayListOf<DeviceTypeChoseModel>()
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        val filterListModelBean = FilterListModelBean()
        filterListModelBean.type = "male"
        filterListModelBean.name = "男性"
        // Only whether the key is present counts; the stored display name is not compared.
        if (selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_SEX]?.get(filterListModelBean.type) != null) {
            filterListModelBean.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(filterListModelBean)
        val filterListModelBean2 = FilterListModelBean()
        filterListModelBean2.type = "female"
        filterListModelBean2.name = "女性"
        if (selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_SEX]?.get(filterListModelBean2.type) != null) {
            filterListModelBean2.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(filterListModelBean2)
        val filterListModelBean3 = FilterListModelBean()
        filterListModelBean3.type = "other"
        filterListModelBean3.name = "其他"
        if (selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_SEX]?.get(filterListModelBean3.type) != null) {
            filterListModelBean3.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(filterListModelBean3)
        models.add(deviceTypeChoseModel)
        getView().showFilterPopWindow(DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_SEX, models)
    }

    /**
     * Same pattern as doShowSexPop, with five age options keyed by type code.
     */
    fun doShowAgePop() {
        val models = arrayListOf<DeviceTypeChoseModel>()
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        val filterListModelBean = FilterListModelBean()
        filterListModelBean.type = "child"
        filterListModelBean.name = "小孩"
        if (selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_AGE]?.get(filterListModelBean.type) != null) {
            filterListModelBean.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(filterListModelBean)
        val filterListModelBean2 = FilterListModelBean()
        filterListModelBean2.type = "youth"
        filterListModelBean2.name = "青年"
        if (selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_AGE]?.get(filterListModelBean2.type) != null) {
            filterListModelBean2.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(filterListModelBean2)
        val filterListModelBean3 = FilterListModelBean()
        filterListModelBean3.type = "middleAge"
        filterListModelBean3.name = "中年"
        if (selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_AGE]?.get(filterListModelBean3.type) != null) {
            filterListModelBean3.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(filterListModelBean3)
        val filterListModelBean4 = FilterListModelBean()
        filterListModelBean4.type = "oldAge"
        filterListModelBean4.name = "老年"
        if (selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_AGE]?.get(filterListModelBean4.type) != null) {
            filterListModelBean4.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(filterListModelBean4)
        val filterListModelBean5 = FilterListModelBean()
        filterListModelBean5.type = "other"
        filterListModelBean5.name = "其他"
        if (selectMap[DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_AGE]?.get(filterListModelBean5.type) != null) {
            filterListModelBean5.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(filterListModelBean5)
        models.add(deviceTypeChoseModel)
        getView().showFilterPopWindow(DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_AGE, models)
    }

    /**
     * Builds one group per attribute category, in a fixed order. Each item's childType sends the
     * selection to its own bucket in onSave.
     */
    fun doShowFilerPop() {
        val models = arrayListOf<DeviceTypeChoseModel>()
        //头部特征
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        deviceTypeChoseModel.title = "头部特征"
        // Items follow the iteration order of the ConfigConstants map, and each is pre-selected
        // when its key is already stored under its childType.
        ConfigConstants.humanHeadFeatureMap.forEach {
            val filterListModelBean = FilterListModelBean()
            filterListModelBean.childType = DefaultTypeFilterPopWindow.ChildType.TYPE_HEAD_FEATURE
            filterListModelBean.type = it.key
            filterListModelBean.name = it.value
            if (filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_HEAD_FEATURE]?.get(filterListModelBean.type) != null) {
                filterListModelBean.isSelect = true
            }
            deviceTypeChoseModel.itemBean.add(filterListModelBean)
        }
        models.add(deviceTypeChoseModel)

        //上身格纹
        val deviceTypeChoseModel2 = DeviceTypeChoseModel()
        deviceTypeChoseModel2.multi = true
        deviceTypeChoseModel2.title = "上身格纹"
        ConfigConstants.upperTextureMap.forEach {
            val filterListModelBean = FilterListModelBean()
            filterListModelBean.childType = DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_TEXTURE
            filterListModelBean.type = it.key
            filterListModelBean.name = it.value
            if (filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_TEXTURE]?.get(filterListModelBean.type) != null) {
                filterListModelBean.isSelect = true
            }
            deviceTypeChoseModel2.itemBean.add(filterListModelBean)
        }
        models.add(deviceTypeChoseModel2)

        //上身颜色
        val deviceTypeChoseModel3 = DeviceTypeChoseModel()
        deviceTypeChoseModel3.multi = true
        deviceTypeChoseModel3.title = "上身颜色"
        ConfigConstants.upperColorMap.forEach {
            val filterListModelBean = FilterListModelBean()
            filterListModelBean.childType = DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_COLOR
            filterListModelBean.type = it.key
            filterListModelBean.name = it.value
            if (filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_UPPER_COLOR]?.get(filterListModelBean.type) != null) {
                filterListModelBean.isSelect = true
            }
            deviceTypeChoseModel3.itemBean.add(filterListModelBean)
        }
        models.add(deviceTypeChoseModel3)

        //下身类别
        val deviceTypeChoseModel4 = DeviceTypeChoseModel()
        deviceTypeChoseModel4.multi = true
        deviceTypeChoseModel4.title = "下身类别"
        ConfigConstants.lowerTypeMap.forEach {
            val filterListModelBean = FilterListModelBean()
            filterListModelBean.childType = DefaultTypeFilterPopWindow.ChildType.TYPE_LOWER_TYPE
            filterListModelBean.type = it.key
            filterListModelBean.name = it.value
            if (filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_LOWER_TYPE]?.get(filterListModelBean.type) != null) {
                filterListModelBean.isSelect = true
            }
            deviceTypeChoseModel4.itemBean.add(filterListModelBean)
        }
        models.add(deviceTypeChoseModel4)

        //随身物品
        val deviceTypeChoseModel6 = DeviceTypeChoseModel()
        deviceTypeChoseModel6.multi = true
        deviceTypeChoseModel6.title = "随身物品"
        ConfigConstants.personalBelongingsMap.forEach {
            val filterListModelBean = FilterListModelBean()
            filterListModelBean.childType = DefaultTypeFilterPopWindow.ChildType.TYPE_BELONGS
            filterListModelBean.type = it.key
            filterListModelBean.name = it.value
            if (filterSelectMap[DefaultTypeFilterPopWindow.ChildType.TYPE_BELONGS]?.get(filterListModelBean.type) != null) {
                filterListModelBean.isSelect = true
            }
            deviceTypeChoseModel6.itemBean.add(filterListModelBean)
        }
        models.add(deviceTypeChoseModel6)

        getView().showFilterPopWindow(DefaultTypeFilterPopWindow.HumanFilterPopType.TYPE_FILTER, models)
    }

    /**
     * Passes the current bounds so the calendar opens on the active range.
     */
    fun doCalendarPop() {
        if (isAttachedView) {
            getView().showCalendarPopWindow(startTime, endTime)
        }
    }

    /**
     * Restores the default start and the end of today, updates the label, and reloads.
     */
    fun onCalendarPopClickReset() {
        startTime = DateUtil.getDayStartTime(DateUtil.getPastDate(6)).time
        endTime = DateUtil.getDayEnd().time
        if (isAttachedView) {
            getView().updateSelectedTime(getRangeText())
        }
        requestData(true)
    }

    /**
     * Both bounds are stored before the reload, so the request and the label use the new range
     * together.
     */
    fun onCalendarPopClickConfirm(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        if (isAttachedView) {
            getView().updateSelectedTime(getRangeText())
        }
        requestData(true)
    }


    /**
     * Returns an empty string unless both bounds are positive.
     */
    private fun getRangeText(): String {
        val rangeService = StringBuffer()
        if (startTime > 0 && endTime > 0) {
            rangeService.append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_7, startTime))
            // A single day is shown as one date. Bounds that fall on different days are shown as
            // start~end, both formatted with TIME_PATTERN_7.
            if (DateUtil.getDayStartTime(Date(startTime)) != DateUtil.getDayStartTime(Date(endTime))) {
                rangeService.append("~")
                rangeService.append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_7, endTime))
            }
        }
        return rangeService.toString()
    }

}
