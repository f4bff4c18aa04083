/*
 * Runs the hidden-danger screen: a collapsible app bar with summary counts, a two-column grid of
 * per-type counts, three status tabs, and a paged list with a filter popup. It acts as the view
 * for HiddenDangerMainActivityPresenter. onCreateInit wires every listener and adapter, then
 * starts the presenter, which pushes results back through updateData, updateTopCountAdapter,
 * setDangerTopStatistics and the error methods. Refresh, load-more, tab, filter, add and
 * item-click events go to the presenter, as do popup callbacks received through
 * OnDeviceFilterPopUtilsClickListener. Two refresh layouts split the work: srlFresh only pulls to
 * refresh, while srlFreshBottom only loads more pages.
 */
package com.midarel.lingsi.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseHolder
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.HiddenDangerListBean
import com.midarel.common.server.bean.HiddenDangerTypeCountBean
import com.midarel.common.utils.DividerItemDecoration
import com.midarel.common.utils.StringUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.HiddenDangerHomeAdapter
import com.midarel.lingsi.databinding.ActivityHiddenDangerMainBinding
import com.midarel.lingsi.databinding.ItemWarnTopConutBinding
import com.midarel.lingsi.ui.imainviews.IHiddenDangerMainActivityView
import com.midarel.lingsi.ui.presenter.HiddenDangerMainActivityPresenter
import com.midarel.lingsi.widget.DeviceFilterPopUtils

class HiddenDangerMainActivity : BaseActivity<IHiddenDangerMainActivityView,
        HiddenDangerMainActivityPresenter,
        ActivityHiddenDangerMainBinding>(),
        IHiddenDangerMainActivityView,
        DeviceFilterPopUtils.OnDeviceFilterPopUtilsClickListener {
    /**
     * Grid adapter for the per-type counts, filled by updateTopCountAdapter. Each cell shows
     * statItem as its label and statValue formatted by StringUtils.getCountStringValue, drawn in
     * the application-wide typeface.
     */
    private val countAdapter by lazy {
        @SuppressLint("SetTextI18n")
        object : BaseAdapter<HiddenDangerTypeCountBean, ItemWarnTopConutBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): ItemWarnTopConutBinding {
                return ItemWarnTopConutBinding.inflate(inflater, parent, attachToRoot)
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<ItemWarnTopConutBinding>,
                position: Int,
                mData: List<HiddenDangerTypeCountBean>
            ) {
                // position comes from the base adapter and indexes straight into mData with no
                // bounds check of its own.
                val bean = mData[position]
                holder.mBind.tvName.text = bean.statItem
                holder.mBind.tvValue.typeface = BaseApplication.getInstance().typeface
                holder.mBind.tvValue.text =
                    StringUtils.getCountStringValue(bean.statValue)
            }
        }
    }
    /**
     * Adapter for the main hidden-danger list in rvContent. A tapped item's bean is handed to the
     * presenter to open its detail.
     */
    private val mAdapter: HiddenDangerHomeAdapter by lazy {
        HiddenDangerHomeAdapter()
    }

    /**
     * Created lazily, but initView registers this activity as its listener, so it is built during
     * setup rather than on first show.
     */
    private val mSelectTypePopUtils: DeviceFilterPopUtils by lazy {
        DeviceFilterPopUtils(mActivity)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Both supertypes supply this member, so Kotlin requires an explicit override; it picks the
     * interface's default implementation, as do the other super<IHiddenDangerMainActivityView>
     * calls below.
     */
    override fun toastLong(s: String?) {
        super<IHiddenDangerMainActivityView>.toastLong(s)
    }

    override fun toastShort(s: String?) {
        super<IHiddenDangerMainActivityView>.toastShort(s)
    }

    override fun initViewBinding(): ActivityHiddenDangerMainBinding {
        return ActivityHiddenDangerMainBinding.inflate(layoutInflater)
    }

    /**
     * initView runs first so adapters and listeners are attached before the presenter starts
     * loading and calling back into this view.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(mActivity)
    }

    override fun createPresenter(): HiddenDangerMainActivityPresenter {
        return HiddenDangerMainActivityPresenter()
    }

    private fun initView() {
        mBind.tvExitSmall.setOnClickListener { mActivity.finish() }
        mBind.tvExitLarge.setOnClickListener { mActivity.finish() }
        // Pull-to-refresh passes false to requestAllData, while the blank-page action button
        // passes true.
        mBind.srlFresh.setOnRefreshListener {
            mPresenter.requestAllData(false)
        }
        // Load more on the bottom layout stays off until updateData receives a non-empty list, and
        // the bottom layout never pulls to refresh.
        mBind.srlFresh.setEnableLoadMore(false)
        mBind.srlFreshBottom.setEnableLoadMore(false)
        mBind.srlFreshBottom.setEnableRefresh(false)
        mBind.srlFreshBottom.setOnLoadMoreListener {
            mPresenter.loadMore()
        }
        mBind.blankLayout.setRelationView(mBind.rvContent)
        mBind.blankLayout.setOnActionClickListener { mPresenter.requestAllData(true) }
        mBind.rvContent.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, t ->
            mPresenter.goHiddenDangerDetail(t)
        }
        mBind.ivHiddenDangerAdd.setOnClickListener {
            mPresenter.addNewHiddenDanger()
        }
        // Two-column grid; dividers in both orientations with thickness 1 draw the lines between
        // cells in both directions.
        val manager = GridLayoutManager(mActivity, 2)
        mBind.rvHiddenDangerContent.layoutManager = manager
        mBind.rvHiddenDangerContent.adapter = countAdapter
        val dividerVerticalItemDecoration = DividerItemDecoration(
            RecyclerView.VERTICAL,
            R.color.f7f8fa.toColorInt(), 1
        )
        val dividerHorItemDecoration = DividerItemDecoration(
            RecyclerView.HORIZONTAL,
            R.color.f7f8fa.toColorInt(), 1
        )
        mBind.rvHiddenDangerContent.addItemDecoration(dividerVerticalItemDecoration)
        mBind.rvHiddenDangerContent.addItemDecoration(dividerHorItemDecoration)
        // The up arrow hides the statistics block and reveals the down arrow. The down arrow
        // restores the block and becomes INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        mBind.ivHiddenDangerArrowUp.setOnClickListener {
            mBind.rlHiddenDanger.visibility = View.GONE
            mBind.ivHiddenDangerArrowDown.visibility = View.VISIBLE
        }
        mBind.ivHiddenDangerArrowDown.setOnClickListener {
            mBind.rlHiddenDanger.visibility = View.VISIBLE
            mBind.ivHiddenDangerArrowDown.visibility = View.INVISIBLE
        }
        // The show-or-hide decision is left to the presenter, which receives whether the popup is
        // already open.
        mBind.ivHiddenDangerFilter.setOnClickListener {
            mPresenter.doShowDangerListFilterPop(mSelectTypePopUtils.isShowing())
        }
        // Routes the popup's save, dismiss and reset events back into this activity.
        mSelectTypePopUtils.setOnClickListener(this)
        // Show the large header while less than half of the app bar is collapsed
        mBind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val verticalOffsetAbs = Math.abs(verticalOffset)
            // Example: with totalScrollRange 300 the threshold is 150. An offset of -120 gives
            // 120, which is within 150, so the large header shows. An offset of -200 gives 200, so
            // the small header shows.
            val collapsedScrollRange = appBarLayout.totalScrollRange / 2
            if (verticalOffsetAbs <= collapsedScrollRange) {
                mBind.rlLarge.visibility = View.VISIBLE
                mBind.rlSmall.visibility = View.GONE
            } else {
                mBind.rlSmall.visibility = View.VISIBLE
                mBind.rlLarge.visibility = View.GONE
            }
        })
        initTypeface()
        initIndicator()
    }

    /**
     * Lets the popup release its own resources once the activity is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSelectTypePopUtils.onDestroy()
    }

    /**
     * The three tabs behave as a radio group. The selected tab is disabled and drawn at 18dp in
     * the dark colour, so tapping it again sends nothing; the other two are enabled and drawn at
     * 15dp in grey. This first call sets only the enabled flags, with Confirm selected; the
     * starting text sizes and colours come from the layout.
     */
    private fun initIndicator() {
        mBind.tvConfirm.isClickable = false
        mBind.tvConfirm.isEnabled = false
        mBind.tvConfirm.setOnClickListener {
            mBind.tvConfirm.isClickable = false
            mBind.tvConfirm.isEnabled = false
            mBind.tvPending.isClickable = true
            mBind.tvPending.isEnabled = true
            mBind.tvProcessed.isClickable = true
            mBind.tvProcessed.isEnabled = true
            mBind.tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
            mBind.tvConfirm.setTextColor(R.color.c_0d1014.toColorInt())
            mBind.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvPending.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvProcessed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvProcessed.setTextColor(R.color.c_b4b8bf.toColorInt())
            // The presenter is told of the switch only after the tab styles are updated.
            mPresenter.doConfirmDanger()
        }
        mBind.tvPending.isClickable = true
        mBind.tvPending.isEnabled = true
        mBind.tvPending.setOnClickListener {
            mBind.tvPending.isClickable = false
            mBind.tvPending.isEnabled = false
            mBind.tvProcessed.isClickable = true
            mBind.tvProcessed.isEnabled = true
            mBind.tvConfirm.isClickable = true
            mBind.tvConfirm.isEnabled = true
            mBind.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
            mBind.tvPending.setTextColor(R.color.c_0d1014.toColorInt())
            mBind.tvProcessed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvProcessed.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvConfirm.setTextColor(R.color.c_b4b8bf.toColorInt())
            mPresenter.doPendingDanger()
        }
        mBind.tvProcessed.isClickable = true
        mBind.tvProcessed.isEnabled = true
        mBind.tvProcessed.setOnClickListener {
            mBind.tvProcessed.isClickable = false
            mBind.tvProcessed.isEnabled = false
            mBind.tvPending.isClickable = true
            mBind.tvPending.isEnabled = true
            mBind.tvConfirm.isClickable = true
            mBind.tvConfirm.isEnabled = true
            mBind.tvProcessed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
            mBind.tvProcessed.setTextColor(R.color.c_0d1014.toColorInt())
            mBind.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvPending.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            mBind.tvConfirm.setTextColor(R.color.c_b4b8bf.toColorInt())
            mPresenter.doProcessedDanger()
        }
    }

    /**
     * Applies the application-wide typeface to the six summary counters filled by
     * setDangerTopStatistics.
     */
    private fun initTypeface() {
        mBind.tvHiddenDangerTotalCount.typeface = BaseApplication.getInstance().typeface
        mBind.tvHiddenDangerConfirmCount.typeface = BaseApplication.getInstance().typeface
        mBind.tvHiddenDangerUndonePending.typeface = BaseApplication.getInstance().typeface
        mBind.tvWarningProcessedCount.typeface = BaseApplication.getInstance().typeface
        mBind.tvRealHiddenDanger.typeface = BaseApplication.getInstance().typeface
        mBind.tvHiddenDangerUseless.typeface = BaseApplication.getInstance().typeface
    }


    /**
     * Status bar uses the page background colour with dark icons, and fitsSystemWindows keeps the
     * content below it.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset().fitsSystemWindows(true, R.color.f7f8fa)
            .statusBarColor(R.color.f7f8fa)
            .statusBarDarkFont(true)
            .init()
        return true
    }

    /**
     * Pull-to-refresh is turned back on here because showNetError and showFailError turn it off.
     * An empty list shows the blank page and stops load more without passing anything to the
     * adapter; a non-empty list hides the blank page and enables load more.
     */
    override fun updateData(data: List<HiddenDangerListBean>) {
        mBind.srlFresh.setEnableRefresh(true)
        if (data.isEmpty()) {
            mBind.srlFreshBottom.setEnableLoadMore(false)
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 1)
        } else {
            mBind.srlFreshBottom.setEnableLoadMore(true)
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
            mAdapter.updateAdapterDataList(data)
        }
    }

    /**
     * Finishes both indicators on both layouts, so one call ends whichever gesture started the
     * request.
     */
    override fun recycleViewRefreshComplete() {
        mBind.srlFresh.finishRefresh()
        mBind.srlFresh.finishLoadMore()
        mBind.srlFreshBottom.finishRefresh()
        mBind.srlFreshBottom.finishLoadMore()
    }

    /**
     * Both gestures are turned off, which leaves the blank layout's action button as the way to
     * retry. showFailError below does the same with the FAIL mode.
     */
    override fun showNetError() {
        mBind.srlFresh.setEnableRefresh(false)
        mBind.srlFreshBottom.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
    }

    override fun showOtherStatus() {
        super<IHiddenDangerMainActivityView>.showOtherStatus()
    }

    override fun showPageNormal() {
        super<IHiddenDangerMainActivityView>.showPageNormal()
    }

    override fun showProgressDialogWithMsg(s: String?) {
        super<IHiddenDangerMainActivityView>.showProgressDialogWithMsg(s)
    }

    override fun showFailError() {
        mBind.srlFresh.setEnableRefresh(false)
        mBind.srlFreshBottom.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 1)
    }

    override fun updateTopCountAdapter(data: List<HiddenDangerTypeCountBean>) {
        countAdapter.updateAdapterDataList(data)
    }

    /**
     * The guard stops a repeated request from reopening a popup that is already open.
     */
    override fun showDangerListFilterPopup(data: ArrayList<DeviceTypeChoseModel>) {
        if (!mSelectTypePopUtils.isShowing()) {
            mSelectTypePopUtils.show(data)
        }
    }

    override fun dismissDangerListFilterPop() {
        mSelectTypePopUtils.dismissDeviceFilterPopUtils()
    }

    /**
     * The popup's selection, dismissal and reset are forwarded unchanged; the presenter keeps the
     * filter state.
     */
    override fun onSave(list: List<DeviceTypeChoseModel>) {
        mPresenter.onSaveDeviceListFilterPop(list)
    }

    override fun onDismiss() {
        mPresenter.onDeviceListFilterPopDismiss()
    }

    override fun onReset() {
        mPresenter.onResetDeviceListFilterPop()
    }

    /**
     * The filter icon is tinted blue while any type is selected and black otherwise. mutate keeps
     * the tint from spreading to other users of the same drawable.
     */
    override fun setDangerListFilterPopupSelectState(hasTypeSelect: Boolean) {
        mBind.ivHiddenDangerFilter?.drawable?.mutate()?.setTint(
            if (hasTypeSelect) {
                R.color.c_2b6de5.toColorInt()
            } else {
                R.color.black.toColorInt()
            }
        )
    }

    /**
     * The six values arrive as ready-made strings and are set in the order of their parameters; no
     * formatting happens here.
     */
    override fun setDangerTopStatistics(
        dangerTotal: String,
        dangerConfirm: String,
        processing: String,
        processed: String,
        real: String,
        useless: String
    ) {
        mBind.tvHiddenDangerTotalCount.text = dangerTotal
        mBind.tvHiddenDangerConfirmCount.text = dangerConfirm
        mBind.tvHiddenDangerUndonePending.text = processing
        mBind.tvWarningProcessedCount.text = processed
        mBind.tvRealHiddenDanger.text = real
        mBind.tvHiddenDangerUseless.text = useless
    }

    /**
     * Returns the tabs to the initial Confirm selection, with the same styles as tapping Confirm,
     * but calls no presenter method, so the presenter can reset the tabs without starting a load.
     */
    override fun setOriginIndicator() {
        mBind.tvConfirm.isClickable = false
        mBind.tvConfirm.isEnabled = false
        mBind.tvPending.isClickable = true
        mBind.tvPending.isEnabled = true
        mBind.tvProcessed.isClickable = true
        mBind.tvProcessed.isEnabled = true
        mBind.tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
        mBind.tvConfirm.setTextColor(R.color.c_0d1014.toColorInt())
        mBind.tvPending.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
        mBind.tvPending.setTextColor(R.color.c_b4b8bf.toColorInt())
        mBind.tvProcessed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
        mBind.tvProcessed.setTextColor(R.color.c_b4b8bf.toColorInt())
    }

}
