/*
 * Shows the list of deployment records and acts as the view half of a presenter pair. Taps and
 * pull gestures go to DeployRecordFragmentPresenter, which calls back through the
 * IDeployRecordFragmentView methods to fill the list, set filter labels and show or hide the
 * loading, empty and error pages. initData must run initView and initListener before the presenter
 * loads, because those callbacks use the lateinit adapter and search binding. The scroll listener
 * and onFragmentStart share the accumulated scroll offset to keep the top bar and status bar
 * colours in step.
 */
package com.midarel.lins_deploy.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.midarel.common.base.BaseFragment
import com.midarel.common.databinding.BlankDeployRecordContentSearchBinding
import com.midarel.common.server.bean.DeployRecordItem
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.CalendarPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.DeployRecordFilterPopType
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.adapter.DeviceDeployRecordListAdapter
import com.midarel.lins_deploy.databinding.FragmentDeployRecordBinding
import com.midarel.lins_deploy.ui.activity.MainActivity
import com.midarel.lins_deploy.ui.iview.IDeployRecordFragmentView
import com.midarel.lins_deploy.ui.presenter.DeployRecordFragmentPresenter

class DeployRecordFragment :
    BaseFragment<IDeployRecordFragmentView, DeployRecordFragmentPresenter, FragmentDeployRecordBinding>(),
    IDeployRecordFragmentView,
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Created in initView; a presenter callback that reached updateContentList before that would
     * throw, since the field is lateinit.
     */
    private lateinit var adapter: DeviceDeployRecordListAdapter
    /**
     * Null until the first showCalendarPopWindow; each later call replaces it, so
     * dismissCalendarPop closes only the latest window.
     */
    private var calendarPopWindow: CalendarPopWindow? = null
    /**
     * Empty-result view that updateSearchContentList swaps into the refresh layout in place of the
     * list.
     */
    private lateinit var blankDeployRecordContentSearchBinding: BlankDeployRecordContentSearchBinding

    /**
     * Running sum of vertical scroll deltas, tracking the list's offset from its top: scrolling
     * down 300 then up 300 returns it to 0.
     */
    private var scrollY = 0
    override fun createPresenter(): DeployRecordFragmentPresenter {
        return DeployRecordFragmentPresenter()
    }

    /**
     * Picks the status bar colour from the saved offset to match the top bar: white once scrolled,
     * the grey page colour at the top.
     */
    override fun onFragmentStart() {
        if (activity is MainActivity) {
            if (scrollY > 0) {
                (activity as MainActivity).immersionBar.reset()
                    .fitsSystemWindows(false, R.color.white)
                    .statusBarDarkFont(true).transparentStatusBar().init()
            } else {
                (activity as MainActivity).immersionBar.reset()
                    .fitsSystemWindows(false, R.color.c_f7f8fa)
                    .statusBarDarkFont(true).transparentStatusBar().init()
            }
        }
    }

    /**
     * Resets the activity's shared immersion bar to light text, so other screens of MainActivity
     * do not keep this page's dark-font setting.
     */
    override fun onFragmentStop() {
        if (activity is MainActivity) {
            (activity as MainActivity).immersionBar.reset()
                .fitsSystemWindows(false).statusBarDarkFont(false).transparentStatusBar().init()
        }
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentDeployRecordBinding {
        return FragmentDeployRecordBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initData(activity: AppCompatActivity?) {
        initView()
        initListener()
        mPresenter.initData(activity)
    }

    private fun initView() {
        // Sizes the spacer to the status bar height so content starts below the transparent status
        // bar.
        val lpViewStatusBar = mBind.viewStatusBar.layoutParams as LinearLayout.LayoutParams
        lpViewStatusBar.height = ScreenUtils.getStatusBarHeight(activity)
        mBind.viewStatusBar.layoutParams = lpViewStatusBar
        // Inflated without a parent; it is attached only when updateSearchContentList makes it the
        // refresh content.
        blankDeployRecordContentSearchBinding =
            BlankDeployRecordContentSearchBinding.inflate(layoutInflater)
        blankDeployRecordContentSearchBinding.apply {
            ivNoContent.setImageResource(R.drawable.icon_page_search_empty)
            tvNoContentDesc.text = "暂无符合条件的部署记录"
        }
        adapter = DeviceDeployRecordListAdapter()
        mBind.rvContent.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBind.rvContent.adapter = adapter
        adapter.setOnItemClickListener { position, item ->
            mPresenter.doItemClick(position, item)
        }
        mBind.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // dy is positive when scrolling down, so scrollY > 0 means the list is off its
                // top: after 40 px down the bar turns white, and back at 0 it turns grey again.
                scrollY += dy
                if (scrollY > 0) {
                    mBind.llTop.setBackgroundColor(R.color.white.toColorInt())
                } else {
                    mBind.llTop.setBackgroundColor(R.color.c_f7f8fa.toColorInt())
                }
            }
        })
    }

    private fun initListener() {
        mBind.shadowlayoutAdd.setOnClickListener {
            mPresenter.doScanPage()
        }
        mBind.ivSearch.setOnClickListener {
            mPresenter.doDeployRecordSearchPage()
        }

        mBind.tvMerchantName.setOnClickListener {
            mPresenter.doMerchantPage()
        }
        mBind.tvDeployTime.setOnClickListener {
            // Flips the arrow and highlights the label while the picker is open;
            // setFilterCalendarPopSelectState sets the rotation back to 0 on dismiss.
            mBind.ivArrawDeployTime.rotation = 180F
            mBind.tvDeployTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivArrawDeployTime.setImageResource(R.drawable.ic_vector_arrow_down_blue)
            mPresenter.doCalendarPopWindow()
        }
        mBind.tvDeviceType.setOnClickListener {
            mBind.ivArrawDeployType.rotation = 180F
            mBind.tvDeviceType.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivArrawDeployType.setImageResource(R.drawable.ic_vector_arrow_down_blue)
            mPresenter.doDeviceFilterPopWindow()
        }
        // Enlarges the touch targets of the small filter labels by 50 on each side.
        mBind.tvMerchantName.increaseClickArea(50, 50, 50, 50)
        mBind.tvDeployTime.increaseClickArea(50, 50, 50, 50)
        mBind.tvDeviceType.increaseClickArea(50, 50, 50, 50)
        mBind.blankDeployRecordContent.tvNoContentAction.setOnClickListener {
            mPresenter.doScanPage()
        }
        mBind.netErrorPage.tvNoContentAction.setOnClickListener {
            // Retry from the error page passes true, while pull-to-refresh in onRefresh passes
            // false.
            mPresenter.requestData(true)
        }

        mBind.smartRefreshLayout.setEnableRefresh(true) //开启刷新
        // More rows load only on an explicit pull up, not automatically when the list reaches its
        // end.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setOnRefreshListener(this)
        mBind.smartRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun setMerchantName(name: String) {
        mBind.tvMerchantName.text = name
    }

    /**
     * Visibility is decided from the adapter's data after the update: with zero rows only the
     * blank page shows, and the filter bar and list are hidden.
     */
    override fun updateContentList(list: MutableList<DeployRecordItem>) {
        adapter.updateAdapterDataList(list)
        mBind.blankDeployRecordContent.root.visibleOrGone(adapter.data.size == 0)
        mBind.llFilter.visibleOrGone(adapter.data.size > 0)
        mBind.smartRefreshLayout.visibleOrGone(adapter.data.size > 0)
        if (adapter.data.size > 0) {
            // Puts the list back as refresh content in case updateSearchContentList had replaced
            // it with the empty-search view.
            mBind.smartRefreshLayout.setRefreshContent(mBind.rvContent)
        }
    }

    /**
     * Unlike updateContentList, it leaves the filter bar and refresh layout visible and swaps only
     * the refresh content, so an empty search shows the search empty view on white.
     */
    override fun updateSearchContentList(list: MutableList<DeployRecordItem>) {
        adapter.updateAdapterDataList(list)
        if (list.isEmpty()) {

            mBind.smartRefreshLayout.setBackgroundColor(R.color.white.toColorInt())
            mBind.smartRefreshLayout.setRefreshContent(blankDeployRecordContentSearchBinding.root)
        } else {
            mBind.smartRefreshLayout.setBackgroundColor(R.color.c_f7f8fa.toColorInt())
            mBind.smartRefreshLayout.setRefreshContent(mBind.rvContent)
        }
    }

    override fun setFilterPopupSelectState(
        type: DeployRecordFilterPopType,
        content: String?,
        hasTypeSelect: Boolean
    ) {
        // Only the device-type filter updates its label; other types reach only the arrow reset
        // below.
        if (type == DeployRecordFilterPopType.DEVICE_TYPE) {
            mBind.tvDeviceType.text = content
            if (hasTypeSelect) {
                mBind.tvDeviceType.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivArrawDeployType.setImageResource(R.drawable.ic_vector_arrow_down_blue)
            } else {
                mBind.tvDeviceType.setTextColor(R.color.c_505359.toColorInt())
                mBind.ivArrawDeployType.setImageResource(R.drawable.ic_vector_arrow_down_gray)
            }
        }
        // Runs for every type, so the arrow rotated by the click listener points down again.
        mBind.ivArrawDeployType.rotation = 0F
    }

    /**
     * hasTypeSelect chooses the blue highlighted style or the grey default; the label text is set
     * in both branches.
     */
    override fun setFilterCalendarPopSelectState(hasTypeSelect: Boolean, text: String?) {
        if (hasTypeSelect) {
            mBind.tvDeployTime.text = text
            mBind.tvDeployTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivArrawDeployTime.setImageResource(R.drawable.ic_vector_arrow_down_blue)
        } else {
            mBind.tvDeployTime.text = text
            mBind.tvDeployTime.setTextColor(R.color.c_505359.toColorInt())
            mBind.ivArrawDeployTime.setImageResource(R.drawable.ic_vector_arrow_down_gray)
        }
        mBind.ivArrawDeployTime.rotation = 0F
    }

    override fun dismissCalendarPop() {
        calendarPopWindow?.dismiss()
    }

    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        // A new window is built on each call; the previous range is passed to show below.
        calendarPopWindow = CalendarPopWindow(activity as Context).setCalendarViewChoseRange(0, null)
        calendarPopWindow?.setOnPopEventListener(object : CalendarPopWindow.OnPopEventListener {
            override fun onDismiss() {
                // On dismiss, a label still equal to the default literal means no range was
                // chosen, so the grey style is used; any other text keeps the blue style.
                val tvDeployTime = mBind.tvDeployTime
                if (tvDeployTime.text.toString() == "部署时间") {
                    setFilterCalendarPopSelectState(false, tvDeployTime.text.toString())
                } else {
                    setFilterCalendarPopSelectState(true, tvDeployTime.text.toString())
                }
            }

            override fun onClickReset() {
                // Zeros clear the date range before the reload.
                mPresenter.setDateRange(0, 0)
                mPresenter.requestData(true)
            }

            override fun onClickConfirm(startTime: Long, endTime: Long) {
                mPresenter.setDateRange(startTime, endTime)
                mPresenter.requestData(true)
            }
        })
        // Anchored below the filter bar and opened with the presenter's current range.
        calendarPopWindow?.show(mBind.llFilter, startTime, endTime)
    }

    override fun showNetErrorPage(visible: Boolean) {
        mBind.netErrorPage.root.visibleOrGone(visible)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.requestData(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter.requestLoadMoreData()
    }

    override fun finishRefresh() {
        // Ends the refresh indicator after a 200 ms delay.
        mBind.smartRefreshLayout.finishRefresh(200)
    }

    override fun finishLoadmore() {
        mBind.smartRefreshLayout.finishLoadMore(200)
    }

    /**
     * The fragment supplies only the filter bar as the anchor; the presenter's listener builds and
     * shows the popup.
     */
    override fun showDeviceFilterPopWindow(listener: ((View?) -> Unit)?) {
        listener?.invoke(mBind.llFilter)
    }
}
