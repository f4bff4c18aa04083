/*
 * Work order search screen, acting as the view half of an MVP pair with
 * WorkOrderSearchListPresenter. User input (search text, the four scope tabs, the
 * type/priority/state/time filter headers, pull-to-refresh and load-more) is forwarded to the
 * presenter. The presenter answers through the IWorkOrderSearchListView callbacks, which open the
 * pop windows, restyle the filter headers, feed the adapter and switch the blank layout between
 * its modes. The presenter keeps the query state, and this activity only holds the views, the
 * adapter and the two pop windows. initUI must run before mPresenter.initData so every listener
 * and the adapter are attached before any callback arrives.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.midarel.common.adapter.WorkOrderSearchListAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.clear
import com.midarel.common.utils.setMarginTop
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.CalendarPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityWorkOrderSearchListBinding
import com.midarel.lingsi.ui.imainviews.IWorkOrderSearchListView
import com.midarel.lingsi.ui.presenter.WorkOrderSearchListPresenter

class WorkOrderSearchListActivity : BaseActivity<IWorkOrderSearchListView, WorkOrderSearchListPresenter, ActivityWorkOrderSearchListBinding>(), IWorkOrderSearchListView {
    /**
     * Built on first access. The show() call passes the type each time, so one instance serves the
     * type, priority and state filters. The presenter is its click listener, so selections go
     * straight to the presenter without passing through this activity.
     */
    private val personFileFilterPopWindow: DefaultTypeFilterPopWindow<DefaultTypeFilterPopWindow.VehicleSearchFilterPopType> by lazy {
        DefaultTypeFilterPopWindow(mActivity, DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_TAG)
            .setOnClickListener(mPresenter)
    }
    /**
     * Stays null until showCalendarPopWindow first runs and is replaced by a new instance on each
     * call, which is why every use goes through ?.
     */
    private var calendarPopWindow: CalendarPopWindow? = null

    /**
     * Built when the activity object is constructed. The click lambda reads mPresenter only when
     * an item is tapped, not when the adapter is created, and passes the tapped WorkOrderListBean
     * to the presenter's detail handling.
     */
    private val mAdapter: WorkOrderSearchListAdapter = WorkOrderSearchListAdapter().apply {
        setOnItemClickListener { _, vehicleSearchListInfo ->
            mPresenter.detail(vehicleSearchListInfo)
        }
    }

    /**
     * initUI goes first so listeners, adapter and layout manager exist before initData(this) can
     * call back into updateData, showNetError or similar methods.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initUI()
        mPresenter.initData(this)
    }

    /**
     * The status bar is made transparent with dark icons and fitsSystemWindows(false), so content
     * draws underneath it. initUI compensates for this by pushing the toolbar down by the status
     * bar height.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar
            .reset()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .init()
        return true
    }

    private fun initUI() {
        // mutate() gives this view its own drawable state, so the black tint does not leak to
        // other views that share the same drawable resource.
        mBind.backIv.drawable.mutate().setTint(Color.BLACK)
        mBind.backIv.setOnClickListener {
            mActivity.finish()
        }
        initIndicator()

        // Posted so it runs after the views are attached and laid out. The two casts assume appbar
        // sits in a CoordinatorLayout with an AppBarLayout.Behavior and throw ClassCastException
        // otherwise.
        mBind.searchIv.post {
            mBind.toolbar.setMarginTop(ScreenUtils.getStatusBarHeight(this))
            val eventLayoutParam: ViewGroup.LayoutParams = mBind.appbar.layoutParams
            val eventScrollViewParam: CoordinatorLayout.LayoutParams =
                eventLayoutParam as CoordinatorLayout.LayoutParams
            val eventAppbarLayoutParams: AppBarLayout.Behavior =
                eventScrollViewParam.behavior as AppBarLayout.Behavior
            // canDrag returning false stops the user from dragging the app bar directly. It still
            // collapses and expands through nested scrolling of the content below it.
            eventAppbarLayoutParams.setDragCallback(
                object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return false
                    }
                }
            )
        }
        mBind.clearCl.setOnClickListener {
            mBind.searchEt.clear()
        }
        // Only afterTextChanged acts. Each edit stores the text in the presenter but does not
        // query; a query starts only from the search action. Tapping clearCl empties the field,
        // which fires this watcher with "", so the presenter text is reset and the clear button is
        // hidden.
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                mPresenter.setSearchText(mBind.searchEt.text())
                mBind.clearCl.visibleOrGone(mBind.searchEt.text().isNotEmpty())
            }
        })
        // The keyboard is hidden first, then a DEFAULT query runs with whatever text
        // afterTextChanged last stored.
        mBind.searchEt.setOnSearchActionListener {
            KeyboardManager.hideKeyboard(mBind.searchEt)
            mPresenter.queryData(FetchDataType.DEFAULT)
        }
        mBind.llType.setOnClickListener {
            mPresenter.doShowTypePop()
        }
        mBind.llPriority.setOnClickListener {
            mPresenter.doShowPriorityPop()
        }
        mBind.llState.setOnClickListener {
            mPresenter.doShowStatePop()
        }
        mBind.llTime.setOnClickListener {
            mPresenter.doCalendarPop()
        }
        // The action button shown in the blank, fail and net-error modes retries with a DEFAULT
        // query. This is the only way out of the error modes, because those modes disable both
        // pulls.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.queryData(FetchDataType.DEFAULT)
        }
        // With auto load-more off, LOADMORE is requested only when the user pulls up, never just
        // by reaching the end of the list.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.queryData(FetchDataType.REFRESH)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.queryData(FetchDataType.LOADMORE)
        }
        mBind.rvContent.layoutManager = SLinearLayoutManager(this)
        mBind.rvContent.adapter = mAdapter

        // Every scroll event reapplies the colors. Any offset above 0 turns the tab, filter row,
        // divider and toolbar white, and returning to the top (scrollY 0) restores the f7f8fa
        // background.
        mBind.vehicleNsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if(scrollY>0){
                mBind.llTab.setBackgroundColor(Color.WHITE)
                mBind.llSelect.setBackgroundColor(Color.WHITE)
                mBind.vLine.setBackgroundColor(Color.WHITE)
                mBind.toolbarLayout.setBackgroundColor(Color.WHITE)
            }else{
                mBind.llTab.setBackgroundColor(R.color.f7f8fa.toColorInt())
                mBind.llSelect.setBackgroundColor(R.color.f7f8fa.toColorInt())
                mBind.vLine.setBackgroundColor(R.color.f7f8fa.toColorInt())
                mBind.toolbarLayout.setBackgroundColor(R.color.f7f8fa.toColorInt())
            }

        }
    }


    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * The pop is anchored below llTab. The header matching the type turns blue with an up arrow:
     * TYPE_TAG maps to the type column, TYPE_CATEGORY to priority and TYPE_COLOR to state. Any
     * other type shows the pop without touching a header. setFilterPopupSelectState turns the
     * arrow back down.
     */
    override fun showFilterPopWindow(
        type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType,
        list: ArrayList<DeviceTypeChoseModel>
    ) {
        personFileFilterPopWindow.show(mBind.llTab, type, list)
        when (type) {
            DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_TAG -> {
                mBind.tvType.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivType.setImageResource(R.drawable.ic_vector_arrow_up_blue)
            }
            DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_CATEGORY -> {
                mBind.tvPriority.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivPriority.setImageResource(R.drawable.ic_vector_arrow_up_blue)
            }
            DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR -> {
                mBind.tvState.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivState.setImageResource(R.drawable.ic_vector_arrow_up_blue)
            }
            else -> {
            }
        }
    }

    /**
     * The header text becomes content. hasTypeSelect picks blue text with a blue down arrow, or
     * grey text with a grey down arrow. Both branches point the arrow down, which undoes the up
     * arrow set by showFilterPopWindow. The type-to-column mapping is the same as in
     * showFilterPopWindow.
     */
    override fun setFilterPopupSelectState(
        type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType,
        content: String,
        hasTypeSelect: Boolean
    ) {
        when (type) {
            DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_TAG -> {
                mBind.tvType.text = content
                if (hasTypeSelect) {
                    mBind.tvType.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivType.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvType.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivType.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_CATEGORY -> {
                mBind.tvPriority.text = content
                if (hasTypeSelect) {
                    mBind.tvPriority.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivPriority.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvPriority.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivPriority.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR -> {
                mBind.tvState.text = content
                if (hasTypeSelect) {
                    mBind.tvState.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivState.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvState.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivState.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Unlike the other headers, the time label is a fixed string: "自定义" when a range is selected
     * and "时间" when none is.
     */
    override fun setFilterCalendarPopSelectState(hasTypeSelect: Boolean) {
        if (hasTypeSelect) {
            mBind.tvTime.text = "自定义"
            mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_down_blue)
        } else {
            mBind.tvTime.text = "时间"
            mBind.tvTime.setTextColor(R.color.c_505359.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_down_gray)
        }
    }

    override fun dismissPersonFilterPop() {
        personFileFilterPopWindow.dismiss()
    }

    override fun dismissPersonCalendarPop() {
        calendarPopWindow?.dismiss()
    }

    /**
     * Each call builds a new CalendarPopWindow and overwrites the field. The previous instance is
     * not dismissed here.
     */
    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        calendarPopWindow =
            CalendarPopWindow(mActivity).setCalendarViewChoseRange(0L,
                null)
        calendarPopWindow?.setOnPopEventListener(object : CalendarPopWindow.OnPopEventListener {
            override fun onDismiss() {
                mPresenter.onCalendarPopDismiss()
            }

            override fun onClickReset() {
                mPresenter.onCalendarPopClickReset()
            }

            // These parameters shadow the outer startTime/endTime. The presenter receives the
            // range the user confirmed, not the range the pop was opened with.
            override fun onClickConfirm(startTime: Long, endTime: Long) {
                mPresenter.onCalendarPopClickConfirm(
                    startTime,
                    endTime
                )
            }
        })
        // The pop is anchored to llTab like the filter pop, and the time header is highlighted
        // with an up arrow until the presenter calls setFilterCalendarPopSelectState.
        calendarPopWindow?.show(mBind.llTab, startTime, endTime)
        mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
        mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_up_blue)
    }


    /**
     * Appends a page and ignores empty pages. It leaves the blank layout and the refresh/load-more
     * switches unchanged, so an empty last page does not disable load-more here.
     */
    override fun addData(list: List<WorkOrderListBean>) {

        if (list.isNotEmpty()) {
            mAdapter.addListData(list, false)
        }
    }

    /**
     * The adapter data is replaced first, because isNoData reads the adapter afterwards. Empty
     * data shows BLANK with refresh kept on, so the user can still pull down, and load-more turned
     * off.
     */
    override fun updateData(list: List<WorkOrderListBean>) {
        mAdapter.updateAdapterDataList(list)
        if (isNoData()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }


    /**
     * Reflects the adapter's current contents, so the result depends on the most recent updateData
     * or addData call.
     */
    override fun isNoData() = mAdapter.data.isEmpty()

    /**
     * Both pop windows are dismissed with the activity. Reading the lazy filter pop here creates
     * it if it was never shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        calendarPopWindow?.dismiss()
        personFileFilterPopWindow.dismiss()
    }

    /**
     * Both finish calls are made because the caller does not say whether a refresh or a load-more
     * was running.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Both pulls are disabled while the network error page shows. Recovery comes from the blank
     * layout's action button or from a later showPageNormal/updateData.
     */
    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * Behaves like showNetError but uses the FAIL mode of the blank layout.
     */
    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * Hides the blank layout and re-enables both pulls, the same state as a non-empty updateData.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
    }

    /**
     * The inflated binding is what mBind refers to throughout this class.
     */
    override fun initViewBinding(): ActivityWorkOrderSearchListBinding {
        return ActivityWorkOrderSearchListBinding.inflate(layoutInflater)

    }

    override fun createPresenter(): WorkOrderSearchListPresenter {
        return WorkOrderSearchListPresenter()
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator() {
        // My Create starts disabled, so it acts as the initially selected tab; its size and color
        // at start come from the layout. Each tab listener disables its own tab and enables the
        // other three, which blocks repeat taps on the current tab from re-querying. It then
        // styles itself at 18dp dark and the others at 15dp grey, and finally asks the presenter
        // to switch scope.
        mBind.tvMyCreate.isClickable = false
        mBind.tvMyCreate.isEnabled = false
        mBind.tvMyCreate.setOnClickListener {
            mBind.tvMyCreate.isClickable = false
            mBind.tvMyCreate.isEnabled = false

            mBind.tvAll.isClickable = true

            mBind.tvAll.isEnabled = true

            mBind.tvMyUpcoming.isClickable = true
            mBind.tvMyUpcoming.isEnabled = true

            mBind.tvMyJoin.isClickable = true
            mBind.tvMyJoin.isEnabled = true

            mBind.tvMyCreate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            mBind.tvMyCreate.setTextColor(R.color.c_0d1014.toColorInt())
            mBind.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvAll.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyUpcoming.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvMyUpcoming.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyJoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvMyJoin.setTextColor(R.color.c_b4b8bf.toColorInt())

            // The presenter is called after the restyle, so the tab already looks selected while
            // the query runs.
            mPresenter.doMyCreateOrder()
        }

        mBind.tvMyUpcoming.isClickable = true
        mBind.tvMyUpcoming.isEnabled = true
        mBind.tvMyUpcoming.setOnClickListener {
            mBind.tvMyUpcoming.isClickable = false
            mBind.tvMyUpcoming.isEnabled = false
            mBind.tvAll.isClickable = true
            mBind.tvAll.isEnabled = true
            mBind.tvMyCreate.isClickable = true
            mBind.tvMyCreate.isEnabled = true
            mBind.tvMyJoin.isClickable = true
            mBind.tvMyJoin.isEnabled = true

            mBind.tvMyUpcoming.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            mBind.tvMyUpcoming.setTextColor(R.color.c_0d1014.toColorInt())
            mBind.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvAll.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyCreate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvMyCreate.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyJoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvMyJoin.setTextColor(R.color.c_b4b8bf.toColorInt())

            // Same pattern as My Create, with My Upcoming as the selected tab.
            mPresenter.doMyUpcomingOrder()
        }

        mBind.tvMyJoin.isClickable = true
        mBind.tvMyJoin.isEnabled = true
        mBind.tvMyJoin.setOnClickListener {
            mBind.tvMyJoin.isClickable = false
            mBind.tvMyJoin.isEnabled = false
            mBind.tvAll.isClickable = true
            mBind.tvAll.isEnabled = true
            mBind.tvMyCreate.isClickable = true
            mBind.tvMyCreate.isEnabled = true
            mBind.tvMyUpcoming.isClickable = true
            mBind.tvMyUpcoming.isEnabled = true

            mBind.tvMyJoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            mBind.tvMyJoin.setTextColor(R.color.c_0d1014.toColorInt())
            mBind.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvAll.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyCreate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvMyCreate.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyUpcoming.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvMyUpcoming.setTextColor(R.color.c_b4b8bf.toColorInt())

            // Same pattern, with My Join as the selected tab.
            mPresenter.doMyJoin()
        }

        mBind.tvAll.isClickable = true
        mBind.tvAll.isEnabled = true
        mBind.tvAll.setOnClickListener {
            mBind.tvAll.isClickable = false
            mBind.tvAll.isEnabled = false
            mBind.tvMyCreate.isClickable = true
            mBind.tvMyCreate.isEnabled = true
            mBind.tvMyUpcoming.isClickable = true
            mBind.tvMyUpcoming.isEnabled = true
            mBind.tvMyJoin.isClickable = true
            mBind.tvMyJoin.isEnabled = true

            mBind.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            mBind.tvAll.setTextColor(R.color.c_0d1014.toColorInt())
            mBind.tvMyCreate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvMyCreate.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyUpcoming.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvMyUpcoming.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyJoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            mBind.tvMyJoin.setTextColor(R.color.c_b4b8bf.toColorInt())

            // Same pattern, with All as the selected tab.
            mPresenter.doAllOrder()
        }
    }

}
