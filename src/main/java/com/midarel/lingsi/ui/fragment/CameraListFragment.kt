/*
 * Lists camera devices under a header of device statistics, with pull-to-refresh, load-more and a
 * device-type filter popup. initData inflates the header, wires the list, the refresh layout and
 * the popup, and only then lets the presenter load. The presenter calls back with updateData for a
 * fresh list, addData for appended items and updateCameraTotalInfo for the counts. When the host
 * is a DeviceListActivity, app-bar and header-drag offsets are forwarded to it. Empty, failure and
 * offline states go through the blank view, which also decides which refresh gestures stay
 * enabled.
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
import com.midarel.common.server.bean.CameraListInfo
import com.midarel.common.server.bean.CameraTotalInfo
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.StringUtils
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.common.widgets.MidarelRefreshHeader
import com.midarel.common.widgets.SimpleMultiPurposeListener
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.CameraListAdapter
import com.midarel.lingsi.databinding.DeviceNetStateStatisticsHeaderItemLayoutBinding
import com.midarel.lingsi.databinding.FragmentCameraListBinding
import com.midarel.lingsi.ui.activity.DeviceListActivity
import com.midarel.lingsi.ui.imainviews.ICameraListView
import com.midarel.lingsi.ui.presenter.CameraListPresenter
import com.midarel.lingsi.widget.DeviceFilterPopUtils

class CameraListFragment : BaseFragment<ICameraListView, CameraListPresenter, FragmentCameraListBinding>(), ICameraListView,
    DeviceFilterPopUtils.OnDeviceFilterPopUtilsClickListener {

    /**
     * Assigned in initView; the filter-icon click wired in initHeaderView reads it, which works
     * because initData runs the two methods back to back before any click can arrive.
     */
    private lateinit var mSelectDeviceTypePopUtils: DeviceFilterPopUtils

    /**
     * Null until initHeaderView inflates the stub; updateCameraTotalInfo uses safe calls, so
     * counts that arrive earlier are silently dropped.
     */
    private var mHeaderBind: DeviceNetStateStatisticsHeaderItemLayoutBinding? = null
    /**
     * Each clicked item is cast to CameraListInfo, so the adapter must hold only that type, or the
     * click throws ClassCastException.
     */
    private val mAdapter = CameraListAdapter().apply {
        setOnItemClickListener { _, data ->
            mPresenter.goCameraDetail(data as CameraListInfo)
        }
    }

    override fun createPresenter(): CameraListPresenter {
        return CameraListPresenter()
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCameraListBinding {
        return FragmentCameraListBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Order matters: the header, the list and mSelectDeviceTypePopUtils must exist before the
     * presenter starts calling back into this view.
     */
    override fun initData(activity: AppCompatActivity) {
        initHeaderView()
        initView()
        mPresenter.initData(activity)
    }

    private fun initHeaderView() {
        mBind.headerVs.apply {
            setLayoutResource(R.layout.device_net_state_statistics_header_item_layout)
            // A ViewStub can be inflated only once, so this method must not run twice for the same
            // view.
            mHeaderBind = DeviceNetStateStatisticsHeaderItemLayoutBinding.bind(inflate())
        }
        mBind?.titleLayout?.filterIv?.setOnClickListener {
            // Passes the popup's current visibility so the presenter can choose between showing
            // and dismissing it.
            mPresenter.doShowDeviceListFilterPop(mSelectDeviceTypePopUtils.isShowing())
        }
    }

    private fun initView() {
        mBind.blankView.setRelationView(mBind.deviceRv)
        mBind.blankView.bgColor = Color.TRANSPARENT

        mBind.blankView.setOnActionClickListener {
            // The blank view's action button is the retry path that stays available while both
            // refresh gestures are disabled.
            mPresenter.reloadData()
        }


        mBind.deviceRv.layoutManager = SLinearLayoutManager(context)
        mBind.deviceRv.adapter = mAdapter

        // The colours are only applied when the header is a MidarelRefreshHeader. Any other header
        // keeps its own styling.
        mBind.smartRefreshLayout.refreshHeader.let {
            if (it is MidarelRefreshHeader) {
                it.setDefaultColor(R.color.white20.toColorInt())
                it.setAnimColor(R.color.white70.toColorInt())
                it.setNoAnimColor(R.color.white20.toColorInt())
            }
        }
        mBind.smartRefreshLayout.setOnRefreshListener {
            // Refresh and load-more both pass an empty string and 1; only the FetchDataType tells
            // the presenter which kind of fetch this is.
            mPresenter.fetchData("", 1, FetchDataType.REFRESH)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.fetchData("", 1, FetchDataType.LOADMORE)
        }

        mSelectDeviceTypePopUtils = DeviceFilterPopUtils(requireActivity()).apply {
            setOnClickListener(this@CameraListFragment)
        }

        // Host hooks run only when the fragment sits in a DeviceListActivity; in any other host
        // they are skipped.
        if (activity is DeviceListActivity) {
            (activity as DeviceListActivity).resetArcViewState()
        }
        // Only offsets of zero or below are forwarded: AppBarLayout reports 0 when fully expanded
        // and negative values while collapsing, e.g. -120 after 120px of collapse.
        val listener = AppBarLayout.OnOffsetChangedListener { _, i ->
            if (i <= 0) {
                if (activity is DeviceListActivity) {
                    (activity as DeviceListActivity).updateScrollPushState(i)
                }
            }
        }
        // 监听滑动处理置顶搜索框变化
        mBind.appBarLayout.removeOnOffsetChangedListener(listener)
        mBind.appBarLayout.addOnOffsetChangedListener(listener)
        // 处理滑动模式变化
        mBind.smartRefreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Forwards the header's pull distance so the host can follow the pull-to-refresh
                // drag.
                if (activity is DeviceListActivity) {
                    (activity as DeviceListActivity).updateScrollPullState(offset)
                }
            }
        })
    }

    override fun addData(it: List<CameraListInfo>) {
        mAdapter.addListData(it, false)
    }

    override fun updateData(it: List<CameraListInfo>) {
        // isNoData reads the adapter after replacement, so an empty result shows the blank state
        // with refresh on and load-more off, and any data re-enables both.
        mAdapter.updateAdapterDataList(it)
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
        // Every count label is reset to the app-wide typeface before its formatted value is
        // written.
        mHeaderBind?.deviceTotalTv?.typeface = BaseApplication.getInstance().typeface
        mHeaderBind?.deviceTotalTv?.text =
            StringUtils.getCountStringValue(it.platDeviceCnt)
        mHeaderBind?.onlineTv?.typeface = BaseApplication.getInstance().typeface
        mHeaderBind?.onlineTv?.text =
            StringUtils.getCountStringValue(it.platOnlineCnt)
        mHeaderBind?.offlineTv?.typeface = BaseApplication.getInstance().typeface
        mHeaderBind?.offlineTv?.text =
            StringUtils.getCountStringValue(it.platOfflineCnt)
        // Online percentage: with 30 of 40 devices online, 100f * 30 / 40 = 75.0. Multiplying by
        // 100f first keeps the division in floating point, and a device count of zero yields 0
        // instead of NaN or infinity.
        val rate = if (it.platDeviceCnt == 0) {
            0F
        } else {
            100f * it.platOnlineCnt / it.platDeviceCnt
        }
        mHeaderBind?.progressbar?.setProgress(rate)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun onRefreshLoadComplete() {
        // Both finishers are called because this callback does not say which gesture ended.
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun showDeviceListFilterPopup(data: ArrayList<DeviceTypeChoseModel>) {
        // Prevents a second show call on a popup that is already visible.
        if (!mSelectDeviceTypePopUtils.isShowing()) {
            mSelectDeviceTypePopUtils.show(data)
        }
    }

    override fun dismissDeviceListFilterPop() {
        mSelectDeviceTypePopUtils.dismissDeviceFilterPopUtils()
    }

    override fun onFragmentStart() {
    }

    override fun onFragmentStop() {
    }

    /**
     * Popup save, dismiss and reset are all delegated to the presenter, which can then call back,
     * for example with setDeviceListFilterPopupSelectState.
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

    override fun setDeviceListFilterPopupSelectState(hasTypeSelect: Boolean) {
        // mutate() gives this drawable its own state, so the tint does not spread to other views
        // sharing the same drawable resource.
        mBind?.titleLayout?.filterIv?.drawable?.mutate()?.setTint(
            if (hasTypeSelect)
                R.color.c_2b6de5.toColorInt()
            else
                R.color.black.toColorInt()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isNoData(): Boolean {
        // Emptiness depends only on the adapter's current items, not on the last response.
        return mAdapter.getData().isEmpty()
    }

    override fun showFailError() {
        // Failure and network errors disable both gestures, which leaves the blank view's action
        // button as the only way to retry.
        mBind.blankView.showWithMode(BlankLayout.ShowMode.FAIL, 1)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun showNetError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }
}
