/*
 * Runs the alarm list screen as the view side of its presenter. It wires a vertical alarm list, a
 * two-column count grid, two refresh layouts, the filter bar and a collapsing app bar, and sends
 * every user action to the presenter. The presenter answers through the interface methods below:
 * it fills both adapters, switches the blank layout between content and error modes, updates
 * filter labels and fills the top statistics. Refresh and load-more are turned on only when data
 * arrives and turned off on errors. initData must run initView first, because the presenter's
 * callbacks use the bound views and adapters that initView sets up.
 */
package com.midarel.lingsi.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseFragment
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.server.bean.AlarmTypeCountBean
import com.midarel.common.utils.AppAnimationUtils
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.DividerItemDecoration
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.visibleOrInvisible
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.WarnMultiTypeAdapter
import com.midarel.lingsi.adapter.WarnTopCountAdapter
import com.midarel.lingsi.databinding.FragmentWarnBinding
import com.midarel.lingsi.ui.activity.MainActivity
import com.midarel.lingsi.ui.imainviews.IWarnFragmentView
import com.midarel.lingsi.ui.presenter.WarnFragmentPresenter

class WarnFragment : BaseFragment<IWarnFragmentView, WarnFragmentPresenter, FragmentWarnBinding>(),
        IWarnFragmentView {

    /**
     * Both adapters are created lazily on first use in initView, and every later update from the
     * presenter goes to these same instances.
     */
    private val mAdapter by lazy { WarnMultiTypeAdapter() }
    private val countAdapter by lazy { WarnTopCountAdapter() }

    /**
     * Starts true because a new list is at the top. It changes only on scroll-state changes, so it
     * reflects the position when scrolling last started or settled, not every frame.
     */
    private var firstItemVisible = true


    override fun createPresenter(): WarnFragmentPresenter = WarnFragmentPresenter()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentWarnBinding = FragmentWarnBinding.inflate(inflater,container,attachToRoot)

    override fun initData(activity: AppCompatActivity) {
        initView()
        mPresenter.initData(activity)
    }

    private fun initView() {
        activity?.let {
            // The top spacer is sized to the status bar because onFragmentStart makes the status
            // bar transparent, so content would otherwise sit under it.
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(it)
            mBind.viewTop.visible()
            mBind.viewTop.layoutParams.height = statusBarHeight
        }
        // Pull-to-refresh reloads without the loading dialog, since the refresh header already
        // shows progress.
        mBind.srlFresh.setOnRefreshListener {
            mPresenter.requestAllData(needShowLoading = false)
        }
        // The two layouts split the roles: srlFresh only refreshes and srlFreshBottom only loads
        // more. Load-more stays off until updateData or addNewAlarmDataNow turns it on.
        mBind.srlFresh.setEnableLoadMore(false)
        mBind.srlFreshBottom.setEnableLoadMore(false)
        mBind.srlFreshBottom.setEnableRefresh(false)
        mBind.srlFreshBottom.setOnLoadMoreListener {
            mPresenter.loadMore()
        }
        // The blank layout covers rvContent. Its action button is the retry path after an error,
        // and it reloads with the dialog shown.
        mBind.blankLayout.setRelationView(mBind.rvContent)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestAllData(needShowLoading = true)
        }
        mBind.rvContent.layoutManager = LinearLayoutManager(activity)
        mBind.rvContent.adapter = mAdapter
        // Turning off change animations stops in-place item updates from cross-fading.
        if (mBind.rvContent.itemAnimator is DefaultItemAnimator) {
            (mBind.rvContent.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        mBind.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // findFirstVisibleItemPosition returns -1 when nothing is visible, so `<= 0`
                    // also counts an empty list as being at the top.
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    //0 代表滚动在最顶层
                    firstItemVisible = firstVisibleItemPosition <= 0
                }
            }
        })
        mAdapter.setOnItemClickListener { _, t -> mPresenter.goAlarmDetail(t) }
        val gridLayoutManager = GridLayoutManager(context, 2)

        if (mBind.rvWarnCountContent.itemAnimator is DefaultItemAnimator) {
            (mBind.rvWarnCountContent.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        mBind.rvWarnCountContent.layoutManager = gridLayoutManager
        mBind.rvWarnCountContent.adapter = countAdapter
         val itemDecorationV = DividerItemDecoration(1, toColorInt(R.color.f7f8fa), 1)
         val itemDecorationH = DividerItemDecoration(0, toColorInt(R.color.f7f8fa), 1)
        mBind.rvWarnCountContent.addItemDecoration(itemDecorationV)
        mBind.rvWarnCountContent.addItemDecoration(itemDecorationH)
        // The up arrow collapses the count panel and shows the down arrow. The down arrow reopens
        // the panel and goes INVISIBLE, so it keeps its space. setWarnTopStatistics keeps this
        // state.
        mBind.ivWarnArrowUp.setOnClickListener {
            mBind.rlWarnC.visibility = View.GONE
            mBind.ivWarnArrowDown.visibility = View.VISIBLE
        }
        mBind.ivWarnArrowDown.setOnClickListener {
            mBind.rlWarnC.visibility = View.VISIBLE
            mBind.ivWarnArrowDown.visibility = View.INVISIBLE
        }
        // Starts a rotation of the logo background, passing 2000 ms.
        AppAnimationUtils.getAnimationRoateBySelf(mBind.ivWarnLogoBg, 2000L)

        mBind.llProject.setOnClickListener { mPresenter.goChoseProject() }
        mBind.llType.setOnClickListener { mPresenter.goChoseType() }
        mBind.llStatus.setOnClickListener { mPresenter.goChoseStatus() }
        mBind.llTime.setOnClickListener { mPresenter.goChoseDate() }
        mBind.ivSearch.setOnClickListener { mPresenter.goSearch() }
        // Touches on the toolbar are passed to llTop beneath it, and the result of that dispatch
        // decides whether the touch counts as consumed.
        mBind.toolBar.setOnTouchListener { _, event ->
            mBind.llTop.dispatchTouchEvent(event)
        }
        mBind.ivSearchSmall.setOnClickListener { mPresenter.goSearch() }
        mBind.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
                // Example: totalScrollRange 300 and verticalOffset -150 give a fraction of 0.5,
                // which is blended between c_f7f8fa and white. The small search icon appears only
                // at -300, when the bar is fully collapsed.
                val absOffset = kotlin.math.abs(verticalOffset)
                val totalScrollRange = layout.totalScrollRange
                //透明梯度值
                val fraction = kotlin.math.abs(verticalOffset * 1f) / layout.totalScrollRange
                val caculateColor = AppUtils.caculateColor(toColorInt(R.color.c_f7f8fa), toColorInt(R.color.white), fraction)
                mBind.ctlTop.setBackgroundColor(caculateColor)
                mBind.viewTop.setBackgroundColor(caculateColor)
                mBind.llTab.setBackgroundColor(caculateColor)
                mBind.ivSearchSmall.visibleOrGone(absOffset == totalScrollRange)
            }
        })

        initTypeface()


    }

    /**
     * Only the type and status filters are handled here; any other filter type is ignored. Project
     * and time have their own setters below.
     */
    override fun setWarnFilterPopupSelectState(type: DefaultTypeFilterPopWindow.WarnListFilterPopType, content: String, textColor: Int, ivResource: Int) {
        when (type) {
            DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_TYPE -> {
                mBind.tvType.text = content
                mBind.tvType.setTextColor(textColor)
                mBind.ivType.setImageResource(ivResource)
            }
            DefaultTypeFilterPopWindow.WarnListFilterPopType.TYPE_STATUS -> {
                mBind.tvStatus.text = content
                mBind.tvStatus.setTextColor(textColor)
                mBind.ivStatus.setImageResource(ivResource)
            }
            else -> {
            }
        }
    }

    override fun setWarnTimePopSelectState(text: String, textColor: Int, ivResource: Int) {
        mBind.tvTime.text = text
        mBind.tvTime.setTextColor(textColor)
        mBind.ivTime.setImageResource(ivResource)
    }

    override fun setWarnProjectPopSelectState(content: String, textColor: Int, ivResource: Int) {
        mBind.tvProject.text = content
        mBind.tvProject.setTextColor(textColor)
        mBind.ivProject.setImageResource(ivResource)
    }

    override fun setLineVisible(visible: Boolean) {
        mBind.viewLBottom.visibleOrInvisible(visible)
    }

    override fun setProjectVisible(visible: Boolean) {
        mBind.llProject.visibleOrGone(visible)
    }

    /**
     * Shows the statistics panel and hides the no-alarm panel. The down arrow follows the current
     * collapse state, so a panel the user collapsed stays collapsed after a reload.
     */
    override fun setWarnTopStatistics(alarmTotal: String, unProcessed: String, processed: String, real: String, useless: String) {
        mBind.llWarnContent.visibility = View.VISIBLE
        mBind.llNoWarn.visibility = View.GONE
        if (mBind.rlWarnC.visibility == View.VISIBLE) {
            mBind.ivWarnArrowDown.visibility = View.INVISIBLE
        } else {
            mBind.ivWarnArrowDown.visibility = View.VISIBLE
        }
        mBind.tvWarnTotalCount.text = alarmTotal
        mBind.tvWarnUndoneCount.text = unProcessed
        mBind.tvWarningDoneCount.text = processed
        mBind.tvRealAlarm.text = real
        mBind.tvUseless.text = useless
    }

    /**
     * Also forces the count panel GONE and hides the down arrow, so it cannot be reopened while
     * there are no alarms. Only the real and useless counts are reset to "0"; the other count
     * texts are not changed.
     */
    override fun setNoWarnTopStatistics() {
        mBind.llWarnContent.visibility = View.GONE
        mBind.llNoWarn.visibility = View.VISIBLE
        mBind.ivWarnArrowDown.visibility = View.INVISIBLE
        mBind.tvRealAlarm.text = "0"
        mBind.tvUseless.text = "0"
        mBind.rlWarnC.visibility = View.GONE
    }

    /**
     * hasEvent picks the alarm palette or the normal palette. Only in the alarm palette do the
     * undone and done counts use a colour different from their titles.
     */
    override fun setWarnTopStatus(hasEvent: Boolean) {
        if (hasEvent) {
            mBind.ivWarnLogo.setImageResource(R.drawable.ic_warn_alarm_log_white)
            mBind.llWarnCount.setBackgroundResource(R.drawable.ic_vector_warn_top_alarm_bg)
            mBind.tvWarnTotalTitle.setTextColor(toColorInt(R.color.c_ffbfc2))
            mBind.tvWarnUndone.setTextColor(toColorInt(R.color.c_ffbfc2))
            mBind.tvWarningDone.setTextColor(toColorInt(R.color.c_ffbfc2))
            mBind.tvWarnUndoneCount.setTextColor(toColorInt(R.color.c_ffe8e8))
            mBind.tvWarningDoneCount.setTextColor(toColorInt(R.color.c_ffe8e8))
        } else {
            mBind.ivWarnLogo.setImageResource(R.drawable.ic_vector_warn_log_white)
            mBind.llWarnCount.setBackgroundResource(R.drawable.ic_vector_warn_top_bg)
            mBind.tvWarnTotalTitle.setTextColor(toColorInt(R.color.c_d4e9ff))
            mBind.tvWarnUndone.setTextColor(toColorInt(R.color.c_d4e9ff))
            mBind.tvWarningDone.setTextColor(toColorInt(R.color.c_d4e9ff))
            mBind.tvWarnUndoneCount.setTextColor(toColorInt(R.color.c_d4e9ff))
            mBind.tvWarningDoneCount.setTextColor(toColorInt(R.color.c_d4e9ff))
        }
    }

    /**
     * A single live insert means the list is no longer empty, so the blank view is hidden and
     * refresh and load-more are turned on.
     */
    override fun addNewAlarmDataNow(alarmListItem: AlarmListItem, index: Int) {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
        mAdapter.addDataNow(alarmListItem, index)
        mBind.srlFresh.setEnableRefresh(true)
        mBind.srlFreshBottom.setEnableLoadMore(true)
    }

    override fun addNewAlarmCountDataNow(alarmTypeCountBean: AlarmTypeCountBean) {
        // New count entries always go to grid position 0.
        countAdapter.addDataNow(alarmTypeCountBean, 0)
    }

    /**
     * Returns the flag kept by the scroll listener, as it stood at the last scroll-state change.
     */
    override fun firstItemVisible(): Boolean {
        return firstItemVisible
    }

    override fun returnToTop() {
        // Posted to run after pending layout. The fling is stopped first so that leftover momentum
        // does not carry the list away from position 0 after the jump.
        mBind.rvContent.post {
            mBind.appBar.setExpanded(true)
            //先停止惯性
            mBind.rvContent.stopScroll()
            mBind.rvContent.scrollToPosition(0)
        }

    }

    /**
     * Replaces the item in place; change animations are off for this grid.
     */
    override fun changeCurrentCountItem(position: Int, item: AlarmTypeCountBean) {
        countAdapter.changeDataItemNow(item, position)
    }

    private fun initTypeface() {
        // All three count fields share the application-wide typeface.
        mBind.tvWarnTotalCount.typeface = BaseApplication.getInstance().typeface
        mBind.tvWarnUndoneCount.typeface = BaseApplication.getInstance().typeface
        mBind.tvWarningDoneCount.typeface = BaseApplication.getInstance().typeface
    }

    override fun updateData(data: MutableList<AlarmListItem>) {
        mBind.srlFresh.setEnableRefresh(true)
        // On an empty result the adapter list is cleared behind the blank view, and load-more is
        // disabled.
        if (data.isEmpty()) {
            mAdapter.updateAdapterDataList(data)
            mBind.srlFreshBottom.setEnableLoadMore(false)
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 1)
        } else {
            // A non-empty result turns load-more back on and hides the blank layout.
            mBind.srlFreshBottom.setEnableLoadMore(true)
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
            mAdapter.updateAdapterDataList(data)
        }
    }

    /**
     * After an error, refresh and load-more are both off, so the blank layout's action button is
     * the only way to retry.
     */
    override fun showNetError() {
        mBind.srlFresh.setEnableRefresh(false)
        mBind.srlFreshBottom.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
    }

    /**
     * Same as showNetError, but shows the FAIL mode instead of NET_ERROR.
     */
    override fun showFailError() {
        mBind.srlFresh.setEnableRefresh(false)
        mBind.srlFreshBottom.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 1)
    }

    /**
     * Ends refresh and load-more on both layouts, whichever one started the request.
     */
    override fun recycleViewRefreshComplete() {
        mBind.srlFresh.finishRefresh()
        mBind.srlFresh.finishLoadMore()
        mBind.srlFreshBottom.finishRefresh()
        mBind.srlFreshBottom.finishLoadMore()

    }

    override fun updateTopCountAdapter(data: MutableList<AlarmTypeCountBean>) {
        countAdapter.updateAdapterDataList(data)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Clears the presenter's data when a page change starts.
     */
    override fun onPageChangeStart() {
        mPresenter.resetAllData()
    }

    /**
     * When shown, the fragment draws under a transparent status bar with dark icons, matching the
     * viewTop spacer.
     */
    override fun onFragmentStart() {
        val activity = this.activity
        if (activity is MainActivity) {
            activity.immersionBar.reset()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init()
        }
    }

    /**
     * When leaving, the activity goes back to fitting system windows with an f7f8fa status bar.
     */
    override fun onFragmentStop() {
        val activity = this.activity
        if (activity is MainActivity) {
            activity.immersionBar.reset()
                .fitsSystemWindows(true,R.color.f7f8fa)
                .statusBarColor(R.color.f7f8fa)
                .statusBarDarkFont(true)
                .init()
        }
    }

    /**
     * Adds a one-time listener, then collapses the bar with animation. Once the offset reaches the
     * full scroll range, the work is posted so it runs after the current offset dispatch.
     * removeCallbacksAndMessages drops runnables posted by repeated full-range callbacks, so in
     * practice the listener is removed and called with llTab once. Throwables are caught and
     * ignored.
     */
    override fun closeAppBarLayout(listener: ((View) -> Unit)?) {
        mBind.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            val handler = Handler(Looper.getMainLooper())
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                try {
                    if (Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
                        // 说明已经划分到顶部了
                        handler.post {
                            handler.removeCallbacksAndMessages(null)
                            appBarLayout.removeOnOffsetChangedListener(this)
                            listener?.invoke(mBind.llTab)
                        }

                    }
                } catch (ignored: Throwable) {

                }
            }
        })
        // This collapse animation is what produces the offset changes the listener above waits
        // for.
        mBind.appBar.setExpanded(false, true)
    }


}
