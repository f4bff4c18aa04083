/*
 * Shows the user's approval items in a pull-to-refresh, load-more list and acts as the passive
 * view for MyApprovePresenter. Gestures such as refresh, load more, item taps, agree/refuse
 * buttons and the state and time filter headers are forwarded to the presenter. The presenter
 * answers through the IMyApproveView callbacks here (updateData, addData, showNetError,
 * onRefreshLoadComplete and the filter setters), which swap list contents, the blank page, header
 * styling and which refresh gestures are allowed. The activity keeps the two popups and the
 * scroll-driven colours, while filter values and paging stay in the presenter.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.midarel.common.base.BaseActivity
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.ApproveListInfo
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.CalendarPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.MyApproveListAdapter
import com.midarel.lingsi.databinding.ActivityMyApproveBinding
import com.midarel.lingsi.ui.imainviews.IMyApproveView
import com.midarel.lingsi.ui.presenter.MyApprovePresenter

class MyApproveActivity : BaseActivity<IMyApproveView, MyApprovePresenter, ActivityMyApproveBinding>(), IMyApproveView {
    /**
     * A new window replaces this on every showCalendarPopWindow call, so dismissCalendarPop only
     * closes the latest one. While it is still null, that dismiss does nothing.
     */
    private var calendarPopWindow: CalendarPopWindow? = null

    /**
     * Built on first use by showStateSelectPopwindow or dismissApproveStateFilterPop, so a dismiss
     * before any show also creates the window. The presenter is its click listener and receives
     * selections directly.
     */
    private val approveStateFilterPopWindow by lazy {
        DefaultTypeFilterPopWindow<DefaultTypeFilterPopWindow.ApproveFilterPopTyp>(
            mActivity,
            DefaultTypeFilterPopWindow.ApproveFilterPopTyp.TYPE_STATE
        )
            .setOnClickListener(mPresenter)
    }

    /**
     * These lambdas read mPresenter only when a click happens, so building the adapter in a field
     * initializer does not need the presenter to exist yet. The second argument to doApprove is 1
     * for agree and 2 for refuse.
     */
    private val mAdapter = MyApproveListAdapter().apply {
        setOnItemClickListener { _, approveListInfo ->
            mPresenter.toApproveDetail(approveListInfo)
        }
        onAgreeClickListener = {
            mPresenter.doApprove(it, 1)
        }
        onRefuseClickListener = {
            mPresenter.doApprove(it, 2)
        }
    }

    override fun toastLong(s: String?) {
        // Both BaseActivity and IMyApproveView declare this, so Kotlin requires an explicit
        // override. super<IMyApproveView> picks the interface's version.
        super<IMyApproveView>.toastLong(s)
    }

    override fun toastShort(s: String?) {
        super<IMyApproveView>.toastShort(s)
    }

    override fun initViewBinding(): ActivityMyApproveBinding {
        return ActivityMyApproveBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MyApprovePresenter {
        return MyApprovePresenter()
    }

    /**
     * The presenter receives this view before any listener is wired, so callbacks fired from
     * initUI already have a view to report to.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        initUI()
    }

    private fun initUI() {
        mBind.toolBar.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.toolBar.toolbarTitle.text = "我的审批"

        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        // Refresh and load more share queryData and differ only by FetchDataType. The presenter
        // must call onRefreshLoadComplete afterwards or the spinner keeps running.
        mBind.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.queryData(FetchDataType.REFRESH)
            }
        })
        mBind.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter.queryData(FetchDataType.LOADMORE)
            }
        })

        mBind.rvContent.layoutManager = SLinearLayoutManager(this)
        mBind.rvContent.adapter = mAdapter

        mBind.llState.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.showStateSelectDialog()
            }
        })

        mBind.llTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.showCalendarDialog()
            }
        })

        // Header and status bar turn white once the list is scrolled away from the top
        mBind.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any offset above zero counts as scrolled: at offset 0 the header and status bar
                // use the grey f7f8fa, and after scrolling even 1px they become white. The
                // immersion bar is re-initialised on every scroll event, whichever branch runs.
                if (mBind.rvContent.computeVerticalScrollOffset() > 0) {
                    mBind.llState.setBackgroundColor(Color.WHITE)
                    mBind.llTime.setBackgroundColor(Color.WHITE)
                    mBind.root.setBackgroundColor(Color.WHITE)
                    immersionBar.reset()
                        .fitsSystemWindows(true, R.color.white)
                        .statusBarDarkFont(true).transparentStatusBar().init()
                } else {
                    mBind.llState.setBackgroundColor(R.color.f7f8fa.toColorInt())
                    mBind.llTime.setBackgroundColor(R.color.f7f8fa.toColorInt())
                    mBind.root.setBackgroundColor(R.color.f7f8fa.toColorInt())
                    immersionBar.reset()
                        .fitsSystemWindows(true, R.color.c_f7f8fa)
                        .statusBarDarkFont(true).transparentStatusBar().init()
                }
            }
        })
    }


    override fun showProgressDialogWithMsg(msg: String?) {
        super<IMyApproveView>.showProgressDialogWithMsg(msg)
    }

    /**
     * One callback serves both fetch kinds, so it finishes both the refresh and the load-more
     * animation.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * On the error page both gestures are disabled. showPageNormal or updateData turns them back
     * on.
     */
    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
    }

    /**
     * The popup is anchored at llState and accepts dates from 0L with no upper bound. While it is
     * open, the time header turns blue with an up arrow, and setFilterCalendarPopSelectState later
     * sets the arrow back to pointing down.
     */
    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        calendarPopWindow = CalendarPopWindow(mActivity)
            .setCalendarViewChoseRange(0L, null)
        calendarPopWindow?.let {
            it.setOnPopEventListener(object : CalendarPopWindow.OnPopEventListener {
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
        }
        calendarPopWindow?.show(mBind.llState, startTime, endTime)
        mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
        mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_up_blue)
    }

    override fun addData(list: List<ApproveListInfo>) {
        // An empty page is ignored, so the adapter and blank page stay as they were. Otherwise
        // items are appended after the current ones.
        if (list.isNotEmpty()) {
            mAdapter.addListData(list, false)
        }
    }

    /**
     * The adapter is replaced first because isNoData reads it. For an empty list with the default
     * filter, the filter headers are hidden and "暂无审批" is shown. For an empty list under a filter,
     * the headers stay visible so the filter can be changed, and the search-empty text is shown.
     * Load more is allowed only when the list has items.
     */
    override fun updateData(list: List<ApproveListInfo>, isDefaultFilter: Boolean) {
        mAdapter.updateAdapterDataList(list)
        mBind.llState.visibleOrGone(!(isNoData() && isDefaultFilter))
        mBind.llTime.visibleOrGone(!(isNoData() && isDefaultFilter))
        mBind.ivState.visibleOrGone(!(isNoData() && isDefaultFilter))
        mBind.ivTime.visibleOrGone(!(isNoData() && isDefaultFilter))
        if (isNoData()) {
            if (isDefaultFilter) {
                mBind.blankLayout.blankDescText = "暂无审批"
                mBind.blankLayout.logoBlank = R.drawable.icon_page_empty
            } else {
                mBind.blankLayout.blankDescText = "未搜索到相关审批"
                mBind.blankLayout.logoBlank = R.drawable.icon_page_search_empty
            }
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
     * Reflects everything currently in the adapter, including pages appended by addData.
     */
    override fun isNoData(): Boolean {
        return mAdapter.data.isEmpty()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun dismissCalendarPop() {
        calendarPopWindow?.dismiss()
    }

    /**
     * Sets the initial grey status bar so it matches the unscrolled header colour used by the
     * scroll listener.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset().fitsSystemWindows(true, R.color.c_f7f8fa)
            .statusBarDarkFont(true).transparentStatusBar().init()
        return true
    }

    /**
     * With a time range chosen, the label reads "自定义" in blue. Otherwise it returns to the grey
     * "时间" label.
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

    /**
     * The single model is wrapped in a list for the popup. The state header turns blue with an up
     * arrow until setApproveStateFilterState resets it.
     */
    override fun showStateSelectPopwindow(typeChoseModel: DeviceTypeChoseModel) {
        getApproveStateFilterPopWindow().show(
            mBind.llState,
            DefaultTypeFilterPopWindow.ApproveFilterPopTyp.TYPE_STATE,
            arrayListOf(typeChoseModel)
        )

        mBind.tvState.setTextColor(R.color.c_2b6de5.toColorInt())
        mBind.ivState.setImageResource(R.drawable.ic_vector_arrow_up_blue)
    }

    /**
     * The title is always replaced. Only the colour and arrow depend on whether a state is
     * selected.
     */
    override fun setApproveStateFilterState(title: String, hasTypeSelect: Boolean) {
        mBind.tvState.text = title
        if (hasTypeSelect) {
            mBind.tvState.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivState.setImageResource(R.drawable.ic_vector_arrow_down_blue)
        } else {
            mBind.tvState.setTextColor(R.color.c_505359.toColorInt())
            mBind.ivState.setImageResource(R.drawable.ic_vector_arrow_down_gray)
        }
    }

    override fun dismissApproveStateFilterPop() {
        getApproveStateFilterPopWindow().dismiss()
    }

    /**
     * The JVM name is changed so this method does not collide with the getter the compiler
     * generates for the delegated approveStateFilterPopWindow property.
     */
    @JvmName("approveStateFilterPopWindowOf")
    private fun getApproveStateFilterPopWindow(): DefaultTypeFilterPopWindow<DefaultTypeFilterPopWindow.ApproveFilterPopTyp> {
        return approveStateFilterPopWindow
    }

    /**
     * Like toastLong, this picks the interface's default over BaseActivity's conflicting
     * declaration.
     */
    override fun showOtherStatus() {
        super<IMyApproveView>.showOtherStatus()
    }

}
