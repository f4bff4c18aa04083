/*
 * Shows the access-control pass-record screen: pass totals, a line chart, and a paged record list
 * with pull-to-refresh, load-more and three filters (device, open type, time). The activity only
 * wires views and forwards each tap, refresh and popup event to mPresenter, which answers through
 * the IAccessControlRecordMainActivityView callbacks below. The AppBarLayout offset listener
 * drives two things: it pushes the arc background up as the header collapses, and on full collapse
 * it switches the header between its transparent and white styles. The filter labels are coloured
 * from the shared isWhiteBg flag so they match that style.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.midarel.common.base.BaseActivity
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.common.server.bean.PassRecordItem
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.AccessControlRecordAdapter
import com.midarel.lingsi.databinding.ActivityAccessControlRecordMainBinding
import com.midarel.lingsi.ui.imainviews.IAccessControlRecordMainActivityView
import com.midarel.lingsi.ui.presenter.AccessControlRecordMainActivityPresenter
import kotlin.math.abs
import kotlin.math.max

class AccessControlRecordMainActivity : BaseActivity<IAccessControlRecordMainActivityView, AccessControlRecordMainActivityPresenter, ActivityAccessControlRecordMainBinding>(), IAccessControlRecordMainActivityView {
    /**
     * Created on first access, which is the adapter assignment in initView. Item and person-file
     * taps go straight to the presenter with the tapped bean, so the adapter holds no navigation
     * logic.
     */
    private val accessControlRecordListAdapter: AccessControlRecordAdapter by lazy {
        AccessControlRecordAdapter().apply {
            onClickListener = (object : AccessControlRecordAdapter.OnClickListener {
                override fun onItemClick(position: Int, item: AccessControlRecordListBean) {
                    mPresenter.doAccessControlRecordDetail(item)
                }

                override fun onPersonFileClick(position: Int, item: AccessControlRecordListBean) {
                    mPresenter.doPersonFile(item)
                }
            })
        }
    }
    /**
     * Null until initView runs, so every use goes through ?. and is skipped before then. The
     * presenter is its click listener, so filter choices reach the presenter and not this
     * activity.
     */
    private var filterPopWindow: com.midarel.common.widgets.DefaultTypeFilterPopWindow<com.midarel.common.widgets.DefaultTypeFilterPopWindow.PassRecordFilterPopType>? = null
    /**
     * Replaced with a new instance on every showCalendarPopWindow call; dismissCalendarPop only
     * reaches the most recent one.
     */
    private var calendarPopWindow: com.midarel.common.widgets.CalendarPopWindow? = null
    /**
     * Written only by setConditionViewState and read by every label-colouring method. True picks
     * the blue and grey palette for the white header; false picks white and white80 for the
     * transparent one.
     */
    private var isWhiteBg = false
    override fun initViewBinding(): ActivityAccessControlRecordMainBinding {
        return ActivityAccessControlRecordMainBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AccessControlRecordMainActivityPresenter {
        return AccessControlRecordMainActivityPresenter()
    }

    override fun updateTotalCount(timesSum: Int, personSum: Int) {
        mBind.tvPassTimes.text = timesSum.toString()
        mBind.tvPassPersonCount.text = personSum.toString()
    }

    override fun updateChartView(list: ArrayList<PassRecordItem>) {
        mBind.chartView.setLineData(list)
    }

    /**
     * The listener is removed before it is added so repeated list loads never register it twice.
     * setExpanded(true) reopens the header, which fires offset callbacks that reset the arc and
     * header style. Refresh and load-more are re-enabled here because showNetError and
     * showFailError turn them off.
     */
    override fun updateAccessControlRecordListView(list: ArrayList<AccessControlRecordListBean>) {
        mBind.appBar.removeOnOffsetChangedListener(onOffsetChangedListener)
        mBind.appBar.addOnOffsetChangedListener(onOffsetChangedListener)
        mBind.appBar.setExpanded(true)
        if(list.isNullOrEmpty()){
             mBind.blankView.showWithMode(com.midarel.common.widgets.BlankLayout.ShowMode.BLANK,0)
        }else{
            mBind.blankView.showWithMode(com.midarel.common.widgets.BlankLayout.ShowMode.GONE,0)
        }
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        accessControlRecordListAdapter.updateAdapterDataList(list)
    }

    /**
     * Appends a page to the adapter without touching the blank view or the header.
     */
    override fun updateAccessControlRecordListMoreView(list: ArrayList<AccessControlRecordListBean>) {
        accessControlRecordListAdapter.addMoreData(list)
    }

    /**
     * Sets up a transparent, non-fitting status bar itself so the status-bar spacer view and the
     * arc can draw under it.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset().fitsSystemWindows(false).transparentStatusBar().init()
        return true
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Posted so that initView runs after the first layout pass and can read measured view
        // heights. Data loading starts only after the listeners that receive its results are
        // wired.
        mBind.root.post {
             initView()
            mPresenter.initData(this)
        }
    }

    private fun initView() {
        filterPopWindow = com.midarel.common.widgets.DefaultTypeFilterPopWindow(mActivity, com.midarel.common.widgets.DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_DEVICE)
                .setOnClickListener(mPresenter)
        mBind.viewTop.post {
            // Makes the spacer as tall as the status bar so the toolbar sits below it. The arc
            // height computation posted later in initView reads this value.
            mBind.viewTop.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        }
        mBind.toolbar.toolbarTitle.text = "通行记录"
        mBind.toolbar.toolbarTitle.setTextColor(R.color.white.toColorInt())
        mBind.toolbar.toolbarBack.setImageResource(R.drawable.arrows_left_white)
        mBind.toolbar.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.blankView.setOnActionClickListener {
             // Retrying from the blank page makes the same requestData(true) call as a
             // pull-to-refresh.
             mPresenter.requestData(true)
        }
        mBind.rvContent.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvContent.adapter = accessControlRecordListAdapter
        (mBind.smartRefreshLayout.refreshHeader as? com.midarel.common.widgets.MidarelRefreshHeader)?.apply {
            setDefaultColor(R.color.white20.toColorInt())
            setAnimColor(R.color.white70.toColorInt())
            setNoAnimColor(R.color.white20.toColorInt())
        }
        mBind.smartRefreshLayout.setOnRefreshListener {
             mPresenter.requestData(true)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
             mPresenter.requestDataMore()
        }
        mBind.llDevice.setOnClickListener {
            mPresenter.doShowDevicePop()
        }
        mBind.llOpenType.setOnClickListener {
            mPresenter.doShowOpenTypePop()
        }
        mBind.llTime.setOnClickListener {
            mPresenter.doShowCalendarPop()
        }
        // Posted so appBar, toolbar and llTab have measured heights. This runs after the viewTop
        // post queued above, so it sees the status-bar height already set.
        mBind.appBar.post {
            // Arc background spans the status bar, toolbar, tab row and app bar
            mBind.arcView.layoutParams.height = mBind.viewTop.layoutParams.height + mBind.toolbar.root.height + mBind.llTab.height + mBind.appBar.height
            // Restores the arc's default state; this is also the first read of defaultArcHeight,
            // which fixes that default from the arc's current arcHeight.
            resetArcViewState()
            mBind.appBar.removeOnOffsetChangedListener(onOffsetChangedListener)
            mBind.appBar.addOnOffsetChangedListener(onOffsetChangedListener)
            mBind.smartRefreshLayout.setOnMultiPurposeListener(object : com.midarel.common.widgets.SimpleMultiPurposeListener() {
                override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                    // The offset grows as the refresh header is dragged down, which stretches the
                    // arc with the pull.
                    updateScrollPullState(offset)
                }
            })
        }
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * One callback ends both kinds of request, because the presenter may be finishing either a
     * refresh or a load-more.
     */
    override fun onRefreshFinished() {
        mBind.smartRefreshLayout.finishLoadMore()
        mBind.smartRefreshLayout.finishRefresh()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * The lazy values are snapshots taken on first access and never updated, so later size changes
     * of the arc do not move these baselines.
     */
    private val defaultArcHeight: Int by lazy { mBind.arcView.arcHeight }
    private val defaultArcViewHeight: Int by lazy { mBind.arcView.height }
    /**
     * Status bar plus action bar height: the shortest visible arc allowed while the header is
     * pushed up.
     */
    private val minArcViewHeight: Int by lazy { StatusBarUtil.getStatusBarHeight(this) + DensityUtil.getDefaultActionbarHeight().toInt() }

    /**
     * Takes the AppBar vertical offset, which is 0 or negative. With defaultArcHeight 60 and
     * offset -40, arcHeight becomes 20; at -100 it clamps to 0. With arc height 400 and min 150,
     * translationY follows the offset down to -250 and stops there, so at least 150 px of the arc
     * stays visible.
     */
    private fun updateScrollPushState(offset: Int) {
        mBind.arcView.arcHeight = max(0, defaultArcHeight + offset)
        mBind.arcView.translationY = max(-(mBind.arcView.height - minArcViewHeight).toFloat(), offset.toFloat())
    }

    /**
     * Called after a filter choice. It resets the arrow to point down, shows the chosen text, and
     * colours the label by two things: the header style and whether a value is selected. Types
     * other than device and open type are ignored.
     */
    override fun setFilterPopupSelectState(type: com.midarel.common.widgets.DefaultTypeFilterPopWindow.PassRecordFilterPopType, content: String, hasTypeSelect: Boolean) {
        when (type) {
            com.midarel.common.widgets.DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_DEVICE -> {
                mBind.tvDevice.text = content
                mBind.ivDevice.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                if (isWhiteBg) {
                    if (hasTypeSelect) {
                        mBind.tvDevice.setTextColor(R.color.c_2b6de5.toColorInt())
                        mBind.ivDevice.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
                    } else {
                        mBind.tvDevice.setTextColor(R.color.c_505359.toColorInt())
                        mBind.ivDevice.drawable.mutate().setTint(R.color.c_505359.toColorInt())
                    }
                } else {
                    if (hasTypeSelect) {
                        mBind.tvDevice.setTextColor(R.color.white.toColorInt())
                        mBind.ivDevice.drawable.mutate().setTint(R.color.white.toColorInt())
                    } else {
                        mBind.tvDevice.setTextColor(R.color.white80.toColorInt())
                        mBind.ivDevice.drawable.mutate().setTint(R.color.white80.toColorInt())
                    }
                }
            }
            com.midarel.common.widgets.DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_OPEN_TYPE -> {
                mBind.tvOpenType.text = content
                mBind.ivOpenType.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                if (isWhiteBg) {
                    if (hasTypeSelect) {
                        mBind.tvOpenType.setTextColor(R.color.c_2b6de5.toColorInt())
                        mBind.ivOpenType.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
                    } else {
                        mBind.tvOpenType.setTextColor(R.color.c_505359.toColorInt())
                        mBind.ivOpenType.drawable.mutate().setTint(R.color.c_505359.toColorInt())
                    }
                } else {
                    if (hasTypeSelect) {
                        mBind.tvOpenType.setTextColor(R.color.white.toColorInt())
                        mBind.ivOpenType.drawable.mutate().setTint(R.color.white.toColorInt())
                    } else {
                        mBind.tvOpenType.setTextColor(R.color.white80.toColorInt())
                        mBind.ivOpenType.drawable.mutate().setTint(R.color.white80.toColorInt())
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun showFilterPopWindow(type: com.midarel.common.widgets.DefaultTypeFilterPopWindow.PassRecordFilterPopType, list: ArrayList<DeviceTypeChoseModel>) {
        // The device list uses the VERTICAL_SIMPLE style; other types use the popup's default
        // style. Both anchor under the filter row.
        if (type == com.midarel.common.widgets.DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_DEVICE) {
            filterPopWindow?.show(mBind.llTab, type, list, com.midarel.common.widgets.DefaultTypeFilterPopWindow.ListStyle.VERTICAL_SIMPLE)
        } else {
            filterPopWindow?.show(mBind.llTab, type, list)
        }

        // While a popup is open, its label shows the up arrow and the highlight colour whether or
        // not a value is selected.
        when (type) {
            com.midarel.common.widgets.DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_DEVICE -> {
                mBind.ivDevice.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                if (isWhiteBg) {
                    mBind.tvDevice.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivDevice.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
                } else {
                    mBind.tvDevice.setTextColor(R.color.white.toColorInt())
                    mBind.ivDevice.drawable.mutate().setTint(R.color.white.toColorInt())
                }
            }
            com.midarel.common.widgets.DefaultTypeFilterPopWindow.PassRecordFilterPopType.TYPE_OPEN_TYPE -> {
                mBind.ivOpenType.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                if (isWhiteBg) {
                    mBind.tvOpenType.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivOpenType.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
                } else {
                    mBind.tvOpenType.setTextColor(R.color.white.toColorInt())
                    mBind.ivOpenType.drawable.mutate().setTint(R.color.white.toColorInt())
                }
            }
            else -> {
            }
        }
    }

    /**
     * The time label has no chosen text to show. It switches between a custom-range caption and
     * the default caption, and the colour follows the same four-way rule as the other filters.
     */
    override fun setCalendarPopSelectState(hasTypeSelect: Boolean) {
        mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_down_gray)
        if (isWhiteBg) {
            if (hasTypeSelect) {
                mBind.tvTime.text = "自定义"
                mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivTime.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
            } else {
                mBind.tvTime.text = "时间"
                mBind.tvTime.setTextColor(R.color.c_505359.toColorInt())
                mBind.ivTime.drawable.mutate().setTint(R.color.c_505359.toColorInt())
            }
        } else {
            if (hasTypeSelect) {
                mBind.tvTime.text = "自定义"
                mBind.tvTime.setTextColor(R.color.white.toColorInt())
                mBind.ivTime.drawable.mutate().setTint(R.color.white.toColorInt())
            } else {
                mBind.tvTime.text = "时间"
                mBind.tvTime.setTextColor(R.color.white80.toColorInt())
                mBind.ivTime.drawable.mutate().setTint(R.color.white80.toColorInt())
            }
        }
    }

    override fun dismissCalendarPop() {
        calendarPopWindow?.dismiss()
    }

    override fun dismissFilterPop() {
        filterPopWindow?.dismiss()
    }

    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        // Stays null if mActivity is null, and then every later ?. call, including show, is
        // skipped.
        calendarPopWindow = mActivity?.let {
            com.midarel.common.widgets.CalendarPopWindow(it)
                    .setCalendarViewChoseRange(0, null)
        }
        // Dismiss, reset and confirm are all forwarded to the presenter, which owns the selected
        // range.
        calendarPopWindow?.setOnPopEventListener(object : com.midarel.common.widgets.CalendarPopWindow.OnPopEventListener {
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
        // Opened with the given start and end times, anchored under the filter row, then the time
        // label is given the open-popup highlight.
        calendarPopWindow?.show(mBind.llTab, startTime, endTime)
        mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_up_blue)
        if (isWhiteBg) {
            mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivTime.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
        } else {
            mBind.tvTime.setTextColor(R.color.white.toColorInt())
            mBind.ivTime.drawable.mutate().setTint(R.color.white.toColorInt())
        }
    }

    /**
     * Stores the header style first so that later popup-state calls use the same palette. It
     * recolours all three labels but leaves their text and arrow icons unchanged.
     */
    override fun setConditionViewState(isWhiteBg: Boolean, isDeviceSelected: Boolean, isOpenTypeSelected: Boolean, isTimeSelected: Boolean) {
        this.isWhiteBg = isWhiteBg
        if (isWhiteBg) {
            if (isDeviceSelected) {
                mBind.tvDevice.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivDevice.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
            } else {
                mBind.tvDevice.setTextColor(R.color.c_505359.toColorInt())
                mBind.ivDevice.drawable.mutate().setTint(R.color.c_505359.toColorInt())
            }

            if (isOpenTypeSelected) {
                mBind.tvOpenType.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivOpenType.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
            } else {
                mBind.tvOpenType.setTextColor(R.color.c_505359.toColorInt())
                mBind.ivOpenType.drawable.mutate().setTint(R.color.c_505359.toColorInt())
            }
            if (isTimeSelected) {
                mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivTime.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
            } else {
                mBind.tvTime.setTextColor(R.color.c_505359.toColorInt())
                mBind.ivTime.drawable.mutate().setTint(R.color.c_505359.toColorInt())
            }
        } else {
            if (isDeviceSelected) {
                mBind.tvDevice.setTextColor(R.color.white.toColorInt())
                mBind.ivDevice.drawable.mutate().setTint(R.color.white.toColorInt())
            } else {
                mBind.tvDevice.setTextColor(R.color.white80.toColorInt())
                mBind.ivDevice.drawable.mutate().setTint(R.color.white80.toColorInt())
            }
            if (isOpenTypeSelected) {
                mBind.tvOpenType.setTextColor(R.color.white.toColorInt())
                mBind.ivOpenType.drawable.mutate().setTint(R.color.white.toColorInt())
            } else {
                mBind.tvOpenType.setTextColor(R.color.white80.toColorInt())
                mBind.ivOpenType.drawable.mutate().setTint(R.color.white80.toColorInt())
            }

            if (isTimeSelected) {
                mBind.tvTime.setTextColor(R.color.white.toColorInt())
                mBind.ivTime.drawable.mutate().setTint(R.color.white.toColorInt())
            } else {
                mBind.tvTime.setTextColor(R.color.white80.toColorInt())
                mBind.ivTime.drawable.mutate().setTint(R.color.white80.toColorInt())
            }
        }
    }

    /**
     * AppBarLayout reports 0 when the header is fully expanded and down to -totalScrollRange when
     * it is collapsed, so the guard passes in practice and the arc follows every scroll step. The
     * style branch runs on every callback, so these calls repeat each frame. With totalScrollRange
     * 300, -300 gives the white style and -299 the transparent one. If the range is 0, offset 0
     * always takes the white branch.
     */
    private val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (verticalOffset <= 0) {
            updateScrollPushState(verticalOffset)
        }
        val offset = abs(verticalOffset)
        if (offset >= appBarLayout.totalScrollRange) {
            // Reports the collapse state to the presenter so it can update the filter label
            // colours for the white background.
            mPresenter.checkConditionState(true)
            mBind.toolbar.toolbarTitle.setTextColor(R.color.c_0d1014.toColorInt())
            mBind.toolbar.toolbarBack.setImageResource(R.drawable.arrows_left)
            mBind.toolbar.root.setBackgroundColor(R.color.white.toColorInt())
            mBind.llTab.setBackgroundColor(R.color.white.toColorInt())
            mBind.viewTop.setBackgroundColor(R.color.white.toColorInt())
            // Dark status bar icons are needed once the header behind them turns white.
            immersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(true).transparentStatusBar().init()
        } else {
            mPresenter.checkConditionState(false)
            mBind.toolbar.toolbarTitle.setTextColor(R.color.white.toColorInt())
            mBind.toolbar.toolbarBack.setImageResource(R.drawable.arrows_left_white)
            mBind.toolbar.root.setBackgroundColor(R.color.transparent.toColorInt())
            mBind.llTab.setBackgroundColor(R.color.transparent.toColorInt())
            mBind.viewTop.setBackgroundColor(R.color.transparent.toColorInt())
            immersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(false).transparentStatusBar().init()
        }
    }

    /**
     * Reassigning layoutParams makes the arc relayout at its default height plus the pull
     * distance; offset 0 returns it to defaultArcViewHeight. That baseline is taken from the arc's
     * measured height on the first call.
     */
    fun updateScrollPullState(offset: Int) {
        mBind.arcView.layoutParams = mBind.arcView.layoutParams
                .apply { height = defaultArcViewHeight + offset }
    }

    /**
     * Undoes updateScrollPushState by restoring the default arc height and removing the
     * translation.
     */
    fun resetArcViewState() {
        mBind.arcView.arcHeight = defaultArcHeight
        mBind.arcView.translationY = 0f
    }

    /**
     * Refresh and load-more gestures are disabled while the error page shows, so the only retry is
     * the blank view's action button; the next list update turns them back on.
     */
    override fun showNetError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankView.showWithMode(com.midarel.common.widgets.BlankLayout.ShowMode.NET_ERROR,0)
    }

    /**
     * Same handling as showNetError, but the blank view shows its general failure mode.
     */
    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankView.showWithMode(com.midarel.common.widgets.BlankLayout.ShowMode.FAIL,0)
    }
}
