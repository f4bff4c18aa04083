/*
 * Drives the alarm list screen. It keeps the current filters (project ids, time range, alarm type
 * and status), fetches alarm statistics, per-type counts and a paged alarm list through
 * RetrofitServiceHelper, and pushes the results to IWarnFragmentView. A full refresh
 * (requestAllData) merges the three requests and collects their results into shared fields, which
 * are rendered in onTaskEndComplete. loadData refetches only the list, either to page or after a
 * type or status filter changes. The filter popups write into merchantIds, selectMap, startTime
 * and endTime before starting one of these loads. EventBus events either insert a newly arrived
 * unaccepted alarm into the list and counters or force a full refresh. initData must run first,
 * because it sets the activity that the popups and navigation use.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.EventData
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.model.ProjectFilterModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.server.bean.AlarmStatisticsInfo
import com.midarel.common.server.bean.AlarmTypeCountBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.StringUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.CalendarPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AlarmDetailActivity
import com.midarel.lingsi.ui.activity.WarnSearchActivity
import com.midarel.lingsi.ui.imainviews.IWarnFragmentView
import com.midarel.lingsi.widget.ProjectFilterPopWindow
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The type-count list, the statistics object and mData are filled by requestAllData. EventBus
 * events then edit them in place, so the view's copies and these fields must stay in step.
 */
class WarnFragmentPresenter : BasePresenter<IWarnFragmentView>() {
    /**
     * Set only by initData. The lazy popups, the calendar and navigation all read it, so any of
     * them used before initData throws.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Current rows of the alarm list. The same list object is handed to view.updateData, and both
     * the paged loads and the event handler insert into it directly.
     */
    internal val mData: ArrayList<AlarmListItem> = ArrayList()
    /**
     * startTime and endTime are epoch milliseconds. Every request sends them, and the event
     * handler uses them to decide whether a new alarm falls within the range shown.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * One-based page number for getAlarmList, with 15 rows per page. It is reset to 1 on every
     * fresh load and moved back by one when a load-more fails or returns nothing.
     */
    private var page: Int = 0
    /**
     * Maps each filter kind to a LinkedHashMap of server type key to display name. The keys,
     * joined in insertion order, are sent to the server, and the values label the filter button. A
     * missing or empty entry means no filter of that kind.
     */
    private var selectMap: HashMap<DefaultTypeFilterPopWindow.WarnListFilterPopType, LinkedHashMap<String, String>> =
        HashMap()
    /**
     * Recreated by each goChoseDate call and otherwise null, hence the safe calls wherever it is
     * dismissed.
     */
    private var calendarPopWindow: CalendarPopWindow? = null
    /**
     * Replaced by each full refresh with the statistics response. The event handler then
     * increments its total and unprocessed counts directly.
     */
    private var alarmStatisticsInfo: AlarmStatisticsInfo = AlarmStatisticsInfo()
    private val alarmTypeCountBeanList: ArrayList<AlarmTypeCountBean> = ArrayList()

    /**
     * Selected project ids, sent with every request. In onMessageEvent an empty list matches any
     * merchant.
     */
    private val merchantIds = ArrayList<String>()

    /**
     * Created on first access. Reading it in onTaskEndComplete, loadData or onDestroy also creates
     * it there, which needs mActivity to be a BaseActivity.
     */
    private val projectFilterPopWindow: ProjectFilterPopWindow by lazy {
        ProjectFilterPopWindow(mActivity as BaseActivity<*, *, *>)
            .setOnClickListener(object :
                ProjectFilterPopWindow.OnProjectFilterPopWindowListener {
                // A project change affects statistics and type counts as well as the list, so it
                // triggers the full requestAllData rather than loadData.
                override fun onSave(ids: List<String>) {
                    merchantIds.clear()
                    merchantIds.addAll(ids)
                    requestAllData(true)
                }

                // Updates the project button label. With no ids it shows the plain gray title.
                // With one id it shows that id's name from selectsArray, falling back to the
                // title. With several ids it shows the count, for example three ids give 项目(3).
                override fun onDismiss(selectsArray: HashMap<String, String>) {
                    if (merchantIds.isEmpty()) {
                        view.setWarnProjectPopSelectState(
                            "项目",
                            R.color.c_505359.toColorInt(),
                            R.drawable.ic_vector_arrow_down_gray
                        )
                    } else {
                        var value = "项目"
                        if (merchantIds.size == 1) {
                            // The label comes from selectsArray, keyed by the project id chosen in
                            // onSave.
                            value = selectsArray[merchantIds.first()] ?: value
                        } else {
                            value = "项目(${merchantIds.size})"
                        }
                        view.setWarnProjectPopSelectState(
                            value,
                            R.color.c_2b6de5.toColorInt(),
                            R.drawable.ic_vector_arrow_down_blue
                        )
                    }
                    view.setLineVisible(false)
                }

                // Clearing the ids removes the project filter, and the full reload then covers all
                // projects.
                override fun onReset() {
                    merchantIds.clear()
                    requestAllData(true)
                }

            })
    }

    /**
     * A single popup instance serves both the type and status filters. The type argument passed to
     * show selects which entry of selectMap its callbacks edit.
     */
    private val personFileFilterPopWindow: DefaultTypeFilterPopWindow<DefaultTypeFilterPopWindow.WarnListFilterPopType> by lazy {
        DefaultTypeFilterPopWindow(
            mActivity,
            DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE
        ).setOnClickListener(object :
            DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<DefaultTypeFilterPopWindow.WarnListFilterPopType> {
            // Rebuilds the selection for this filter kind from the items marked selected and
            // reloads only the list. The statistics requests do not take type or status, so they
            // stay as they are.
            override fun onSave(
                type: DefaultTypeFilterPopWindow.WarnListFilterPopType,
                resultBeans: List<DeviceTypeChoseModel>
            ) {
                // Creates the entry on first save, otherwise reuses it. Either way it starts
                // empty, so deselected items drop out.
                if (selectMap[type] == null) {
                    selectMap[type] = LinkedHashMap()
                } else {
                    selectMap[type]?.clear()
                }
                // Only the first model is read. goChoseType and goChoseStatus always pass a
                // one-element list.
                val firstOrNull = resultBeans.firstOrNull()
                firstOrNull?.itemBean?.forEach {
                    if (it.isSelect) {
                        val value = it.name
                        // The item's type becomes the key sent to the server, and its name is kept
                        // for the button label.
                        selectMap[type]?.put(it.type, value)
                    }
                }
                loadData(isLoadMore = false, needShowLoading = true)
            }

            // Labels the button from the saved selection. Nothing selected shows the gray default
            // title. One choice shows that choice's name. Several choices show the title with a
            // count, for example two types give 类型(2).
            override fun onDismiss(type: DefaultTypeFilterPopWindow.WarnListFilterPopType) {
                view.setLineVisible(false)
                val selectList = selectMap[type]
                if (selectList != null) {
                    if (selectList.values.isEmpty()) {
                        setWarnFilterPopupSelectState(
                            type,
                            getFilterTitle(type),
                            false
                        )
                    } else if (selectList.values.size == 1) {
                        setWarnFilterPopupSelectState(
                            type,
                            selectList.values.first(),
                            true
                        )
                    } else {
                        setWarnFilterPopupSelectState(
                            type,
                            "${getFilterTitle(type)}(${selectList.values.size})",
                            true
                        )
                    }
                } else {
                    setWarnFilterPopupSelectState(
                        type,
                        getFilterTitle(type),
                        false
                    )
                }
            }

            // Dropping the whole entry makes handleFilterStr return null for this kind, so no
            // filter of that kind is sent.
            override fun onReset(type: DefaultTypeFilterPopWindow.WarnListFilterPopType) {
                selectMap.remove(type)
                loadData(isLoadMore = false, needShowLoading = true)
            }
        })
    }

    init {
        // default range: six days before today's start up to the end of today
        startTime = DateUtil.getDayBegin().time - 6 * 1000 * 24 * 60 * 60
        // The end of today as epoch milliseconds. It is paired with the start computed above, so
        // the default range covers seven calendar days including today.
        endTime = DateUtil.getDayEnd().time
        page = 1
    }

    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        EventBus.getDefault().register(this)
    }

    /**
     * Restores every filter and button label to its default, reloads everything and scrolls the
     * list to the top.
     */
    fun resetAllData() {
        // Only a true result shows the project filter; null and false both hide it.
        val getMultiLevelView = PreferenceManager.isMultiLevelView()
        view.setProjectVisible(getMultiLevelView == true)
        // Recomputes the same default range as init, based on the current day. goChoseDate's
        // onDismiss checks against these values to decide whether the range is custom.
        startTime = DateUtil.getDayBegin().time - 6 * 1000 * 24 * 60 * 60
        endTime = DateUtil.getDayEnd().time
        selectMap.clear()

        merchantIds.clear()

        view.setWarnProjectPopSelectState(
            "项目",
            R.color.c_505359.toColorInt(),
            R.drawable.ic_vector_arrow_down_gray
        )
        view.setWarnTimePopSelectState(
            "时间",
            R.color.c_505359.toColorInt(),
            R.drawable.ic_vector_arrow_down_gray
        )
        view.setWarnFilterPopupSelectState(
            DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE,
            "类型",
            R.color.c_505359.toColorInt(),
            R.drawable.ic_vector_arrow_down_gray
        )
        view.setWarnFilterPopupSelectState(
            DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_STATUS,
            "状态",
            R.color.c_505359.toColorInt(),
            R.drawable.ic_vector_arrow_down_gray
        )

        requestAllData(true)
        view.returnToTop()
    }

    /**
     * Starts a full refresh at page 1. Clearing mData and the type counts before the merge matters
     * because onCompleted only appends to them.
     */
    fun requestAllData(needShowLoading: Boolean) {
        if (needShowLoading) {
            view.showProgressDialog()
        }
        page = 1
        mData.clear()
        alarmTypeCountBeanList.clear()
        // This local shadows the field of the same name. That is why the callbacks below write and
        // read the field through this@WarnFragmentPresenter.
        val alarmStatisticsInfo = RetrofitServiceHelper.getInstance()
            .getAlarmStatisticsInfo(merchantIds, startTime, endTime)

        val alarmTypeCount = RetrofitServiceHelper.getInstance()
            .getAlarmTypeCount(merchantIds, startTime, endTime)

        // The two filter arguments are comma-joined keys from selectMap, or null when no filter of
        // that kind is set. The page size of 15 must match loadData so that later load-more pages
        // line up.
        val alarmList = RetrofitServiceHelper.getInstance().getAlarmList(
            merchantIds, null,
            handleFilterStr(selectMap[DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE]?.keys?.toMutableList()),
            handleFilterStr(selectMap[DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_STATUS]?.keys?.toMutableList()),
            page,
            15, null, null, startTime, endTime
        )

        // All three responses share one observer. Each result is sorted by the runtime type of its
        // data rather than by which request produced it.
        Observable.merge(alarmStatisticsInfo, alarmTypeCount, alarmList)
            .compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<*>>(this) {
                override fun onCompleted(t: HttpResult<*>?) {
                    // A list response is classified by its first element. An empty list therefore
                    // cannot be told apart and is skipped, which leaves the matching collection
                    // empty after the clears above.
                    if (t?.data is AlarmStatisticsInfo) {
                        this@WarnFragmentPresenter.alarmStatisticsInfo = t.data as AlarmStatisticsInfo
                    } else if (t?.data is ResponseListBase<*>) {
                        val responseListBase = t.data as ResponseListBase<*>
                        val items: List<*>? = responseListBase.list
                        if (items?.isNotEmpty() == true) {
                            if (items.first() is AlarmTypeCountBean) {
                                alarmTypeCountBeanList.addAll(items as java.util.ArrayList<AlarmTypeCountBean>)
                            } else if (items.first() is AlarmListItem) {
                                mData.addAll(items as java.util.ArrayList<AlarmListItem>)
                            }
                        }
                    }
                }

                // If rows are already showing, only a toast appears. With an empty list, fail and
                // network errors swap in their error pages, and any other code falls back to a
                // toast.
                override fun onErrorMsg(errorCode: Int, errorStr: String) {
                    view.dismissProgressDialog()
                    view.recycleViewRefreshComplete()
                    if (mData.size > 0) {
                        view.toastShort(errorStr)
                    } else {
                        when (errorCode) {
                            CityObserver.ERR_CODE_FAIL -> view.showFailError()
                            CityObserver.ERR_CODE_NET -> view.showNetError()
                            else -> {
                                view.toastShort(errorStr)
                            }
                        }
                    }
                }

                // Renders everything collected during the merge and closes any open filter popup.
                // A total of zero shows the empty statistics state and skips the type-count
                // update.
                override fun onTaskEndComplete() {
                    view.dismissProgressDialog()
                    calendarPopWindow?.dismiss()
                    projectFilterPopWindow.dismiss()
                    personFileFilterPopWindow.dismiss()
                    if (this@WarnFragmentPresenter.alarmStatisticsInfo.total == 0) {
                        view.setWarnTopStatus(false)
                        view.setNoWarnTopStatistics()
                    } else {
                        view.setWarnTopStatistics(
                            StringUtils.getCountStringValue(
                                this@WarnFragmentPresenter.alarmStatisticsInfo.total.toLong()
                            ),
                            StringUtils.getCountStringValue(
                                this@WarnFragmentPresenter.alarmStatisticsInfo.unprocessed.toLong()
                            ),
                            StringUtils.getCountStringValue(
                                this@WarnFragmentPresenter.alarmStatisticsInfo.processed.toLong()
                            ),
                            StringUtils.getCountStringValue(
                                this@WarnFragmentPresenter.alarmStatisticsInfo.real.toLong()
                            ),
                            StringUtils.getCountStringValue(
                                this@WarnFragmentPresenter.alarmStatisticsInfo.useless.toLong()
                            )
                        )
                        // The top status flag is set only while at least one alarm is still
                        // unprocessed.
                        view.setWarnTopStatus(
                            this@WarnFragmentPresenter.alarmStatisticsInfo.unprocessed > 0
                        )
                        view.updateTopCountAdapter(alarmTypeCountBeanList)
                    }
                    view.updateData(mData)
                    view.recycleViewRefreshComplete()

                }
            })
    }

    /**
     * Fetches one page of the alarm list with the current filters. When isLoadMore is false it
     * starts over from page 1 and replaces mData on success. On failure the old rows are kept.
     */
    internal fun loadData(isLoadMore: Boolean, needShowLoading: Boolean) {
        if (needShowLoading) {
            view.showProgressDialog()
        }
        if (isLoadMore) {
            // For example, page 2 becomes 3 here. If page 3 comes back empty or fails, it is moved
            // back to 2, so the next loadMore asks for page 3 again.
            page++
        } else {
            page = 1
        }
        RetrofitServiceHelper.getInstance().getAlarmList(
            merchantIds, null,
            handleFilterStr(selectMap[DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE]?.keys?.toMutableList()),
            handleFilterStr(selectMap[DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_STATUS]?.keys?.toMutableList()),
            page,
            15, null, null, startTime, endTime
        )
            .compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<AlarmListItem>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<AlarmListItem>>) {
                    view.dismissProgressDialog()
                    // mData is cleared only after a fresh load succeeds, so the current rows stay
                    // on screen while it is pending.
                    if (!isLoadMore) {
                        mData.clear()
                    }
                    if (t.data?.list?.isNotEmpty() == true) {
                        // The condition just above makes the non-null assertion hold.
                        mData.addAll(t.data?.list!!)
                    } else {
                        if (isLoadMore) {
                            page--
                            view.toastShort(R.string.no_more_data.toStringValue())
                        }
                    }
                    calendarPopWindow?.dismiss()
                    projectFilterPopWindow.dismiss()
                    personFileFilterPopWindow.dismiss()
                    view.updateData(mData)
                    view.recycleViewRefreshComplete()
                }

                // This error handling mirrors requestAllData's, plus the page rollback for
                // load-more.
                override fun onErrorMsg(errorCode: Int, errorStr: String) {
                    view.dismissProgressDialog()
                    if (isLoadMore) {
                        page--
                    }
                    // When items are already shown, only a toast is shown; refresh-complete is
                    // still called before the early return.
                    if (mData.size > 0) {
                        view.toastShort(errorStr)
                        view.recycleViewRefreshComplete()
                        return
                    } else {
                        when (errorCode) {
                            CityObserver.ERR_CODE_FAIL -> view.showFailError()
                            CityObserver.ERR_CODE_NET -> view.showNetError()
                            else -> {
                                view.toastShort(errorStr)
                            }
                        }
                    }
                    view.recycleViewRefreshComplete()
                }


            })
    }

    /**
     * Reading the two lazy popups here creates them if they were never shown, which depends on
     * initData having set mActivity.
     */
    override fun onDestroy() {
        calendarPopWindow?.dismiss()
        projectFilterPopWindow.dismiss()
        personFileFilterPopWindow.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Selected filters get the blue text and down-arrow, and unselected ones get the gray pair.
     */
    fun setWarnFilterPopupSelectState(
        type: DefaultTypeFilterPopWindow.WarnListFilterPopType,
        content: String,
        hasTypeSelect: Boolean
    ) {
        if (hasTypeSelect) {
            view.setWarnFilterPopupSelectState(
                type, content,
                R.color.c_2b6de5.toColorInt(), R.drawable.ic_vector_arrow_down_blue
            )
        } else {
            view.setWarnFilterPopupSelectState(
                type, content,
                R.color.c_505359.toColorInt(), R.drawable.ic_vector_arrow_down_gray
            )
        }
    }

    fun loadMore() {
        loadData(isLoadMore = true, needShowLoading = false)
    }

    /**
     * Joins the keys with commas, with no trailing comma, and returns null for null or empty
     * input. For example, keys a and b give a,b, and a single key a gives a.
     */
    private fun handleFilterStr(type: MutableList<String>?): String? {
        if (type.isNullOrEmpty()) {
            return null
        }
        val stringBuilder = StringBuilder()
        type.forEachIndexed { index, s ->
            if (index == type.size - 1) {
                stringBuilder.append(s)
            } else {
                stringBuilder.append(s)
                stringBuilder.append(",")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * The detail screen receives the alarm id under the extra_alarm_id key.
     */
    fun goAlarmDetail(alarmListItem: AlarmListItem) {
        val intent = Intent(mActivity, AlarmDetailActivity::class.java)
        intent.putExtra("extra_alarm_id", alarmListItem.id)
        mActivity.startAC(intent)
    }

    fun goSearch() {
        val intent = Intent(mActivity, WarnSearchActivity::class.java)
        mActivity.startAC(intent)
    }

    /**
     * Runs on the main thread, so it can edit mData and call the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_data_warn_state_change" -> {
                if (eventData.data is AlarmListItem) {
                    val data = eventData.data as? AlarmListItem
                    if (data != null) {
                        if (merchantIds.isEmpty() || merchantIds.contains(data.merchantId)) {
                            val rule = data.rule
                            if (rule != null) {
                                if (data.status == "unaccept") {
                                    val createdTime = data.createdTime
                                    if (startTime <= createdTime && endTime >= createdTime) {
                                        if (isAttachedView()) {
                                            val typeMap =
                                                selectMap[DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE]
                                            // An unset or empty filter accepts everything.
                                            // Otherwise the rule's action type and the alarm's
                                            // status must be among the selected keys.
                                            if (typeMap.isNullOrEmpty() || typeMap.containsKey(rule.actionType)) {
                                                val statusMap =
                                                    selectMap[DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_STATUS]
                                                if (statusMap.isNullOrEmpty() || statusMap.containsKey(data.status)) {
                                                    // The row is inserted only while the first row is
                                                    // visible, so a user scrolled down the list is not
                                                    // disturbed.
                                                    if (view.firstItemVisible()) {
                                                        if (mData.isNullOrEmpty()) {
                                                            // With an empty list, the whole list is pushed,
                                                            // rather than a positional insert.
                                                            mData.add(data)
                                                            view.updateData(mData)
                                                            view.returnToTop()
                                                        } else {
                                                            // insert before the first older item
                                                            for (index in 0 until mData.size) {
                                                                // Rows are ordered newest first. For example, with
                                                                // rows at times 30, 20 and 10, a new alarm at 25
                                                                // goes in at index 1.
                                                                if (mData[index].createdTime < data.createdTime) {
                                                                    mData.add(index, data)
                                                                    view.addNewAlarmDataNow(
                                                                        data,
                                                                        index
                                                                    )
                                                                    view.returnToTop()
                                                                    break
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // The top counters are bumped even when the type or
                                            // status filter or the scroll position kept the row
                                            // out of the list.
                                            alarmStatisticsInfo.total = alarmStatisticsInfo.total + 1
                                            alarmStatisticsInfo.unprocessed =
                                                alarmStatisticsInfo.unprocessed + 1

                                            view.setWarnTopStatus(alarmStatisticsInfo.unprocessed > 0)
                                            view.setWarnTopStatistics(
                                                StringUtils.getCountStringValue(alarmStatisticsInfo.total.toLong()),
                                                StringUtils.getCountStringValue(
                                                    alarmStatisticsInfo.unprocessed.toLong()
                                                ),
                                                StringUtils.getCountStringValue(
                                                    alarmStatisticsInfo.processed.toLong()
                                                ),
                                                StringUtils.getCountStringValue(
                                                    alarmStatisticsInfo.real.toLong()
                                                ),
                                                StringUtils.getCountStringValue(
                                                    alarmStatisticsInfo.useless.toLong()
                                                )
                                            )

                                            val size = alarmTypeCountBeanList.size
                                            // The range runs from 0 to size inclusive. Indices
                                            // below size look for the rule's action type and bump
                                            // that count. Reaching index size means no match, so a
                                            // new count entry is appended. For example, with three
                                            // entries and no match, i reaches 3 and one entry is
                                            // added.
                                            for (i in 0..size) {
                                                if (i < alarmTypeCountBeanList.size) {
                                                    if (alarmTypeCountBeanList[i].type == rule.actionType) {
                                                        alarmTypeCountBeanList[i].total =
                                                            alarmTypeCountBeanList[i].total + 1
                                                        view.changeCurrentCountItem(
                                                            i,
                                                            alarmTypeCountBeanList[i]
                                                        )
                                                        break
                                                    }
                                                }
                                                if (i == size) {
                                                    val alarmTypeCountBean =
                                                        AlarmTypeCountBean(rule.actionType, 1L, 1L, rule.name)
                                                    alarmTypeCountBeanList.add(alarmTypeCountBean)
                                                    view.addNewAlarmCountDataNow(alarmTypeCountBean)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            "event_warn_list_alarm_status_change" -> {
                // A status change on an alarm can move it between statistics buckets, so
                // everything is refetched.
                requestAllData(true)
            }
        }

    }

    /**
     * Default button titles for the two filter kinds. onDismiss also uses them as the prefix for
     * count labels.
     */
    private fun getFilterTitle(type: DefaultTypeFilterPopWindow.WarnListFilterPopType): String {
        return when (type) {
            DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE -> {
                "类型"
            }
            DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_STATUS -> {
                "状态"
            }
        }
    }

    /**
     * Loads the project tree before opening the project popup, and passes the current merchantIds
     * so the popup can show them as chosen. A null list leaves the popup closed.
     */
    fun goChoseProject() {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance()
            .merchantTreeList
            .subscribe(object :
                CityObserver<HttpResult<ResponseListBase<ProjectFilterModel>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<ProjectFilterModel>>?) {
                    view.dismissProgressDialog()
                    t?.data?.list?.let { list ->
                        view.closeAppBarLayout {
                            view.setLineVisible(true)
                            view.setWarnProjectPopSelectState(
                                "项目",
                                R.color.c_2b6de5.toColorInt(),
                                R.drawable.ic_vector_arrow_up_blue
                            )
                            projectFilterPopWindow.show(it, merchantIds, list)
                        }
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorStr: String) {
                    view.dismissProgressDialog()
                    view.toastShort(errorStr)
                }


            })
    }

    /**
     * Builds the type choices from the stored alarm config and pre-selects those whose type is
     * already a key in the saved type filter. With no config the popup opens with no items.
     */
    fun goChoseType() {
        val model = DeviceTypeChoseModel()
        model.multi = true
        val alarmConfig = PreferenceManager.getAlarmConfig()
        alarmConfig?.typesConfig?.forEach {
            val itemModel = FilterListModelBean()
            itemModel.type = it.type
            itemModel.name = it.name
            if (!selectMap[DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE].isNullOrEmpty()
                && selectMap[DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE]!![itemModel.type] != null
            ) {
                itemModel.isSelect = true
            }
            model.itemBean.add(itemModel)

        }
        view.setWarnFilterPopupSelectState(
            DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE,
            "类型",
            R.color.c_2b6de5.toColorInt(), R.drawable.ic_vector_arrow_up_blue
        )
        view.closeAppBarLayout {
            view.setLineVisible(true)
            personFileFilterPopWindow.show(
                it,
                DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE,
                arrayListOf(model)
            )
        }
    }

    /**
     * The four statuses are fixed here. Their type strings are the keys sent as the status filter,
     * and unaccept is also the status the event handler accepts.
     */
    fun goChoseStatus() {
        val model = DeviceTypeChoseModel()
        model.multi = true
        val itemAccept = FilterListModelBean()
        itemAccept.name = "待受理"
        itemAccept.type = "unaccept"
        model.itemBean.add(itemAccept)

        val itemUnDeal = FilterListModelBean()
        itemUnDeal.name = "待处理"
        itemUnDeal.type = "unprocessed"
        model.itemBean.add(itemUnDeal)

        val itemDealing = FilterListModelBean()
        itemDealing.name = "处理中"
        itemDealing.type = "processing"
        model.itemBean.add(itemDealing)

        val itemEnd = FilterListModelBean()
        itemEnd.name = "已完结"
        itemEnd.type = "finished"
        model.itemBean.add(itemEnd)

        model.itemBean.forEach {
            // An item is pre-selected when its type is already a key in the saved status
            // selection.
            if (selectMap[DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_STATUS] != null && selectMap[DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_STATUS]!![it.type] != null) {
                it.isSelect = true
            }
        }
        view.setWarnFilterPopupSelectState(
            DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_STATUS,
            "状态",
            R.color.c_2b6de5.toColorInt(), R.drawable.ic_vector_arrow_up_blue
        )
        view.closeAppBarLayout {
            view.setLineVisible(true)
            personFileFilterPopWindow.show(
                it,
                DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_STATUS,
                arrayListOf(model)
            )
        }
    }

    /**
     * Opens a new calendar popup limited to the past 365 days up to now, showing the current
     * range. Confirm and reset each trigger a full refresh.
     */
    fun goChoseDate() {
        view.closeAppBarLayout {
            calendarPopWindow = CalendarPopWindow(mActivity)
                .setCalendarViewChoseRange(
                    DateUtil.getPastDate(365 * 1).time,
                    System.currentTimeMillis()
                )
            calendarPopWindow?.setOnPopEventListener(object : CalendarPopWindow.OnPopEventListener {
                override fun onDismiss() {
                    view.setLineVisible(false)
                    // The custom label appears only when both bounds are non-zero and both differ
                    // from the defaults. For example, a range that still ends at the end of today
                    // keeps the plain 时间 label.
                    if (this@WarnFragmentPresenter.startTime != 0L && this@WarnFragmentPresenter.endTime != 0L && this@WarnFragmentPresenter.startTime != DateUtil.getDayBegin().time - 6 * 1000 * 24 * 60 * 60 && this@WarnFragmentPresenter.endTime != DateUtil.getDayEnd().time) {
                        view.setWarnTimePopSelectState(
                            "自定义",
                            R.color.c_2b6de5.toColorInt(),
                            R.drawable.ic_vector_arrow_down_blue
                        )
                    } else {
                        view.setWarnTimePopSelectState(
                            "时间",
                            R.color.c_505359.toColorInt(),
                            R.drawable.ic_vector_arrow_down_gray
                        )
                    }
                }

                override fun onClickReset() {
                    // Here the names refer to the presenter's fields, because this callback has no
                    // parameters. This restores the same default as init.
                    startTime = DateUtil.getDayBegin().time - 6 * 1000 * 24 * 60 * 60
                    endTime = DateUtil.getDayEnd().time
                    requestAllData(true)
                }

                // The parameters shadow the fields, so the fields are written through the
                // qualified this.
                override fun onClickConfirm(startTime: Long, endTime: Long) {
                    this@WarnFragmentPresenter.startTime = startTime
                    this@WarnFragmentPresenter.endTime = endTime
                    requestAllData(true)
                }

            })
            view.setLineVisible(true)
            calendarPopWindow?.show(it, startTime, endTime)
            view.setWarnTimePopSelectState(
                "时间",
                R.color.c_2b6de5.toColorInt(),
                R.drawable.ic_vector_arrow_up_blue
            )
        }
    }
}
