/*
 * Shows a pull-to-refresh list of work orders with three tab filters, a state filter popup and a
 * date range popup, and acts as the passive view for WorkOrderFragmentPresenter. Clicks on tabs,
 * filters, search, refresh and load more go to the presenter, which calls back through the
 * IWorkOrderFragmentView methods to fill the adapter, restyle filter labels and pick a blank
 * layout mode. The adapter's contents are the shared state: isNoData reads them to choose gray or
 * white header backgrounds and to decide which refresh gestures stay on. initData wires the views
 * and the adapter, and it runs before the presenter starts its work.
 */
package com.midarel.lins_deploy.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.adapter.WorkOrderSearchListAdapter
import com.midarel.common.base.BaseFragment
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.CalendarPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.FragmentWorkOrderListBinding
import com.midarel.lins_deploy.ui.activity.MainActivity
import com.midarel.lins_deploy.ui.iview.IWorkOrderFragmentView
import com.midarel.lins_deploy.ui.presenter.WorkOrderFragmentPresenter
import java.util.ArrayList

class WorkOrderFragment : BaseFragment<IWorkOrderFragmentView, WorkOrderFragmentPresenter,
        FragmentWorkOrderListBinding>(), IWorkOrderFragmentView {

    /**
     * Rebuilt on every showCalendarPopWindow call, so this holds only the most recent window; it
     * stays null until the first call, hence the safe calls.
     */
    private var calendarPopWindow: CalendarPopWindow? = null
    /**
     * Built on first access because requireActivity throws before the fragment is attached. Its
     * clicks go straight to the presenter. onDestroy touches it too, so a window that was never
     * shown is created there just to be dismissed.
     */
    private val personFileFilterPopWindow: DefaultTypeFilterPopWindow<DefaultTypeFilterPopWindow.VehicleSearchFilterPopType> by lazy {
        DefaultTypeFilterPopWindow<DefaultTypeFilterPopWindow.VehicleSearchFilterPopType>(
            requireActivity(),
            DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_TAG
        )
            .setOnClickListener(mPresenter)
    }

    /**
     * Built with the fragment, before any view exists; the click lambda reads mPresenter only when
     * an item is tapped, so the presenter must exist by then.
     */
    private val mAdapter: WorkOrderSearchListAdapter = WorkOrderSearchListAdapter().apply {
        setOnItemClickListener { _, bean ->
            mPresenter.detail(bean)
        }
    }

    /**
     * Dark status bar icons while this fragment is visible; onFragmentStop switches back to light
     * icons. Both do nothing if the host is not MainActivity.
     */
    override fun onFragmentStart() {
        if (activity is com.midarel.lins_deploy.ui.activity.MainActivity) {
            (activity as com.midarel.lins_deploy.ui.activity.MainActivity).immersionBar.reset()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true).transparentStatusBar().init()
        }
    }

    override fun onFragmentStop() {
        if (activity is com.midarel.lins_deploy.ui.activity.MainActivity) {
            (activity as com.midarel.lins_deploy.ui.activity.MainActivity).immersionBar.reset()
                .fitsSystemWindows(false)
                .statusBarDarkFont(false).transparentStatusBar().init()
        }
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentWorkOrderListBinding = FragmentWorkOrderListBinding.inflate(inflater,container,attachToRoot)

    /**
     * initView runs first so the views, listeners and adapter are in place before the presenter
     * starts loading.
     */
    override fun initData(activity: AppCompatActivity) {
        initView()
        mPresenter.initData(activity)
    }

    override fun createPresenter() = WorkOrderFragmentPresenter()

    private fun initView() {
        initIndicator()
        // Posted so it runs after layout, when layoutParams is set. The status bar is transparent
        // and fitsSystemWindows is off, so this spacer, sized to the status bar height, keeps the
        // header from sitting under it.
        mBind.viewTop.post {
            mBind.viewTop.visible()
            mBind.viewTop.layoutParams.height = ScreenUtils.getStatusBarHeight(requireActivity())
        }


        mBind.llState.setOnClickListener {
            mPresenter.doShowStatePop()
        }
        mBind.llTime.setOnClickListener {
            mPresenter.doCalendarPop()
        }

        // The blank layout's action reruns the first query with DEFAULT; this is the only query
        // trigger left once the error states turn off both refresh gestures.
        mBind.blankLayout.setRelationView(mBind.rvContent)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.queryData(FetchDataType.DEFAULT)
        }

        // Load more fires only on an explicit pull-up, not on reaching the end of the list.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.queryData(FetchDataType.REFRESH)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.queryData(FetchDataType.LOADMORE)
        }

        mBind.ivSearch.setOnClickListener {
            mPresenter.goSearch()
        }
        mBind.rvContent.layoutManager = SLinearLayoutManager(requireActivity())
        mBind.rvContent.adapter = mAdapter

        // Gray only when the scroll view is at the top and the list has rows. Example: scrollY 0
        // with 3 orders gives gray, scrollY 120 gives white, and scrollY 0 with no orders stays
        // white to match the blank page.
        mBind.vehicleNsv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY <= 0 && !isNoData()) {
                setGrayBackground()
            } else {
                setWhiteBackground()
            }
        })
    }

    private fun setGrayBackground() {
        mBind.llTab.setBackgroundColor(R.color.f7f8fa.toColorInt())
        mBind.llSelect.setBackgroundColor(R.color.f7f8fa.toColorInt())
        mBind.vLine.setBackgroundColor(R.color.f7f8fa.toColorInt())
        mBind.viewTop.setBackgroundColor(R.color.f7f8fa.toColorInt())
        mBind.smartRefreshLayout.setBackgroundColor(R.color.f7f8fa.toColorInt())
    }

    private fun setWhiteBackground() {
        mBind.llTab.setBackgroundColor(Color.WHITE)
        mBind.llSelect.setBackgroundColor(Color.WHITE)
        mBind.vLine.setBackgroundColor(Color.WHITE)
        mBind.viewTop.setBackgroundColor(Color.WHITE)
        mBind.smartRefreshLayout.setBackgroundColor(R.color.white.toColorInt())
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * The state label and arrow turn blue and point up only for TYPE_COLOR; other types just show
     * the popup under the tab bar.
     */
    override fun showFilterPopWindow(
        type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType,
        list: ArrayList<DeviceTypeChoseModel>,
    ) {
        personFileFilterPopWindow.show(mBind.llTab, type, list)
        if (type == DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR) {
            mBind.tvState.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivState.setImageResource(R.drawable.ic_vector_arrow_up_blue)
        }
    }

    /**
     * Only TYPE_COLOR updates the state label; blue means a value is selected, gray means none.
     * The arrow points down again because the popup has closed.
     */
    override fun setFilterPopupSelectState(
        type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType,
        content: String?,
        hasTypeSelect: Boolean,
    ) {
        if (type == DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.TYPE_COLOR) {
            mBind.tvState.text = content
            if (hasTypeSelect) {
                mBind.tvState.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivState.setImageResource(R.drawable.ic_vector_arrow_down_blue)
            } else {
                mBind.tvState.setTextColor(R.color.c_505359.toColorInt())
                mBind.ivState.setImageResource(R.drawable.ic_vector_arrow_down_gray)
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun setFilterCalendarPopSelectState(hasTypeSelect: Boolean, text: String) {
        if (hasTypeSelect) {
            mBind.tvTime.text = text
            mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_down_blue)
        } else {
            mBind.tvTime.text = text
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

    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        // A new window each time, so any earlier listener is dropped; the start and end times are
        // passed to show rather than kept here.
        calendarPopWindow = CalendarPopWindow(requireActivity()).setCalendarViewChoseRange(
            0L,
            null
        )

        calendarPopWindow?.setOnPopEventListener(object : CalendarPopWindow.OnPopEventListener {
            override fun onDismiss() {
                mPresenter.onCalendarPopDismiss()
            }

            override fun onClickReset() {
                mPresenter.onCalendarPopClickReset()
            }

            override fun onClickConfirm(startTime: Long, endTime: Long) {
                mPresenter.onCalendarPopClickConfirm(startTime, endTime)
            }

        })

        calendarPopWindow?.show(mBind.llTab, startTime, endTime)

        // Marks the time filter as open; setFilterCalendarPopSelectState restores a down arrow
        // afterwards.
        mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
        mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_up_blue)
    }

    /**
     * An empty page is skipped, so appending nothing never touches the adapter.
     */
    override fun addData(list: List<WorkOrderListBean>) {
        if (list.isNotEmpty()) {
            mAdapter.addListData(list, false)
        }
    }

    /**
     * Replaces the whole list and then reads isNoData from the new contents. Empty gives a white
     * blank page with only refresh allowed; non-empty gives a gray header with both gestures on.
     */
    override fun updateData(list: List<WorkOrderListBean>) {
        mAdapter.updateAdapterDataList(list)
        if (isNoData()) {
            setWhiteBackground()
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            setGrayBackground()
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun isNoData(): Boolean {
        return mAdapter.data.isEmpty()
    }

    /**
     * Same white background and refresh-only rule as the empty branch of updateData, with the
     * OTHER mode shown.
     */
    override fun showOtherStatus() {
        setWhiteBackground()
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.OTHER, 0)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        calendarPopWindow?.dismiss()
        personFileFilterPopWindow.dismiss()
    }

    /**
     * Finishes both gestures since the presenter does not say which one was running; finishing the
     * idle one is harmless here.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Both gestures are turned off, leaving the blank layout action as the way to retry;
     * showFailError does the same with the FAIL mode.
     */
    override fun showNetError() {
        setWhiteBackground()
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun showFailError() {
        setWhiteBackground()
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * Unlike updateData, this leaves the background colors unchanged.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
    }

    /**
     * "My upcoming" starts as the selected tab: it is disabled so tapping it again does not
     * reload. Each tab's listener disables itself, enables the other two, sets itself to 20dip
     * dark text and the others to 15dip gray, then asks the presenter for that tab's orders.
     */
    private fun initIndicator() {
        mBind.tvMyUpcoming.isClickable = false
        mBind.tvMyUpcoming.isEnabled = false
        mBind.tvMyUpcoming.setOnClickListener {
            mBind.tvMyUpcoming.isClickable = false
            mBind.tvMyUpcoming.isEnabled = false
            mBind.tvAll.isClickable = true
            mBind.tvAll.isEnabled = true
            mBind.tvMyJoin.isClickable = true
            mBind.tvMyJoin.isEnabled = true

            mBind.tvMyUpcoming.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            mBind.tvMyUpcoming.setTextColor(R.color.c_0d1014.toColorInt())

            mBind.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvAll.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyJoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvMyJoin.setTextColor(R.color.c_b4b8bf.toColorInt())
            mPresenter.doMyUpcomingOrder()

        }

        mBind.tvMyJoin.isClickable = true
        mBind.tvMyJoin.isEnabled = true
        mBind.tvMyJoin.setOnClickListener {
            mBind.tvMyJoin.isClickable = false
            mBind.tvMyJoin.isEnabled = false
            mBind.tvAll.isClickable = true
            mBind.tvAll.isEnabled = true
            mBind.tvMyUpcoming.isClickable = true
            mBind.tvMyUpcoming.isEnabled = true

            mBind.tvMyJoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            mBind.tvMyJoin.setTextColor(R.color.c_0d1014.toColorInt())

            mBind.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvAll.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyUpcoming.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvMyUpcoming.setTextColor(R.color.c_b4b8bf.toColorInt())
            mPresenter.doMyJoin()
        }

        mBind.tvAll.isClickable = true
        mBind.tvAll.isEnabled = true
        mBind.tvAll.setOnClickListener {
            mBind.tvAll.isClickable = false
            mBind.tvAll.isEnabled = false
            mBind.tvMyUpcoming.isClickable = true
            mBind.tvMyUpcoming.isEnabled = true
            mBind.tvMyJoin.isClickable = true
            mBind.tvMyJoin.isEnabled = true

            mBind.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            mBind.tvAll.setTextColor(R.color.c_0d1014.toColorInt())

            mBind.tvMyUpcoming.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvMyUpcoming.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvMyJoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvMyJoin.setTextColor(R.color.c_b4b8bf.toColorInt())
            mPresenter.doAllOrder()
        }
    }
}
