/*
 * Drives a screen of access-control pass records: it keeps the filter state, loads a paged record
 * list together with summary statistics, builds the filter popup choices and opens detail or
 * person-file screens. initData stores the activity and loads page 1. The filter popup callbacks
 * (onSave, onReset) and the calendar callbacks change selectMap or the time range, then call
 * requestData, which restarts at page 1. requestDataMore reads the same filters and only moves the
 * page forward. initData must run before any navigation method, since mActivity is lateinit.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AccessControlListInfo
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.common.server.bean.PassRecordItem
import com.midarel.common.server.bean.PassRecordResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.StringUtils
import com.midarel.common.utils.intentFor
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lingsi.ui.activity.AccessControlRecordDetailActivity
import com.midarel.lingsi.ui.activity.PersonalFilesActivity
import com.midarel.lingsi.ui.imainviews.IAccessControlRecordMainActivityView
import io.reactivex.Observable
import java.util.LinkedHashMap

class AccessControlRecordMainActivityPresenter : BasePresenter<IAccessControlRecordMainActivityView>(),
    DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<DefaultTypeFilterPopWindow.PassRecordFilterPopType> {
    private lateinit var mActivity: AppCompatActivity
    /**
     * For each popup type, maps the chosen item keys (device sn, or pass-mode key as a string) to
     * display names. A missing entry means no filter. Keys go to the server and values feed the
     * popup title in onDismiss. Insertion order follows the popup's item order.
     */
    private val selectMap =
        hashMapOf<DefaultTypeFilterPopWindow.PassRecordFilterPopType, LinkedHashMap<String, String>>()
    /**
     * The defaults are fixed once at construction: the start is DateUtil.getPastDate(6) and the
     * end is DateUtil.getDayEnd(). Comparing startTime/endTime with them decides whether the time
     * filter counts as changed.
     */
    private val defaultStartTime: Long
    private var defaultEndTime: Long
    private var startTime: Long
    private var endTime: Long
    /**
     * The 1-based page used by requestDataMore. requestData resets it, and a failed load-more
     * rolls it back.
     */
    private var page = 1

    init {
        defaultStartTime = DateUtil.getPastDate(6).time
        defaultEndTime = DateUtil.getDayEnd().time
        startTime = defaultStartTime
        endTime = defaultEndTime
    }

    override fun initData(activity: AppCompatActivity?) {
        // The !! throws if the activity is null. The navigation methods need this field set.
        mActivity = activity!!
        requestData(true)
    }

    fun requestData(needShowProgress: Boolean) {
        if (needShowProgress) {
            view.showProgressDialog()
        }
        // Resetting here makes the next requestDataMore ask for page 2 of the new filter.
        page = 1
        // A popup type with no saved selection leaves its array empty, and that is still passed
        // through StringUtils.array2String.
        val deviceTypeArray = arrayListOf<String>()
        val openTypeArray = arrayListOf<String>()
        selectMap[DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_DEVICE]?.apply {
            forEach {
                deviceTypeArray.add(it.key)
            }
        }
        selectMap[DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_OPEN_TYPE]?.apply {
            forEach {
                openTypeArray.add(it.key)
            }
        }
        // The page size is 16, the same value requestDataMore uses, so pages line up. The two null
        // arguments stay unset on this screen.
        val recordListRequest: Observable<HttpResult<ResponseListBase<AccessControlRecordListBean>>> = RetrofitServiceHelper.getInstance()
            .getPersonalFilesAccessControlRecord(
                page,
                16,
                startTime,
                endTime,
                null,
                StringUtils.array2String(deviceTypeArray),
                null,
                StringUtils.array2String(openTypeArray)
            )
        val statisticsRequest: Observable<HttpResult<PassRecordResult>> = RetrofitServiceHelper.getInstance()
            .getPassRecordStatisticsInfo(
                startTime,
                endTime,
                StringUtils.array2String(deviceTypeArray),
                StringUtils.array2String(openTypeArray),
                null
            )
        // These accumulators are filled by onCompleted as each merged response arrives, and read
        // once in onTaskEndComplete.
        var passRecordResult: PassRecordResult? = null
        val accessControlRecordList = arrayListOf<AccessControlRecordListBean>()
        // merge emits both responses in whatever order they finish. That is why the stream is
        // typed HttpResult<*> and onCompleted tells them apart by the runtime type of data.
        Observable.merge<HttpResult<*>>(
            statisticsRequest,
            recordListRequest
        ).compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<*>>(this) {
                override fun onCompleted(t: HttpResult<*>?) {
                    t?.data?.apply {
                        when (this) {
                            is PassRecordResult -> {
                                passRecordResult = this
                            }
                            is ResponseListBase<*> -> {
                                val responseList = this
                                // The list's element type is erased, so the first element is
                                // checked to confirm these are records. An empty list skips the
                                // copy and leaves the accumulator empty. For example, statistics
                                // arriving first sets passRecordResult, and a later list of 16
                                // records fills the accumulator with 16 items.
                                this.list?.firstOrNull()?.apply {
                                    if (this is AccessControlRecordListBean) {
                                        accessControlRecordList.clear()
                                        accessControlRecordList.addAll(responseList.list as ArrayList<AccessControlRecordListBean>)
                                    }
                                }
                            }
                        }
                    }

                }

                // This only closes the progress dialog and shows the message. The view's data
                // stays as it was.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }

                // The view gets statistics only if that response arrived. The record list is
                // always replaced, so a filter with no matches clears it. Both popups are closed
                // because their confirm and reset actions lead here.
                override fun onTaskEndComplete() {
                    super.onTaskEndComplete()
                    view.dismissProgressDialog()
                    view.onRefreshFinished()

                    passRecordResult?.apply {
                        view.updateTotalCount(timesSum, personSum)
                        view.updateChartView(this.list as ArrayList<PassRecordItem>)
                    }
                    view.updateAccessControlRecordListView(accessControlRecordList)
                    view.dismissFilterPop()
                    view.dismissCalendarPop()
                }

            })
    }

    fun requestDataMore() {
        // The page is incremented before the request, and onErrorMsg decrements it so a retry asks
        // for the same page.
        page += 1
        val deviceTypeArray = arrayListOf<String>()
        val openTypeArray = arrayListOf<String>()
        selectMap[DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_DEVICE]?.apply {
            forEach {
                deviceTypeArray.add(it.key)
            }
        }
        selectMap[DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_OPEN_TYPE]?.apply {
            forEach {
                openTypeArray.add(it.key)
            }
        }
        RetrofitServiceHelper.getInstance()
            .getPersonalFilesAccessControlRecord(
                page,
                16,
                startTime,
                endTime,
                null,
                StringUtils.array2String(deviceTypeArray),
                null,
                StringUtils.array2String(openTypeArray)
            )
            .compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<AccessControlRecordListBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<AccessControlRecordListBean>>?) {
                    view.dismissProgressDialog()
                    view.onRefreshFinished()
                    // A null list leaves the view untouched. Otherwise the items go to the
                    // append-style "More" update, not the replacing one.
                    t?.data?.list?.apply {
                        view.updateAccessControlRecordListMoreView(this)
                    }

                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.onRefreshFinished()
                    page -= 1
                }
            })
    }

    fun doAccessControlRecordDetail(item: AccessControlRecordListBean) {
        // This skips navigation when no view is attached.
        if (isAttachedView()) {
            startActivityNewTask(
                mActivity,
                mActivity?.intentFor<AccessControlRecordDetailActivity>(Pair("extra_access_control_info", item))
            )
        }
    }

    fun doPersonFile(item: AccessControlRecordListBean) {
        if (isAttachedView()) {
            if (item.personId != null) {//注册用户见人员档案页面
                startActivityNewTask(
                    mActivity,
                    mActivity?.intentFor<PersonalFilesActivity>(
                        Pair("extra_person_id_type", "register"),
                        Pair("extra_person_id", item.personId),
                        Pair("extra_person_file_page_type", "enum_person_file_page_type_access_control")
                    )
                )
            } else {
                // With no personId, this falls back to the same record detail screen as
                // doAccessControlRecordDetail.
                startActivityNewTask(
                    mActivity,
                    mActivity?.intentFor<AccessControlRecordDetailActivity>(
                        Pair(
                            "extra_access_control_info",
                            item
                        )
                    )
                )
            }
        }
    }

    /**
     * A filter flag is true only when its entry exists and is non-empty. If the entry is absent,
     * the safe call yields null, which is not equal to false. The time flag is true when either
     * bound differs from its default.
     */
    fun checkConditionState(isWhiteBg: Boolean) {
        view.setConditionViewState(
            isWhiteBg,
            selectMap[DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_DEVICE]?.isNullOrEmpty() == false,
            selectMap[DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_OPEN_TYPE]?.isNullOrEmpty() == false,
            defaultStartTime != startTime || defaultEndTime != endTime
        )
    }

    fun doShowDevicePop() {
        if (isAttachedView()) {
            view.showProgressDialog()
            // This requests page 1 with up to 1000 devices. Only devices in that page can be
            // offered or pre-selected.
            RetrofitServiceHelper.getInstance().getAccessControlList(null, 1, 1000)
                .compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<AccessControlListInfo>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<AccessControlListInfo>>?) {
                        view.dismissProgressDialog()
                        val deviceBean = DeviceTypeChoseModel()
                        deviceBean.multi = true
                        t?.data?.list?.apply {
                            this.forEach {
                                val selectBean = FilterListModelBean()
                                selectBean.type = it.sn
                                selectBean.name = it.name
                                // Items whose sn is already saved start selected, so the popup
                                // reopens showing the previous choice.
                                if (selectMap[DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_DEVICE]?.get(
                                        selectBean.type
                                    ) != null
                                ) {
                                    selectBean.isSelect = true
                                }
                                deviceBean.itemBean.add(selectBean)
                            }
                        }
                        view.showFilterPopWindow(
                            DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_DEVICE,
                            arrayListOf(deviceBean)
                        )
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
        }
    }

    /**
     * The open types come from a local constant map, so no request or progress dialog is needed.
     * Keys are turned into strings so they match the keys onSave stores.
     */
    fun doShowOpenTypePop() {
        val openTypeBean = DeviceTypeChoseModel()
        openTypeBean.multi = true
        ConfigConstants.accessControlPassModeMap.forEach {
            val selectBean = FilterListModelBean()
            selectBean.type = it.key.toString()
            selectBean.name = it.value
            if (selectMap[DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_OPEN_TYPE]?.get(selectBean.type) != null) {
                selectBean.isSelect = true
            }
            openTypeBean.itemBean.add(selectBean)
        }
        view.showFilterPopWindow(
            DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_OPEN_TYPE,
            arrayListOf(openTypeBean)
        )
    }

    override fun onDestroy() {
    }

    override fun onSave(
        type: DefaultTypeFilterPopWindow.PassRecordFilterPopType,
        list: List<DeviceTypeChoseModel>
    ) {
        // The entry is created on first save and cleared on later saves. It is then refilled only
        // from the selected items of the first model, which is the single model these popups
        // build.
        if (selectMap[type] == null) {
            selectMap[type] = linkedMapOf()
        } else {
            selectMap[type]?.clear()
        }
        list.firstOrNull()?.apply {
            itemBean?.forEach {
                if (it.isSelect) {
                    selectMap[type]?.set(it.type, it.name)
                }
            }
        }
        // Saving any popup reloads from page 1 with the progress dialog.
        requestData(true)
    }

    /**
     * The title follows the selection. None shows the default title, unhighlighted. One shows that
     * item's name. More than one shows the title plus a count, so three devices give "设备(3)".
     */
    override fun onDismiss(type: DefaultTypeFilterPopWindow.PassRecordFilterPopType) {
        selectMap[type]?.apply {
            if (values.isEmpty()) {
                view.setFilterPopupSelectState(type, getFilterTitle(type), false)
            } else if (values.size == 1) {
                view.setFilterPopupSelectState(type, values.first(), true)
            } else {
                view.setFilterPopupSelectState(type, getFilterTitle(type) + "(${values.size})", true)
            }
        } ?: kotlin.run {
            view.setFilterPopupSelectState(type, getFilterTitle(type), false)
        }
    }

    override fun onReset(type: DefaultTypeFilterPopWindow.PassRecordFilterPopType) {
        // Removing the entry, instead of clearing it, makes checkConditionState report the filter
        // as inactive and onDismiss show the default title.
        selectMap.remove(type)
        requestData(true)
    }

    /**
     * The when is exhaustive over the popup types, so adding a type needs a branch here.
     */
    private fun getFilterTitle(type: DefaultTypeFilterPopWindow.PassRecordFilterPopType): String {
        return when (type) {
            DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_DEVICE -> "设备"
            DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_OPEN_TYPE -> "开门方式"
        }
    }

    fun onCalendarPopDismiss() {
        // The calendar filter is highlighted only when the range differs from the
        // construction-time defaults.
        view.setCalendarPopSelectState(startTime != defaultStartTime || endTime != defaultEndTime)
    }

    /**
     * This restores the range captured at construction, then reloads.
     */
    fun onCalendarPopClickReset() {
        startTime = defaultStartTime
        endTime = defaultEndTime
        requestData(true)
    }

    /**
     * The parameters shadow the fields, hence this. Any range from the calendar is taken as given.
     */
    fun onCalendarPopClickConfirm(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        requestData(true)
    }

    fun doShowCalendarPop() {
        if (isAttachedView()) {
            // The current range is passed so the calendar opens on the active selection.
            view.showCalendarPopWindow(startTime, endTime)
        }

    }
}
