/*
 * Displays a pull-to-refresh, paged list of camera entries under a header with total, online and
 * offline counts and an online-share progress bar, plus a device-type filter popup. The fragment
 * only renders: refresh, load-more, retry, item taps and filter actions go to the presenter, which
 * calls back through addData, updateData, updateCameraTotalInfo and the error and progress
 * methods. initData must build the header and views before handing control to the presenter,
 * because those callbacks use the header binding, adapter and popup. App bar offsets and
 * refresh-header pull distances are passed on to the host activity when it is a
 * DeviceListActivity.
 */
package com.midarel.lingsi.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseFragment
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.CameraTotalInfo
import com.midarel.common.server.bean.NationalCameraListInfo
import com.midarel.common.utils.StringUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.common.widgets.MidarelRefreshHeader
import com.midarel.common.widgets.SimpleMultiPurposeListener
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.NationalCameraListAdapter
import com.midarel.lingsi.databinding.DeviceNetStateStatisticsHeaderItemLayoutBinding
import com.midarel.lingsi.databinding.FragmentCameraListBinding
import com.midarel.lingsi.ui.activity.DeviceListActivity
import com.midarel.lingsi.ui.imainviews.INationalCameraListView
import com.midarel.lingsi.ui.presenter.NationalCameraListPresenter
import com.midarel.lingsi.widget.DeviceFilterPopUtils

class NationalCameraListFragment :
    BaseFragment<INationalCameraListView, NationalCameraListPresenter, FragmentCameraListBinding>(),
    INationalCameraListView, DeviceFilterPopUtils.OnDeviceFilterPopUtilsClickListener {
    /**
     * Stays null until initHeaderView inflates the stub, and updateCameraTotalInfo reaches it only
     * through safe calls, so totals that arrive earlier are not shown.
     */
    private var mHeaderBind: DeviceNetStateStatisticsHeaderItemLayoutBinding? = null
    /**
     * Assigned in initView. It is read later by the filter icon click, the popup show and dismiss
     * methods and onDestroy.
     */
    private lateinit var mSelectDeviceTypePopUtils: DeviceFilterPopUtils
    /**
     * Built when the fragment is constructed. mPresenter is only read when an item is tapped, and
     * the tapped item is passed on for the detail view.
     */
    private val mAdapter: NationalCameraListAdapter = NationalCameraListAdapter().apply {
        setOnItemClickListener { _, data ->
            mPresenter.goCameraDetail(data)
        }
    }

    override fun createPresenter(): NationalCameraListPresenter {
        return NationalCameraListPresenter()
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCameraListBinding {
        return FragmentCameraListBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Order matters: header and view setup come first so the presenter's first callbacks find the
     * bindings, adapter and popup ready.
     */
    override fun initData(activity: AppCompatActivity) {
        initHeaderView()
        initView()
        mPresenter.initData(activity)
    }

    private fun initHeaderView() {
        val headerVs = mBind.headerVs
        // A ViewStub needs its layout set before inflate and can be inflated only once, so this
        // setup runs once per view.
        headerVs.setLayoutResource(R.layout.device_net_state_statistics_header_item_layout)
        mHeaderBind = DeviceNetStateStatisticsHeaderItemLayoutBinding.bind(headerVs.inflate())
        mBind?.titleLayout?.filterIv?.setOnClickListener {
            // The popup's current visibility is passed so the presenter can choose between showing
            // and dismissing it.
            mPresenter.doShowDeviceListFilterPop(mSelectDeviceTypePopUtils.isShowing())
        }
    }

    private fun initView() {
        // The blank view replaces the list when it shows a status, and its action button asks the
        // presenter to reload.
        mBind.blankView.setRelationView(mBind.deviceRv)
        mBind.blankView.bgColor = Color.TRANSPARENT
        mBind.blankView.setOnActionClickListener {
            mPresenter.reloadData()
        }
        mBind.deviceRv.layoutManager = SLinearLayoutManager(context)
        mBind.deviceRv.adapter = mAdapter
        val refreshHeader = mBind.smartRefreshLayout.refreshHeader
        // The colours are applied only when the layout's refresh header is the custom type.
        if (refreshHeader is MidarelRefreshHeader) {
            refreshHeader.setDefaultColor(R.color.white20.toColorInt())
            refreshHeader.setAnimColor(R.color.white70.toColorInt())
            refreshHeader.setNoAnimColor(R.color.white20.toColorInt())
        }
        // Refresh and load-more share one fetch call and differ only in the FetchDataType.
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.fetchData("", FetchDataType.REFRESH)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.fetchData("", FetchDataType.LOADMORE)
        }
        mSelectDeviceTypePopUtils = DeviceFilterPopUtils(requireActivity())
        mSelectDeviceTypePopUtils.setOnClickListener(this)
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so only
        // those offsets reach the activity.
        val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val activity = activity
            if (verticalOffset <= 0 && activity is DeviceListActivity) {
                activity.updateScrollPushState(verticalOffset)
            }
        }
        val activity = activity
        if (activity is DeviceListActivity) {
            activity.resetArcViewState()
        }
        mBind.appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener)
        mBind.appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
        mBind.smartRefreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // The pull distance of the refresh header is passed to the activity while the header
            // moves.
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                val activity1 = this@NationalCameraListFragment.activity
                if (activity1 is DeviceListActivity) {
                    activity1.updateScrollPullState(offset)
                }
            }
        })
    }

    /**
     * Appends a loaded page, while updateData replaces the whole list.
     */
    override fun addData(it: List<NationalCameraListInfo>) {
        mAdapter.addListData(it, false)
    }

    override fun updateData(it: List<NationalCameraListInfo>) {
        mAdapter.updateAdapterDataList(it)
        // An empty result shows the blank state and turns off load-more but keeps pull-to-refresh
        // so the user can try again.
        if (isNoData()) {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.BLANK, 1)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.GONE, 1)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun updateCameraTotalInfo(it: CameraTotalInfo) {
        val deviceTotalTv = mHeaderBind?.deviceTotalTv
        deviceTotalTv?.typeface = BaseApplication.getInstance().typeface
        deviceTotalTv?.text = StringUtils.getCountStringValue(it.gBDeviceCnt)
        val onlineTv = mHeaderBind?.onlineTv
        onlineTv?.typeface = BaseApplication.getInstance().typeface
        onlineTv?.text = StringUtils.getCountStringValue(it.gBOnlineCnt)
        val offlineTv = mHeaderBind?.offlineTv
        offlineTv?.typeface = BaseApplication.getInstance().typeface
        // Unregistered devices count as offline; for example, 10 offline and 2 unregistered show
        // 12.
        offlineTv?.text = StringUtils.getCountStringValue(it.gBOfflineCnt + it.gBUnregisterCnt)
        // Online share of all devices, in percent
        val progress = if (it.gBDeviceCnt == 0) {
            0f
        } else {
            // Multiplying by 100f first keeps the division in floating point: 37 online of 50
            // gives 74.0. A zero total is handled separately and shows 0.
            it.gBOnlineCnt * 100f / it.gBDeviceCnt
        }
        mHeaderBind?.progressbar?.progress = progress

    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Both are finished whichever one was running, so one callback covers both paging modes.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun showDeviceListFilterPopup(data: ArrayList<DeviceTypeChoseModel>) {
        // Prevents showing the popup again while it is already visible.
        if (!mSelectDeviceTypePopUtils.isShowing()) {
            mSelectDeviceTypePopUtils.show(data)
        }
    }

    override fun dismissDeviceListFilterPop() {
        mSelectDeviceTypePopUtils.dismissDeviceFilterPopUtils()
    }

    override fun onSave(mDeviceTypeChoseUIModels: List<DeviceTypeChoseModel>) {
        (mPresenter as NationalCameraListPresenter).onSaveDeviceListFilterPop(mDeviceTypeChoseUIModels)
    }

    override fun onDismiss() {
        mPresenter.onDeviceListFilterPopDismiss()
    }

    override fun onReset() {
        mPresenter.onResetDeviceListFilterPop()
    }

    override fun setDeviceListFilterPopupSelectState(hasTypeSelect: Boolean) {
        // mutate() gives this icon its own drawable state so the tint does not spread to other
        // views that share the drawable. The icon turns blue when a type is selected and black
        // otherwise.
        mBind?.titleLayout?.filterIv?.drawable?.mutate()?.setTint(
            if (hasTypeSelect) R.color.c_2b6de5.toColorInt() else R.color.black.toColorInt()
        )
    }

    /**
     * The popup is released before the base class tears down the fragment.
     */
    override fun onDestroy() {
        mSelectDeviceTypePopUtils.onDestroy()
        super.onDestroy()
    }

    /**
     * Checked after the adapter update in updateData, and available to the presenter to decide
     * whether to show empty or error states.
     */
    override fun isNoData(): Boolean {
        return mAdapter.data.isEmpty()
    }

    /**
     * Both gestures are turned off, so the blank view's action button, which calls reloadData, is
     * the only way to recover; showNetError works the same way.
     */
    override fun showFailError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.FAIL, 1)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun showNetError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {
    }
}
