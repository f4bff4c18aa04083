/*
 * Runs a work-order list screen. It stores the search text, the tab, a date range and the chosen
 * options for each filter popup, and turns them into paged list requests whose results go to the
 * view. Each filter popup is built from the stored choices, and the popup's save, reset and
 * dismiss callbacks write back to selectMap and fetch again from page 1. queryData moves the page
 * counter before each request and moves it back when a load-more returns nothing or fails.
 * initData must run first, because it sets the activity used for detail navigation and makes the
 * first query.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.VehicleSearchFilterPopType
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.WorkOrderDetailActivity
import com.midarel.lingsi.ui.imainviews.IWorkOrderSearchListView

class WorkOrderSearchListPresenter : BasePresenter<IWorkOrderSearchListView>(), DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<DefaultTypeFilterPopWindow.VehicleSearchFilterPopType> {
    /**
     * For each popup type, maps a selected option key to its display name. A missing entry or an
     * empty map means no filter. Insertion order is kept, so onDismiss shows the first option that
     * was saved.
     */
    private val selectMap = HashMap<VehicleSearchFilterPopType, LinkedHashMap<String, String>>()
    private lateinit var mActivity: AppCompatActivity
    /**
     * Page number, starting at 1. DEFAULT and REFRESH set it back to 1, and LOADMORE raises it by
     * one.
     */
    private var page = 1

    /**
     * Set only through setSearchText and read by the next queryData.
     */
    private var search: String? = null
    /**
     * Zero means no bound. The calendar filter counts as set only when both bounds are non-zero.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Sent with every request. The tab methods below change it.
     */
    private var tab = "creator"
    override fun onDestroy() {
        selectMap.clear()
    }

    override fun initData(activity: AppCompatActivity?) {

        // Throws if the activity is null, and detail needs it later.
        this.mActivity = activity!!
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Replaces the type's stored choices with the selected items of the first model, then reloads
     * from page 1. For example, if urgent is selected and common is not, TYPE_CATEGORY becomes
     * {urgent -> its name}.
     */
    override fun onSave(type: VehicleSearchFilterPopType, list: List<DeviceTypeChoseModel>) {
        if (selectMap[type] == null) {
            selectMap[type] = LinkedHashMap()
        } else {
            selectMap[type]?.clear()
        }
        // Only the first model is read, and each show method in this class passes a one-model
        // list.
        list.firstOrNull()?.itemBean?.forEach {
            if (it.isSelect) {
                selectMap[type]?.put(it.type, it.name)
            }
        }
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Sets the popup label. With no choice it shows the plain title, unselected. With two choices
     * it shows the title plus "(2)".
     */
    override fun onDismiss(type: VehicleSearchFilterPopType) {
        // A single selection shows its name instead of the count
        if (selectMap[type]?.isEmpty() != false) {
            getView().setFilterPopupSelectState(type, getFilterTitle(type), false)
        } else if (selectMap[type]?.values?.size == 1) {
            getView().setFilterPopupSelectState(type, selectMap[type]?.values?.first().toString(), true)
        } else {
            getView().setFilterPopupSelectState(type, getFilterTitle(type) + "(${selectMap[type]?.values?.size})", true)
        }
    }

    /**
     * The when has no else branch, so these three branches must cover every value of the enum.
     */
    private fun getFilterTitle(filterType: VehicleSearchFilterPopType): String {
        return when (filterType) {
            VehicleSearchFilterPopType.TYPE_TAG -> "类型"
            VehicleSearchFilterPopType.TYPE_CATEGORY -> "优先级"
            VehicleSearchFilterPopType.TYPE_COLOR -> "状态"
        }
    }

    /**
     * Removing the entry makes the next query send null for that filter.
     */
    override fun onReset(type: VehicleSearchFilterPopType) {

        selectMap.remove(type)
        queryData(FetchDataType.DEFAULT)

    }

    /**
     * Builds the type options from the config map. An option is preselected when its key is
     * already stored under TYPE_TAG.
     */
    fun doShowTypePop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        ConfigConstants.getWorkOrderTypeConfig().entries.forEach { it ->
            val itemBean = FilterListModelBean()
            itemBean.type = it.key
            itemBean.name = it.value
            if (selectMap[VehicleSearchFilterPopType.TYPE_TAG]?.get(itemBean.type) != null) {
                itemBean.isSelect = true
            }
            deviceTypeChoseModel.itemBean.add(itemBean)

        }
        getView().showFilterPopWindow(VehicleSearchFilterPopType.TYPE_TAG, arrayListOf(deviceTypeChoseModel))
    }

    /**
     * Two fixed priority options. Their selection is restored from TYPE_CATEGORY.
     */
    fun doShowPriorityPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        val base = FilterListModelBean()
        base.type = "common"
        base.name = "一般"
        if (selectMap[VehicleSearchFilterPopType.TYPE_CATEGORY]?.get(base.type) != null) {
            base.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(base)

        val base2 = FilterListModelBean()
        base2.type = "urgent"
        base2.name = "紧急"
        if (selectMap[VehicleSearchFilterPopType.TYPE_CATEGORY]?.get(base2.type) != null) {
            base2.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(base2)

        getView().showFilterPopWindow(VehicleSearchFilterPopType.TYPE_CATEGORY, arrayListOf(deviceTypeChoseModel))
    }

    /**
     * Three fixed state options. Their selection is restored from TYPE_COLOR.
     */
    fun doShowStatePop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        val base = FilterListModelBean()
        base.type = "assigned"
        base.name = "待处理"
        if (selectMap[VehicleSearchFilterPopType.TYPE_COLOR]?.get(base.type) != null) {
            base.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(base)

        val base2 = FilterListModelBean()
        base2.type = "processing"
        base2.name = "处理中"
        if (selectMap[VehicleSearchFilterPopType.TYPE_COLOR]?.get(base2.type) != null) {
            base2.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(base2)

        val base3 = FilterListModelBean()
        base3.type = "closed"
        base3.name = "已完结"
        if (selectMap[VehicleSearchFilterPopType.TYPE_COLOR]?.get(base3.type) != null) {
            base3.isSelect = true
        }
        deviceTypeChoseModel.itemBean.add(base3)
        getView().showFilterPopWindow(VehicleSearchFilterPopType.TYPE_COLOR, arrayListOf(deviceTypeChoseModel))
    }

    fun doCalendarPop() {
        // Passes the current range so the calendar reopens showing it.
        if (isAttachedView) {
            getView().showCalendarPopWindow(startTime, endTime)
        }
    }

    /**
     * Only DEFAULT shows the progress dialog. Every result callback dismisses it again.
     */
    fun queryData(fetchDataType: FetchDataType) {
        when (fetchDataType) {
            FetchDataType.DEFAULT -> {
                page = 1
                getView().showProgressDialog()
            }
            FetchDataType.REFRESH -> {
                page = 1
            }
            // Raised before the request, so from page 3 this asks for page 4. The callbacks lower
            // it again when nothing comes back.
            FetchDataType.LOADMORE -> page++
        }
        // Page size is 20. The filter arguments are the priority keys (TYPE_CATEGORY), the state
        // keys (TYPE_COLOR) and the type keys (TYPE_TAG), in that order, each null when that
        // filter has no entry.
        RetrofitServiceHelper.getInstance().getWorkOrderList(page,
                20,
                search, tab,
                selectMap[VehicleSearchFilterPopType.TYPE_CATEGORY]?.keys?.toMutableList(),
                selectMap[VehicleSearchFilterPopType.TYPE_COLOR]?.keys?.toMutableList(),
                selectMap[VehicleSearchFilterPopType.TYPE_TAG]?.keys?.toMutableList()
                , startTime, endTime).subscribe(object : CityObserver<HttpResult<ResponseListBase<WorkOrderListBean>>>(this@WorkOrderSearchListPresenter) {
            // Closes both popups and all loading indicators first, whatever the response holds.
            override fun onCompleted(t: HttpResult<ResponseListBase<WorkOrderListBean>>?) {
                getView().showPageNormal()
                getView().dismissPersonFilterPop()
                getView().dismissPersonCalendarPop()
                getView().dismissProgressDialog()
                getView().onRefreshLoadComplete()
                val list = t?.data?.list
                if (list != null) {
                    dealData(fetchDataType, list)
                } else {
                    // A null list on DEFAULT or REFRESH leaves the shown data as it was.
                    if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                        getView().toastShort(R.string.no_more_data.toStringValue())
                    }
                }
            }

            // A full-page fail or network error appears only for a non-load-more request when the
            // view has no data. Every other error is shown as a toast.
            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                if (fetchDataType == FetchDataType.LOADMORE) {
                    page--
                }
                getView().dismissProgressDialog()
                getView().onRefreshLoadComplete()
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

    /**
     * Load-more appends. Every other fetch type replaces the list.
     */
    private fun dealData(fetchDataType: FetchDataType?, list: List<WorkOrderListBean>) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            getView().addData(list)
            // An empty page moves the counter back, so the next load-more asks for the same page
            // again.
            if (list.isEmpty()) {
                page--
                getView().toastShort(R.string.no_more_data.toStringValue())
            }
        } else {
            getView().updateData(list)
        }
    }

    fun detail(workOrderListBean: WorkOrderListBean) {
        val intent = Intent(mActivity, WorkOrderDetailActivity::class.java)
        // The detail screen gets the work order id under "extra_work_order_id".
        fillIntentArguments(intent, arrayOf("extra_work_order_id" to workOrderListBean.id))
        startAC(mActivity, intent)
    }

    fun onCalendarPopDismiss() {
        getView().setFilterCalendarPopSelectState(startTime != 0L && endTime != 0L)
    }

    /**
     * Zero on both bounds clears the date filter before reloading.
     */
    fun onCalendarPopClickReset() {
        startTime = 0
        endTime = 0
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * The new range takes effect straight away through a reload from page 1.
     */
    fun onCalendarPopClickConfirm(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Does not query. The new text is used on the next fetch of any kind.
     */
    fun setSearchText(text: String) {
        search = text
    }

    /**
     * Each tab method sets the tab value and reloads from page 1, keeping the current filters and
     * search text.
     */
    fun doAllOrder() {
        tab = "total"
        queryData(FetchDataType.DEFAULT)
    }

    fun doMyCreateOrder() {
        tab = "creator"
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

}
