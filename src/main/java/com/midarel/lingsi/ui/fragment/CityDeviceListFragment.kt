/*
 * Shows a pull-to-refresh, pageable list of city devices under a header of statistics, and acts as
 * the passive view for CityDeviceListPresenter. initData builds the header, list, refresh handlers
 * and filter popup, then hands control to the presenter and passes it an optional system domain
 * taken from the arguments. The presenter sends results back through updateData, addData,
 * updateCityDeviceStatisticsInfo and the error methods, which also turn refresh and load-more on
 * or off. User actions such as refresh, retry and filter clicks travel the other way as presenter
 * calls, while app bar and header-drag offsets go to the host activity when it is a
 * DeviceListActivity.
 */
package com.midarel.lingsi.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.midarel.common.base.BaseFragment
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.CityDeviceListInfo
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.common.widgets.MidarelRefreshHeader
import com.midarel.common.widgets.SimpleMultiPurposeListener
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.CityDeviceListAdapter
import com.midarel.lingsi.adapter.CityHeaderStackAdapter
import com.midarel.lingsi.databinding.CityDeviceListHeaderItemLayoutBinding
import com.midarel.lingsi.databinding.FragmentCameraListBinding
import com.midarel.lingsi.ui.activity.DeviceDetailActivity
import com.midarel.lingsi.ui.activity.DeviceListActivity
import com.midarel.lingsi.ui.imainviews.ICityDeviceListView
import com.midarel.lingsi.ui.presenter.CityDeviceListPresenter
import com.midarel.lingsi.widget.DeviceFilterPopUtils

class CityDeviceListFragment : BaseFragment<ICityDeviceListView, CityDeviceListPresenter, FragmentCameraListBinding>(), ICityDeviceListView,
    DeviceFilterPopUtils.OnDeviceFilterPopUtilsClickListener {
    /**
     * Both adapters are created with the fragment, so the init block can attach the item click
     * listener before any view exists.
     */
    private val mAdapter = CityDeviceListAdapter()
    private val mHeaderStackAdapter = CityHeaderStackAdapter()
    override fun createPresenter(): CityDeviceListPresenter {
        return CityDeviceListPresenter()
    }


    /**
     * Stays null until initHeaderView inflates the ViewStub, so statistics updates that arrive
     * earlier are skipped by the safe calls.
     */
    private var mHeaderBind: CityDeviceListHeaderItemLayoutBinding? = null
    /**
     * Assigned in initView. The filter click handler set in initHeaderView reads it, which works
     * because no click can arrive before initData has also run initView.
     */
    private lateinit var mSelectDeviceTypePopUtils: DeviceFilterPopUtils

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Tints the filter icon blue while any device type is selected and black otherwise. mutate
     * gives this icon its own drawable state, so the tint does not reach other views that share
     * the drawable.
     */
    override fun setDeviceListFilterPopupSelectState(hasTypeSelect: Boolean) {
        mBind.titleLayout?.filterIv?.drawable?.mutate()?.setTint(
            if (hasTypeSelect) R.color.c_2b6de5.toColorInt() else R.color.black.toColorInt()
        )
    }

    override fun onFragmentStart() {
    }

    override fun onFragmentStop() {
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCameraListBinding {
        return FragmentCameraListBinding.inflate(inflater, container,attachToRoot)
    }

    /**
     * Order matters: the header, list and popup must exist before the presenter starts, because
     * the view methods it calls use them. The domain is passed on only when the argument is
     * present.
     */
    override fun initData(activity: AppCompatActivity) {
        initHeaderView()
        initView()
        mPresenter.initData(activity)
        val domain = arguments?.getString("extra_system_domain")
        if (domain != null) {
            mPresenter.initDomain(domain)
        }
    }

    /**
     * A ViewStub can be inflated only once, so this must run once per view hierarchy.
     */
    private fun initHeaderView() {
        mHeaderBind =
            CityDeviceListHeaderItemLayoutBinding.bind(mBind.headerVs.apply {
                layoutResource =
                    R.layout.city_device_list_header_item_layout
            }.inflate())
        mHeaderBind?.stackLayout?.adapter = mHeaderStackAdapter
        // The presenter chooses between showing and dismissing the popup based on whether it is
        // showing now.
        mBind.titleLayout?.filterIv?.setOnClickListener {
            mPresenter.doShowDeviceListFilterPop(mSelectDeviceTypePopUtils.isShowing())
        }
    }

    private fun initView() {
        // The blank view's action button, shown in the empty, fail and net-error states, triggers
        // reloadData.
        mBind.blankView.setRelationView(mBind.deviceRv)
        mBind.blankView.setOnActionClickListener {
            mPresenter.reloadData()
        }
        mBind.deviceRv.layoutManager = SLinearLayoutManager(context)
        mBind.deviceRv.adapter = mAdapter
        (mBind.smartRefreshLayout.refreshHeader as? MidarelRefreshHeader)?.let {
            it.setDefaultColor(R.color.white20.toColorInt())
            it.setAnimColor(R.color.white70.toColorInt())
            it.setNoAnimColor(R.color.white20.toColorInt())
        }
        // Both gestures go through fetchData, and the spinners keep running until
        // onRefreshLoadComplete finishes them.
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.fetchData(FetchDataType.REFRESH)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.fetchData(FetchDataType.LOADMORE)
        }

        mSelectDeviceTypePopUtils = DeviceFilterPopUtils(requireActivity())
        mSelectDeviceTypePopUtils.setOnClickListener(this)
        if (activity is DeviceListActivity) {
            (activity as DeviceListActivity).resetArcViewState()
        }
        // Only offsets of zero or below are forwarded. AppBarLayout reports 0 when the bar is
        // fully expanded and negative values as it collapses, for example -120 after scrolling 120
        // px.
        val listener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset <= 0) {
                if (activity is DeviceListActivity) {
                    (activity as DeviceListActivity).updateScrollPushState(verticalOffset)
                }
            }
        }
        mBind.appBarLayout.removeOnOffsetChangedListener(listener)
        mBind.appBarLayout.addOnOffsetChangedListener(listener)
        mBind.smartRefreshLayout.setOnMultiPurposeListener(object :
            SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Passes the pull-down distance of the refresh header to the host activity while
                // it moves.
                if (activity is DeviceListActivity) {
                    (activity as DeviceListActivity).updateScrollPullState(offset)
                }
            }
        })
    }

    override fun updateCityDeviceStatisticsInfo(list: ArrayList<Any>) {
        mHeaderStackAdapter.updateDataList(list)
        // 说明：通知变换，刷新页面
        mHeaderBind?.stackLayout?.notifyDataChanged()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Finishes both refresh and load-more, because this view does not track which of the two
     * started.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun addData(it: MutableList<CityDeviceListInfo>) {
        mAdapter.addListData(it, false)
    }

    /**
     * Replaces the whole list, then picks the blank or list state from the adapter's resulting
     * data. An empty result turns off load-more so there is nothing to page, but keeps refresh on
     * so the user can pull to try again.
     */
    override fun updateData(it: MutableList<CityDeviceListInfo>) {
        mAdapter.updateAdapterDataList(it)
        if (isNoData()) {
            mBind.blankView.showWithMode(com.midarel.common.widgets.BlankLayout.ShowMode.BLANK, 1)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankView.showWithMode(com.midarel.common.widgets.BlankLayout.ShowMode.GONE, 1)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun showDeviceListFilterPopup(data: ArrayList<DeviceTypeChoseModel>) {
        // Skips the call if the popup is already open, so it is not shown twice.
        if (!mSelectDeviceTypePopUtils.isShowing()) {
            mSelectDeviceTypePopUtils.show(data)
        }
    }

    override fun dismissDeviceListFilterPop() {
        mSelectDeviceTypePopUtils.dismissDeviceFilterPopUtils()
    }

    /**
     * Save, dismiss and reset from the popup are forwarded to the presenter unchanged.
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

    override fun startAC(intent: Intent) {
        activity?.startActivity(intent)
    }

    override fun finishAc() {
        activity?.finish()
    }

    override fun isNoData(): Boolean {
        return mAdapter.data.isEmpty()
    }

    /**
     * Turns off both gestures, so the only way to recover is the blank view's action button, which
     * calls reloadData.
     */
    override fun showFailError() {
        mBind.blankView.showWithMode(com.midarel.common.widgets.BlankLayout.ShowMode.FAIL, 1)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun showNetError() {
        mBind.blankView.showWithMode(com.midarel.common.widgets.BlankLayout.ShowMode.NET_ERROR, 1)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * The lambda reads context when an item is clicked, not while the fragment is being
     * constructed, so it uses the attached host. It then opens DeviceDetailActivity with the
     * item's sn under "extra_device_sn".
     */
    init {
        mAdapter.setOnItemClickListener { _, cityDeviceListInfo ->
            val intent =
                Intent(
                    context,
                    DeviceDetailActivity::class.java
                )
            intent.putExtra("extra_device_sn", cityDeviceListInfo.sn)
            startAC(intent)
        }
    }
}
