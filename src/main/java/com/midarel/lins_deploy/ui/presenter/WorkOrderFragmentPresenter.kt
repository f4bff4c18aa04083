/*
 * Loads a paged list of deploy work orders for one tab, narrowed by a multi-select status filter
 * and an optional creation-time range. The state kept here is page, tab, startTime/endTime and
 * selectMap, and it is passed to the view's filter popups and read back by their callbacks. Every
 * change to a filter or tab calls queryData(DEFAULT), which restarts at page 1. Responses go to
 * dealData, which appends them on load-more and replaces the list otherwise. Labels for the popups
 * are rebuilt from the same state when they close.
 */
package com.midarel.lins_deploy.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.activity.WorkOrderSearchActivity
import com.midarel.lins_deploy.ui.iview.IWorkOrderFragmentView

class WorkOrderFragmentPresenter : BasePresenter<IWorkOrderFragmentView>(),
    DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<DefaultTypeFilterPopWindow.VehicleSearchFilterPopType> {
    /**
     * The page of the latest request. LOADMORE raises it before the call, so each failure or empty
     * result must lower it again to stay on the last page actually loaded.
     */
    var page = 1
    /**
     * 0 on both bounds means no date range; onCalendarPopDismiss treats the range as set only when
     * both bounds are nonzero.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Keyed by popup type, each map holds status key to display name. LinkedHashMap keeps the
     * order of the status list, which sets the order of the joined label in onDismiss.
     */
    private val selectMap =
        HashMap<DefaultTypeFilterPopWindow.VehicleSearchFilterPopType, LinkedHashMap<String?, String?>>()
    private lateinit var mActivity: AppCompatActivity
    /**
     * Sent as the tab parameter; it takes "processor", "total" or "collaborator", and it starts on
     * "processor".
     */
    private var tab = "processor"

    override fun onDestroy() {
        selectMap.clear()
    }

    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        queryData(FetchDataType.DEFAULT)
    }

    override fun onSave(
        type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType,
        list: List<DeviceTypeChoseModel>
    ) {
        // The old map is cleared rather than replaced, so only the items saved now remain
        // selected.
        if (selectMap[type] == null) {
            selectMap[type] = LinkedHashMap()
        } else {
            selectMap[type]?.clear()
        }
        // Only the first model's items are read, matching the single model built in
        // doShowStatePop.
        list.firstOrNull()?.itemBean?.forEach {
            if (it.isSelect) {
                selectMap[type]?.put(it.type, it.name)
            }
        }
        queryData(FetchDataType.DEFAULT)
    }

    override fun onDismiss(type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType) {
        // A type that was never saved or was reset has no map, and it gets the same default label
        // and unselected state as an empty map.
        val map = selectMap[type]
        if (map != null) {
            if (map.values.isEmpty()) {
                view.setFilterPopupSelectState(type, "工单状态", false)
            } else {
                if (map.values.size == 1) {
                    val name = map.values.first()
                    view.setFilterPopupSelectState(type, name, true)
                } else {
                    // For example, values "已创建" and "处理中" become "已创建/处理中", with no slash after
                    // the last one.
                    val sb = StringBuilder()
                    map.values.forEachIndexed { index, value ->
                        if (index == map.values.size - 1) {
                            sb.append(value)
                        } else {
                            sb.append(value)
                            sb.append("/")
                        }
                    }
                    view.setFilterPopupSelectState(type, sb.toString(), true)
                }
            }
        } else {
            view.setFilterPopupSelectState(type, "工单状态", false)
        }
    }

    override fun onReset(type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType) {
        // Removing the entry, rather than clearing it, makes queryData send null for the status
        // list.
        selectMap.remove(type)
        queryData(FetchDataType.DEFAULT)
    }

    fun doShowStatePop() {
        // The model is rebuilt on each open. Each item is marked selected when its key is in the
        // saved map, so reopening the popup shows the earlier picks.
        val typeChoseModel = DeviceTypeChoseModel().also { d: DeviceTypeChoseModel ->
            d.multi = true
            FilterListModelBean().also {
                it.type = "created"
                it.name = "已创建"
                it.isSelect =
                    selectMap[DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR]?.get(
                        it.type
                    ) != null
                d.itemBean.add(it)
            }
            FilterListModelBean().also {
                it.type = "assigned"
                it.name = "待处理"
                it.isSelect =
                    selectMap[DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR]?.get(
                        it.type
                    ) != null
                d.itemBean.add(it)
            }
            FilterListModelBean().also {
                it.type = "processing"
                it.name = "处理中"
                it.isSelect =
                    selectMap[DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR]?.get(
                        it.type
                    ) != null
                d.itemBean.add(it)
            }
            FilterListModelBean().also {
                it.type = "closed"
                it.name = "已完结"
                it.isSelect =
                    selectMap[DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR]?.get(
                        it.type
                    ) != null
                d.itemBean.add(it)
            }
        }
        view.showFilterPopWindow(
            DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR,
            arrayListOf(typeChoseModel)
        )
    }

    fun doCalendarPop() {
        if (isAttachedView) {
            view.showCalendarPopWindow(startTime, endTime)
        }
    }

    fun queryData(fetchDataType: FetchDataType) {
        // DEFAULT shows a progress dialog and restarts paging. REFRESH restarts paging silently,
        // and LOADMORE advances one page.
        when (fetchDataType) {
            FetchDataType.DEFAULT -> {
                page = 1
                view.showProgressDialog()
            }
            FetchDataType.REFRESH -> {
                page = 1
            }
            FetchDataType.LOADMORE -> {
                page++
            }
        }
        // The page size is fixed at 20. When no status is saved, the keys list is null, not empty.
        RetrofitServiceHelper.getInstance().getDeployWorkOrderList(
            page,
            20,
            null,
            tab,
            selectMap[DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR]?.keys?.toMutableList(),
            startTime,
            endTime
        )
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<WorkOrderListBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<WorkOrderListBean>>?) {
                    view.showPageNormal()
                    view.dismissPersonFilterPop()
                    view.dismissPersonCalendarPop()
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    // Data with a list goes to dealData. A missing body or list on load-more
                    // undoes the page increment and reports that there is no more data.
                    if (t != null && t.data != null && t.data.list != null) {
                        val list = t.data.list
                        dealData(fetchDataType, list)
                    } else if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                        view.toastShort(R.string.no_more_data.toStringValue())
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    // This undoes the increment made in queryData, so the next load-more asks for
                    // the same page again.
                    if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                    }
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    // A full-page fail or network error is shown only when the list is empty and
                    // this is not a load-more. Otherwise the message is only toasted.
                    if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                        view.showFailError()
                    } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                        view.showNetError()
                    } else if (errorCode == 40000403) {
                        view.showOtherStatus()
                    } else {
                        view.toastShort(errorMsg)
                    }
                }
            })
    }

    internal fun dealData(
        fetchDataType: FetchDataType,
        list: MutableList<WorkOrderListBean>
    ) {
        // Load-more appends. If, for example, page 3 comes back empty, page returns to 2 and the
        // user is told there is no more data.
        if (fetchDataType == FetchDataType.LOADMORE) {
            view.addData(list)
            if (list.isEmpty()) {
                page--
                view.toastShort(R.string.no_more_data.toStringValue())
            }
        } else {
            // DEFAULT and REFRESH replace the whole list, even when the result is empty.
            view.updateData(list)
        }
    }

    fun detail(workOrderListBean: WorkOrderListBean) {
        val bundle = bundleOf("extra_work_order_id" to workOrderListBean.id)
        startActivity("/app/lingsi/ui/activity/WorkOrderDetailActivity", bundle, mActivity)
    }

    fun onCalendarPopDismiss() {
        // The range counts as set only when both bounds are nonzero; otherwise the default label
        // is shown.
        val selected = startTime != 0L && endTime != 0L
        var result = "创建时间"
        if (selected) {
            val startText = DateUtil.getMonthDatePoint(startTime)
            val endText = DateUtil.getMonthDatePoint(endTime)
            // A range that starts and ends on the same formatted day shows one date instead of
            // "x-x".
            result = if (startText == endText) {
                startText
            } else {
                "$startText-$endText"
            }
        }
        view.setFilterCalendarPopSelectState(selected, result)
    }

    fun onCalendarPopClickReset() {
        startTime = 0L
        endTime = 0L
        queryData(FetchDataType.DEFAULT)
    }

    fun onCalendarPopClickConfirm(startTime: Long, endTime: Long) {
        // The bounds are stored before the query so that queryData reads the new range.
        this.startTime = startTime
        this.endTime = endTime
        queryData(FetchDataType.DEFAULT)
    }

    fun doAllOrder() {
        // Switching tabs keeps the status and date filters and restarts from page 1.
        tab = "total"
        queryData(FetchDataType.DEFAULT)
    }

    fun doMyUpcomingOrder() {
        tab = "processor"
        queryData(FetchDataType.DEFAULT)
    }

    fun doMyJoin() {
        tab = "collaborator"
        queryData(FetchDataType.DEFAULT)
    }

    fun goSearch() {
        startAC(mActivity, Intent(mActivity, WorkOrderSearchActivity::class.java))
    }

}
