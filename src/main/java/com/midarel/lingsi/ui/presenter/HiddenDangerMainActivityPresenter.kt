/*
 * Drives a hazard-list screen: it loads summary counts, per-type counts and a paged list, then
 * filters that list by type id and risk state and pushes the results to the view. A full refresh
 * merges three requests and draws everything once they finish. Paging, filter changes and tab
 * switches reload only the list, all through loadData. State shared across calls includes page,
 * typeId, riskState and the accumulated dataList. initData must run first: it stores the activity
 * used for navigation and registers for EventBus events, which onDestroy unregisters.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.EventData
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.HiddenDangerCount
import com.midarel.common.server.bean.HiddenDangerListBean
import com.midarel.common.server.bean.HiddenDangerTypeCount
import com.midarel.common.server.bean.HiddenDangerTypeCountBean
import com.midarel.common.server.bean.HiddenDangerTypeListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.StringUtils
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.HiddenDangerDetailActivity
import com.midarel.lingsi.ui.activity.HiddenDangerReportDetailActivity
import com.midarel.lingsi.ui.imainviews.IHiddenDangerMainActivityView
import com.midarel.lingsi.widget.HiddenDangerTypeSelectDialog

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HiddenDangerMainActivityPresenter : BasePresenter<IHiddenDangerMainActivityView>() {
    var mActivity: AppCompatActivity? = null

    /**
     * Null means no type filter. It is sent with every list query and marks the matching item when
     * the filter popup is rebuilt; save and reset clear it first.
     */
    private var typeId: String? = null
    /**
     * One-based list page, reset to 1 by every fresh load. Load-more increments it before the
     * request and decrements it again when that page is empty, missing or fails, so it names the
     * last page actually shown.
     */
    var page = 1
    /**
     * Sent unchanged as the state parameter of the list query. It starts at "toConfirm", only the
     * three tab methods change it, and full refreshes keep it.
     */
    private var riskState = "toConfirm"
    /**
     * Rows handed to the view. Error handlers also read its size: with rows present they only
     * toast, and with none they show a full error state.
     */
    val dataList = ArrayList<HiddenDangerListBean>()
    /**
     * Holds the filter groups shown in the popup. It is rebuilt from the type list on each
     * opening, replaced on save and emptied on reset.
     */
    private val deviceFilterModelList = ArrayList<DeviceTypeChoseModel>()

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * The activity must be stored before any navigation method runs. Registering here is what lets
     * onMessageEvent receive events, and the first load shows the progress dialog.
     */
    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        EventBus.getDefault().register(this)
        requestAllData(true)
    }

    /**
     * Full refresh that always restarts at page 1 with the current typeId and riskState. Results
     * are parked in locals and only drawn in onTaskEndComplete, so the header, list and type
     * counts update together.
     */
    fun requestAllData(needShowLoading:Boolean) {
        page = 1
        if (needShowLoading){
            view.showProgressDialog()
        }
        // Captured by the observer below; each is filled by whichever emission carries that data
        // type.
        var hiddenDangerCount: HiddenDangerCount? = null
        var hiddenDangerTypeCount: HiddenDangerTypeCount? = null
        val hiddenDangerCountObservable = RetrofitServiceHelper.getInstance().queryHiddenDangerCount()
        val hiddenDangerTypeCountObservable = RetrofitServiceHelper.getInstance().queryHiddenDangerTypeCount()
        val hiddenDangerListObservable = RetrofitServiceHelper.getInstance().queryHiddenDangerList(page,
                typeId, riskState)
        // merge emits in arrival order, not argument order, so each result is identified by the
        // type of its data rather than its position.
        Observable.merge(hiddenDangerCountObservable, hiddenDangerListObservable, hiddenDangerTypeCountObservable)
                .compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<*>>(this) {
                    override fun onCompleted(t: HttpResult<*>?) {
                        val data = t?.data
                        // An emission whose data is null or of any other type is ignored.
                        if (data is HiddenDangerCount) {
                            hiddenDangerCount = data
                        } else if (data is HiddenDangerTypeCount) {
                            hiddenDangerTypeCount = data
                        } else if (data is ResponseListBase<*>) {
                            @Suppress("UNCHECKED_CAST")
                            data as ResponseListBase<HiddenDangerListBean>
                            // Clearing happens only when the list response arrives, so the old
                            // rows stay until new ones replace them. A null or empty list leaves
                            // dataList empty.
                            dataList.clear()
                            val list = data.list
                            if (list != null && list.isNotEmpty()) {
                                dataList.addAll(list)
                            }
                        }
                    }

                    // With rows already on screen a toast is enough; otherwise the error code
                    // picks a failure page, a network page, or a toast for other codes.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        view.recycleViewRefreshComplete()
                        if (dataList.size > 0) {
                            view.toastShort(errorMsg)
                        } else {
                            when (errorCode) {
                                CityObserver.ERR_CODE_FAIL -> {
                                    view.showFailError()
                                }
                                CityObserver.ERR_CODE_NET -> {
                                    view.showNetError()
                                }
                                else -> {
                                    view.toastShort(errorMsg)
                                }
                            }

                        }
                    }

                    override fun onTaskEndComplete() {
                        view.dismissProgressDialog()
                        // A dash is shown when the type counts are missing or lack a matching
                        // item.
                        var pending_count = "-"
                        var cancel_count = "-"
                        val typeCount = hiddenDangerTypeCount
                        val stateList = typeCount?.stateList
                        if (typeCount != null && stateList != null) {
                            for (stateItem: HiddenDangerTypeCountBean in stateList) {
                                // Items are matched against two fixed label strings. The first
                                // label feeds cancel_count and the second feeds pending_count;
                                // other items are skipped, and a repeated label keeps its last
                                // value.
                                if (stateItem.statItem == "无效隐患") {
                                    cancel_count = StringUtils.getCountStringValue(stateItem.statValue)
                                } else if (stateItem.statItem == "真实隐患") {
                                    pending_count = StringUtils.getCountStringValue(stateItem.statValue)
                                }
                            }
                        }
                        val count = hiddenDangerCount
                        // The header is only set when the count response arrived, even if the type
                        // counts did.
                        if (count != null) {
                            val all = StringUtils.getCountStringValue(count.allSum)
                            val mid = StringUtils.getCountStringValue(count.toConfirmSum)
                            val ready = StringUtils.getCountStringValue(count.processingSum)
                            val progress = StringUtils.getCountStringValue(count.haveHandledSum)
                            view.setDangerTopStatistics(all, mid, ready, progress, pending_count, cancel_count)
                        }
                        // This is called even when the list response did not arrive, in which case
                        // the previous rows are shown again.
                        view.updateData(dataList)
                        val countList = hiddenDangerTypeCount?.typeList
                        if (countList != null) {
                            view.updateTopCountAdapter(countList)
                        }
                        view.recycleViewRefreshComplete()
                    }
                })
    }

    /**
     * Next page, without a progress dialog; loadData increments page before requesting.
     */
    fun loadMore() {
        loadData(true, false)
    }

    /**
     * Dismisses the type filter popup if it is showing, otherwise loads the types and shows it.
     */
    fun doShowDangerListFilterPop(showOrDismiss: Boolean) {
        // true means the popup is open and should close. Any other value fetches the type list and
        // opens the popup.
        if (showOrDismiss) {
            view.dismissDangerListFilterPop()
        } else {
            view.showProgressDialog()
            // Types are fetched again on every opening, so the popup follows the server list.
            RetrofitServiceHelper.getInstance().queryHiddenDangerTypeList().compose(applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<ResponseListBase<HiddenDangerTypeListBean>>>(this) {
                        override fun onCompleted(t: HttpResult<ResponseListBase<HiddenDangerTypeListBean>>?) {
                            view.dismissProgressDialog()
                            // Emptied first, so a response without a list leaves no stale groups
                            // behind.
                            deviceFilterModelList.clear()
                            if (t != null) {
                                val data = t.data
                                if (data != null) {
                                    val list = data.list
                                    if (list != null) {
                                        // A single single-select group. isSelect is only written
                                        // when a filter exists, marking the item whose id equals
                                        // typeId.
                                        val type = DeviceTypeChoseModel()
                                        type.multi = false
                                        type.title = "隐患类型"
                                        for (item in list) {
                                            val firstChoseItem = FilterListModelBean()
                                            firstChoseItem.type = item.id
                                            firstChoseItem.name = item.name
                                            typeId?.let { id ->
                                                firstChoseItem.isSelect = firstChoseItem.type == id
                                            }
                                            type.itemBean.add(firstChoseItem)
                                        }
                                        deviceFilterModelList.add(type)
                                        view.showDangerListFilterPopup(deviceFilterModelList)
                                        // Reached whenever the list is non-null, even if empty, in
                                        // which case an empty group is shown. The return skips the
                                        // no-data toast.
                                        return
                                    }

                                }
                            }
                            // Reached when the result, its data or its list is null.
                            view.toastShort("无数据")
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                            view.dismissProgressDialog()
                            view.toastShort(errorMsg)
                        }
                    })
        }
    }

    /**
     * Stores the popup's groups and takes the first selected item under the type group title as
     * the new filter, then reloads page 1. If nothing is selected, typeId stays null and no
     * request is made.
     */
    fun onSaveDeviceListFilterPop(list: List<DeviceTypeChoseModel>) {
        deviceFilterModelList.clear()
        typeId = null
        if (list.isNotEmpty()) {
            deviceFilterModelList.addAll(list)
            for (deviceTypeChoseModel in list) {
                val itemBeans = deviceTypeChoseModel.itemBean
                when (deviceTypeChoseModel.title) {
                    "隐患类型" -> {
                        for (item in itemBeans) {
                            if (item.isSelect) {
                                typeId = item.type
                                // The return means at most one type becomes the filter.
                                loadData(isLoadMore = false, needShowLoading = true)
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by paging, filter changes and tab switches. For example, with page at 3, a load-more
     * asks for 4; if 4 comes back empty, page returns to 3 and a no-more-data toast appears.
     */
    private fun loadData(isLoadMore: Boolean, needShowLoading: Boolean) {
        if (needShowLoading) {
            view.showProgressDialog()
        }
        if (!isLoadMore) {
            page = 1
        } else {
            page++
        }
        RetrofitServiceHelper.getInstance().queryHiddenDangerList(page, typeId, riskState).compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<HiddenDangerListBean>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<HiddenDangerListBean>>) {
                        view.dismissProgressDialog()
                        // Rows are cleared only after a successful fresh load, so a failed reload
                        // keeps the old rows and takes the toast path.
                        if (!isLoadMore) {
                            dataList.clear()
                        }
                        val list = t.data?.list
                        if (list != null) {
                            // An empty first page is not an error: page stays at 1 and the view
                            // receives an empty list.
                            if (list.isEmpty() && isLoadMore) {
                                page--
                                view.toastShort(R.string.no_more_data.toStringValue())

                            } else {
                                dataList.addAll(list)
                            }
                        } else {
                            if (isLoadMore) {
                                page--
                                view.toastShort(R.string.no_more_data.toStringValue())
                            }
                        }
                        // Every successful load closes the filter popup, so saving or resetting
                        // the filter closes it once rows arrive.
                        view.dismissDangerListFilterPop()
                        view.updateData(dataList)
                        view.recycleViewRefreshComplete()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        // Undoing the increment makes the next load-more retry the same page.
                        if (isLoadMore) {
                            page--
                        }
                        if (dataList.size > 0) {
                            view.toastShort(errorMsg)
                        } else {
                            when (errorCode) {
                                CityObserver.ERR_CODE_FAIL -> {
                                    view.showFailError()
                                }
                                CityObserver.ERR_CODE_NET -> {
                                    view.showNetError()
                                }
                                else -> {
                                    view.toastShort(errorMsg)
                                }
                            }
                        }
                        view.recycleViewRefreshComplete()
                    }
                })
    }

    /**
     * Marks the filter control active only when typeId is non-empty; nothing happens without an
     * attached view.
     */
    fun onDeviceListFilterPopDismiss() {
        if (isAttachedView) {
            view.setDangerListFilterPopupSelectState(!typeId.isNullOrEmpty())
        }
    }

    /**
     * Clears the filter and reloads page 1 under the current riskState. Counts are not refreshed.
     */
    fun onResetDeviceListFilterPop() {
        deviceFilterModelList.clear()
        typeId = null
        loadData(isLoadMore = false, needShowLoading = true)
    }

    /**
     * The intent is only built when mActivity is set; the row id travels under "extra_hidden_id".
     */
    fun goHiddenDangerDetail(hiddenDangerListBean: HiddenDangerListBean) {
        startAC(mActivity, mActivity?.let {
            val intent = Intent(it, HiddenDangerDetailActivity::class.java)
            fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_hidden_id" to hiddenDangerListBean.id))
            intent
        })
    }

    /**
     * Each tab method sets riskState and reloads page 1 with the current typeId; counts stay as
     * they were.
     */
    fun doConfirmDanger() {
        riskState = "toConfirm"
        loadData(isLoadMore = false, needShowLoading = true)
    }

    fun doPendingDanger() {
        riskState = "processing"
        loadData(isLoadMore = false, needShowLoading = true)
    }

    fun doProcessedDanger() {
        riskState = "haveProcessed"
        loadData(isLoadMore = false, needShowLoading = true)
    }

    /**
     * Fetches the type list, then opens a picker drawn over a screenshot of the activity. The
     * chosen type is passed to the report screen under "extra_hidden_item".
     */
    fun addNewHiddenDanger() {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().queryHiddenDangerTypeList().compose(applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<ResponseListBase<HiddenDangerTypeListBean>>>(this) {
                        override fun onCompleted(t: HttpResult<ResponseListBase<HiddenDangerTypeListBean>>?) {
                            view.dismissProgressDialog()
                            if (t != null) {
                                val data = t.data
                                if (data != null) {
                                    val list = data.list
                                    if (list != null) {
                                        mActivity?.let {
                                            val menuTypeSelectDialog = HiddenDangerTypeSelectDialog(it)
                                            menuTypeSelectDialog.listener = (object : HiddenDangerTypeSelectDialog.OnClickListener {
                                                override fun onTypeSelected(item: HiddenDangerTypeListBean) {
                                                    menuTypeSelectDialog.dismiss()
                                                    val intent = Intent(it, HiddenDangerReportDetailActivity::class.java)
                                                    fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_hidden_item" to item))
                                                    startAC(it, intent)
                                                }

                                                override fun onDismiss() {}
                                            })
                                            menuTypeSelectDialog.show(ScreenUtils.takeScreenShot(it), list)
                                            // A non-local return from the inline let that leaves
                                            // onCompleted and skips the toast. If mActivity is
                                            // null, the toast shows instead.
                                            return
                                        }
                                    }
                                }
                            }
                            view.toastShort("无数据")
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                            view.dismissProgressDialog()
                            view.toastShort(errorMsg)
                        }
                    })
        }
    }

    /**
     * Delivered on the main thread while registered, between initData and onDestroy. Only the
     * report-success code triggers a full refresh, including counts; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_hidden_danger_report_success" -> {
                requestAllData(needShowLoading = true)
            }
        }
    }

}
