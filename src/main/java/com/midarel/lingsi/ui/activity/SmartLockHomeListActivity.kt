/*
 * Shows a list of smart locks under a collapsing header with an arc-shaped background, passing
 * user actions (open a lock, item menu, record/approval/visitor shortcuts, refresh, load more) to
 * a presenter. The presenter pushes results back through the view interface methods, which fill
 * the counts, the list or the blank/error state. Setup waits until the root view has been laid
 * out, then the presenter loads data. Two refresh layouts split the work: the top one only pulls
 * to refresh and its header drag stretches the arc view, and the bottom one only loads more. App
 * bar scrolling shrinks and moves the arc and switches the toolbar between a transparent and a
 * white theme.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseHolder
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.server.bean.SmartLockListBean
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.common.widgets.MidarelRefreshHeader
import com.midarel.common.widgets.SimpleMultiPurposeListener
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivitySmartLockListBinding
import com.midarel.lingsi.databinding.ItemAdapterSmartLockHomeListBinding
import com.midarel.lingsi.ui.imainviews.ISmartLockListActivityView
import com.midarel.lingsi.ui.presenter.SmartLockListActivityPresenter

class SmartLockHomeListActivity : BaseActivity<ISmartLockListActivityView, SmartLockListActivityPresenter, ActivitySmartLockListBinding>(),
    ISmartLockListActivityView {
    /**
     * Built lazily on first use. Each row shows the lock name and a "network | always-open" line
     * from two lookup maps, tapping the lock icon asks the presenter to open that lock, and
     * tapping the row asks it for the operation popup with the row position.
     */
    private val mAdapter: BaseAdapter<SmartLockListBean, ItemAdapterSmartLockHomeListBinding> by lazy {
        object : BaseAdapter<SmartLockListBean, ItemAdapterSmartLockHomeListBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): ItemAdapterSmartLockHomeListBinding {
                return ItemAdapterSmartLockHomeListBinding.inflate(inflater, parent, attachToRoot)
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<ItemAdapterSmartLockHomeListBinding>,
                position: Int,
                mData: List<SmartLockListBean>
            ) {

                val itemData = mData[position]
                // A null networkStatus, or a status with no entry in the map, shows "-".
                val networkStatusText = itemData.networkStatus?.let { ConfigConstants.smartLockListItemNetworkStatus[it] } ?: "-"
                val alwaysOpening = itemData.isAlwaysOpening
                // isAlwaysOpening is used as the map key as it is, and a missing entry also falls
                // back to "-".
                val alwaysOpeningText = ConfigConstants.smartLockListItemIsAlwaysOpening[alwaysOpening] ?: "-"
                holder.mBind.tvDesc.text = "$networkStatusText | $alwaysOpeningText"
                // The listener is set again on every bind so that a recycled holder opens the lock
                // of its current row, not the earlier one.
                holder.mBind.ivLock.setOnClickListener {
                    mPresenter.doOpenLock(itemData)
                }
                holder.mBind.tvTitle.text = itemData.name
            }
        }.setOnItemClickListener { position, smartLockListBean ->
            mPresenter.showOperationPop(position, smartLockListBean)
        }

    }

    override fun initViewBinding(): ActivitySmartLockListBinding {
        return ActivitySmartLockListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SmartLockListActivityPresenter {
        return SmartLockListActivityPresenter()
    }

    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset().fitsSystemWindows(false).transparentStatusBar().init()
        return true
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Posting runs after the first layout pass, so the lazy arc sizes read in initView capture
        // measured values rather than zero.
        mBind.root.post {
            initView()
            mPresenter.initData(this)
        }
    }

    /**
     * These lazy values are frozen at first read, which is in resetArcViewState, and serve as the
     * expanded baseline for the scroll and pull handlers.
     */
    private val defaultArcHeight by lazy { mBind.arcView.arcHeight }
    private val defaultArcViewHeight by lazy { mBind.arcView.height }
    /**
     * Status bar height plus action bar height is the smallest height the arc may keep visible
     * when collapsed.
     */
    private val minArcViewHeight by lazy { StatusBarUtil.getStatusBarHeight(this) + DensityUtil.defaultActionbarHeight.toInt() }
    /**
     * Tracks the current toolbar theme so colors and the status bar are restyled only when the
     * theme actually flips.
     */
    private var isWhite = false

    private fun initView() {
        mBind.viewTop.post {
            mBind.viewTop.visible()
            // The status bar is transparent, so this view is sized to it to fill the space behind
            // it.
            mBind.viewTop.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        }
        mBind.blankView.setRelationView(mBind.rvContent)
        mBind.blankView.bgColor = Color.TRANSPARENT
        // Retrying from the blank view shows the progress dialog, unlike the pull and load-more
        // requests.
        mBind.blankView.setOnActionClickListener { mPresenter.request(false, true) }
        mBind.rvContent.layoutManager = SLinearLayoutManager(mActivity)
        mBind.rvContent.adapter = mAdapter
        (mBind.srlFresh.refreshHeader as? MidarelRefreshHeader)?.let {
            it.setDefaultColor(R.color.white20.toColorInt())
            it.setAnimColor(R.color.white70.toColorInt())
            it.setNoAnimColor(R.color.white20.toColorInt())
        }
        mBind.srlFresh.setOnRefreshListener {
            mPresenter.request(isLoadMore = false, needShowProgress = false)
        }
        // Load more stays off here and is only turned on by updateAdapterData when a non-empty
        // list arrives.
        mBind.srlFresh.setEnableLoadMore(false)
        mBind.srlFreshBottom.setEnableLoadMore(false)
        mBind.srlFreshBottom.setEnableRefresh(false)
        mBind.srlFreshBottom.setOnLoadMoreListener {
            mPresenter.request(isLoadMore = true, needShowProgress = false)
        }
        //初始化
        resetArcViewState()
        //滚动状态监听
        val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset <= 0) {
                // The app bar gives 0 when fully expanded and more negative values as it
                // collapses, so only those offsets reach the push handler.
                updateScrollPushState(verticalOffset)
            }
        }
        mBind.appBar.removeOnOffsetChangedListener(offsetChangedListener)
        mBind.appBar.addOnOffsetChangedListener(offsetChangedListener)
        //下拉状态监听
        mBind.srlFresh.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int,
            ) {
                // offset is how far the refresh header is dragged, and the arc view grows by that
                // amount.
                updateScrollPullState(offset)
            }
        })
        mBind.tvExit.setOnClickListener {
            mActivity.finish()
        }
        mBind.llPassRecord.setOnClickListener {
            mPresenter.goPassRecord()
        }
        mBind.llApproval.setOnClickListener {
            mPresenter.goApproval()
        }

        mBind.llVisitor.setOnClickListener {
            mPresenter.goVisitor()
        }
        mBind.tvCount1.typeface = BaseApplication.getInstance().typeface
        mBind.tvCount2.typeface = BaseApplication.getInstance().typeface
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Both layouts are finished whichever one started the request, so neither spinner is left
     * running.
     */
    override fun onRefreshLoadComplete() {
        mBind.srlFresh.finishRefresh()
        mBind.srlFresh.finishLoadMore()
        mBind.srlFreshBottom.finishRefresh()
        mBind.srlFreshBottom.finishLoadMore()
    }


    override fun showNetError() {
        // Refresh and load more stay disabled until updateAdapterData runs again and turns refresh
        // back on.
        mBind.srlFresh.setEnableRefresh(false)
        mBind.srlFreshBottom.setEnableLoadMore(false)
        mBind.blankView.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
    }

    override fun showFailError() {
        mBind.srlFresh.setEnableRefresh(false)
        mBind.srlFreshBottom.setEnableLoadMore(false)
        mBind.blankView.showWithMode(BlankLayout.ShowMode.FAIL, 1)
    }

    override fun setAccessLogInfo(personSum: String, timesSum: String) {
        // tvCount1 gets the times total and tvCount2 the person total.
        mBind.tvCount1.text = timesSum
        mBind.tvCount2.text = personSum
    }

    override fun setAccessVerifyCount(text: String) {
        mBind.tvApproval.text = text
    }

    override fun updateAdapterData(list: MutableList<SmartLockListBean>) {
        mBind.srlFresh.setEnableRefresh(true)
        // On an empty list the adapter is not given the list and only the blank state is shown.
        if (list.isEmpty()) {
            mBind.srlFreshBottom.setEnableLoadMore(false)
            mBind.blankView.showWithMode(BlankLayout.ShowMode.BLANK, 1)
        } else {
            mBind.srlFreshBottom.setEnableLoadMore(true)
            mBind.blankView.showWithMode(BlankLayout.ShowMode.GONE, 1)
            mAdapter.updateAdapterDataList(list)
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * 松手推上去的效果
     */
    private fun updateScrollPushState(verticalOffset: Int) {
        // The arc flattens as the bar collapses, e.g. default 60 with offset -20 gives 40, and
        // offset -100 is held at 0.
        mBind.arcView.arcHeight = 0.coerceAtLeast(defaultArcHeight + verticalOffset)
        // Negative distance the arc can move before only the minimum height remains, e.g. height
        // 300 and minimum 150 give -150.
        val translationY = -(mBind.arcView.height - minArcViewHeight)
        // With that -150 threshold, an offset of -150 or lower turns the toolbar white and an
        // offset above it turns it back to transparent.
        if (translationY >= verticalOffset) {
            if (!isWhite) {
                mBind.toolbar.setBackgroundColor(R.color.white.toColorInt())
                mBind.viewTop.setBackgroundColor(R.color.white.toColorInt())
                mBind.tvTitle.setTextColor(R.color.c_0d1014.toColorInt())
                mBind.tvExit.setTextColor(R.color.c_1f2126.toColorInt())
                mBind.tvExit.setBackgroundResource(R.drawable.corner_14_shape_bg)
                immersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(true)
                    .transparentStatusBar().init()
                isWhite = true
            }
        } else {
            if (isWhite) {
                mBind.tvTitle.setTextColor(R.color.white.toColorInt())
                mBind.tvExit.setTextColor(R.color.white.toColorInt())
                mBind.tvExit.setBackgroundResource(R.drawable.corner_white_24_shape_bg)
                mBind.toolbar.setBackgroundColor(R.color.transparent.toColorInt())
                mBind.viewTop.setBackgroundColor(R.color.transparent.toColorInt())
                immersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(false)
                    .transparentStatusBar().init()
                isWhite = false
            }
        }
        // The arc follows the scroll until the threshold, then stays there: offset -50 gives -50
        // and offset -200 gives -150.
        mBind.arcView.translationY = translationY.toFloat().coerceAtLeast(verticalOffset.toFloat())
    }

    /**
     * 下拉状态
     */
    fun updateScrollPullState(offset: Int) {
        mBind.arcView.layoutParams.apply {
            // Height is the baseline plus the drag, e.g. 300 + 80 = 380, and the params are
            // assigned back so the new height is laid out.
            height = defaultArcViewHeight + offset
            mBind.arcView.layoutParams = this
        }
    }


    /**
     * Puts arc height, view height and translation back to the captured baselines and is called
     * during initView before any listener is registered.
     */
    fun resetArcViewState() {
        mBind.arcView.arcHeight = defaultArcHeight
        mBind.arcView.layoutParams.apply {
            height = defaultArcViewHeight
            mBind.arcView.layoutParams = this
        }
        mBind.arcView.translationY = 0f
    }
}
