/*
 * Shows a refreshable list of vehicle capture images under a collapsible header, with tag,
 * category, colour and time filters, and hands every user action to the presenter, which calls
 * back through the view interface to update counts, lists, labels and page state. Each filter tap
 * goes to the presenter first. The presenter then calls showFilterPopWindow or
 * showCalendarPopWindow, which collapse the app bar and park the popup in mOnFoldListener until
 * the offset listener reports full collapse. mIsFolded and mOnFoldListener are the state shared
 * between those methods and that listener. initView must run before the presenter starts, so the
 * adapter and listeners already exist.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseFragment
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.StringUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.CalendarPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.VehicleSearchFilterPopType
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.CameraIdentifyAllImageListAdapter
import com.midarel.lingsi.databinding.FragmentCameraVehicleAllIdentifyBinding
import com.midarel.lingsi.model.CameraFaceListViewModel
import com.midarel.lingsi.ui.activity.CameraIdentifyAllActivity
import com.midarel.lingsi.ui.imainviews.ICameraVehicleAllIdentifyFragmentView
import com.midarel.lingsi.ui.presenter.CameraVehicleAllIdentifyFragmentPresenter
import kotlin.math.abs

class CameraVehicleAllIdentifyFragment : BaseFragment<ICameraVehicleAllIdentifyFragmentView, CameraVehicleAllIdentifyFragmentPresenter, FragmentCameraVehicleAllIdentifyBinding>(), ICameraVehicleAllIdentifyFragmentView {
    /**
     * Pending one-shot action, set only by the two popup methods and run once the app bar is fully
     * collapsed, either from the offset listener or directly when already folded.
     */
    private var mOnFoldListener: (() -> Unit)? = null
    /**
     * Written only by the app bar offset listener and read by the popup methods to decide whether
     * the pending action can run at once.
     */
    private var mIsFolded = false
    /**
     * Built once in initView and only if the fragment has an activity; otherwise it stays null and
     * every show or dismiss call on it does nothing.
     */
    private var filterPopWindow: DefaultTypeFilterPopWindow<VehicleSearchFilterPopType>? = null
    /**
     * Replaced by a new window on every showCalendarPopWindow call, so dismissPersonCalendarPop
     * only reaches the most recently built one.
     */
    private var calendarPopWindow: CalendarPopWindow? = null
    /**
     * Built lazily on first access, which happens in initView, so the fragment context used for
     * the dp conversion is available by then.
     */
    private val imageListAdapter by lazy {
        CameraIdentifyAllImageListAdapter().apply {
            adapterType = CameraIdentifyAllImageListAdapter.AdapterType.TYPE_VEHICLE
            bottomMargin = DpUtils.dp2px(this@CameraVehicleAllIdentifyFragment.context, 32)
            onItemClickListener = object : CameraIdentifyAllImageListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: CameraFaceListBean) {
                    // A tapped item is passed straight to the presenter, and the adapter does no
                    // handling of its own.
                    mPresenter.doVehicleFile(item)
                }
            }
        }
    }


    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCameraVehicleAllIdentifyBinding {
        return FragmentCameraVehicleAllIdentifyBinding.inflate(inflater)
    }

    override fun createPresenter(): CameraVehicleAllIdentifyFragmentPresenter {
        return CameraVehicleAllIdentifyFragmentPresenter()
    }

    /**
     * Views and listeners are wired before the presenter starts, so any view callback it makes
     * right away finds the adapter and the refresh layouts already set up.
     */
    override fun initData(activity: AppCompatActivity?) {
        initView()
        mPresenter.initData(activity)
    }

    private fun initView() {
        // The blank layout's action button reloads with requestData(true), while pull-to-refresh
        // below calls requestData(false). The two paths differ only in that flag.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        mBind.blankRecordContentInner.ivNoContent.setImageResource(R.drawable.icon_page_empty)
        mBind.blankRecordContentInner.tvNoContentDesc.text = "暂无抓拍"
        mBind.blankRecordContentInner.root.setBackgroundColor(R.color.transparent.toColorInt())

        // Refresh and load-more are split across two layouts: the outer one only pulls to refresh,
        // and the inner one only loads more, each wired to its own presenter call.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }
        mBind.smartRefreshLayoutList.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayoutList.setEnableLoadMore(true)
        mBind.smartRefreshLayoutList.setEnableRefresh(false)
        mBind.smartRefreshLayoutList.setOnLoadMoreListener {
            mPresenter.requestDataMore()
        }
        mBind.headerCl.deviceTotalTv.typeface =
            BaseApplication.getInstance().typeface

        // The presenter is the popup's click listener, so choices made in the tag, category or
        // colour popup go straight to it.
        activity?.let {
            filterPopWindow = DefaultTypeFilterPopWindow<VehicleSearchFilterPopType>(
                it,
                VehicleSearchFilterPopType.TYPE_TAG
            ).setOnClickListener(mPresenter)
        }
        // These taps do not open popups themselves. The presenter decides, then calls
        // showFilterPopWindow or showCalendarPopWindow.
        mBind.llTag.setOnClickListener {
            mPresenter.getTagsInfo()
        }
        mBind.llCategory.setOnClickListener {
            mPresenter.doShowCategoryPop()
        }
        mBind.llColor.setOnClickListener {
            mPresenter.doShowColorPop()
        }

        mBind.llTime.setOnClickListener {
            mPresenter.doCalendarPop()
        }

        mBind.rvContent.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBind.rvContent.adapter = imageListAdapter

        // verticalOffset is 0 when expanded and goes down to -totalScrollRange when collapsed.
        // With a range of 300, an offset of -300 counts as folded and -299 does not. A null
        // appBarLayout gives a range of 0, so any offset counts as folded.
        mBind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            mIsFolded = abs(verticalOffset) >= appBarLayout?.totalScrollRange ?: 0
            if (abs(verticalOffset) >= appBarLayout?.totalScrollRange ?: 0) {
                mBind.llFilter.setBackgroundColor(R.color.white.toColorInt())
                (requireActivity() as? CameraIdentifyAllActivity)?.updateStatusBar(R.color.white)
                // The listener fires on every offset change, but the pending action clears itself,
                // so repeated callbacks at full collapse do not reopen the popup.
                mOnFoldListener?.invoke()
            } else {
                // While the bar is not fully collapsed, the filter bar and status bar go back to
                // the header background colour.
                mBind.llFilter.setBackgroundColor(R.color.c_f7f8fa.toColorInt())
                (requireActivity() as? CameraIdentifyAllActivity)?.updateStatusBar(R.color.c_f7f8fa)
            }
        })

    }

    override fun updateCount(total: Long) {
        mBind.headerCl.deviceTotalTv.text = StringUtils.getCountStringValue(total)
    }

    override fun updateSelectedTime(timeRange: String) {
        mBind.headerCl.tvSelectTime.text = timeRange
    }

    /**
     * An empty list shows the placeholder and hides the RecyclerView, and a non-empty list does
     * the opposite. The adapter gets the list either way.
     */
    override fun updateContentList(list: ArrayList<CameraFaceListViewModel>) {
        mBind.blankRecordContentInner.root.visibleOrGone(list.isEmpty())
        mBind.rvContent.visibleOrGone(list.isNotEmpty())
        imageListAdapter.updateAdapterDataList(list)
    }

    override fun finishFresh() {
        // Both layouts are finished together, so the presenter needs one call whether the request
        // came from refresh or load-more.
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayoutList.finishLoadMore()
    }

    override fun showFilterPopWindow(
        type: VehicleSearchFilterPopType,
        list: ArrayList<DeviceTypeChoseModel>
    ) {
        //先折叠appbar
        mBind.appBar.setExpanded(false)
        //写成一个闭包，折叠appbar执行成功后再显示popupwindow
        // Deferred rather than shown at once: it runs from the offset listener when the app bar
        // reaches full collapse, so the popup is anchored to llTab only after the header has
        // folded away. If the bar is already collapsed, no offset follows, so it is run directly
        // once set. The closure clears itself after one run, so later collapses from scrolling
        // do not reopen it.
        mOnFoldListener = {
            filterPopWindow?.show(mBind.llTab, type, list)
            when (type) {
                VehicleSearchFilterPopType.TYPE_TAG -> {
                    // While the popup is open its filter shows blue text and an upward arrow.
                    // setFilterPopupSelectState later sets a downward arrow.
                    mBind.tvTag.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }

                VehicleSearchFilterPopType.TYPE_COLOR -> {
                    mBind.tvColor.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivColor.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }

                VehicleSearchFilterPopType.TYPE_CATEGORY -> {
                    mBind.tvCategory.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivCategory.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
            }
            mOnFoldListener = null
        }
        if (mIsFolded) mOnFoldListener?.invoke()
    }

    override fun setFilterPopupSelectState(
        type: VehicleSearchFilterPopType,
        content: String,
        hasTypeSelect: Boolean
    ) {
        // The content string becomes the filter's label. hasTypeSelect picks blue text with a blue
        // down arrow when a value is active, and grey text with a grey down arrow otherwise.
        when (type) {
            VehicleSearchFilterPopType.TYPE_TAG -> {
                mBind.tvTag.text = content
                if (hasTypeSelect) {
                    // 激活
                    mBind.tvTag.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    // 未激活
                    mBind.tvTag.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            VehicleSearchFilterPopType.TYPE_CATEGORY -> {
                mBind.tvCategory.text = content
                if (hasTypeSelect) {
                    // 激活
                    mBind.tvCategory.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivCategory.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    // 未激活
                    mBind.tvCategory.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivCategory.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }

            VehicleSearchFilterPopType.TYPE_COLOR -> {
                mBind.tvColor.text = content
                if (hasTypeSelect) {
                    // 激活
                    mBind.tvColor.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivColor.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    // 未激活
                    mBind.tvColor.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivColor.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
        }
    }

    override fun setFilterCalendarPopSelectState(hasTypeSelect: Boolean) {
        // Unlike the other filters, the time label switches between two fixed texts rather than
        // taking text from the presenter.
        if (hasTypeSelect) {
            // 激活
            mBind.tvTime.text = "自定义"
            mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_down_blue)
        } else {
            // 未激活
            mBind.tvTime.text = "时间"
            mBind.tvTime.setTextColor(R.color.c_505359.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_down_gray)
        }
    }

    override fun dismissPersonCalendarPop() {
        // This is a no-op if no calendar popup has been built yet.
        calendarPopWindow?.dismiss()
    }

    override fun dismissPersonFilterPop() {
        filterPopWindow?.dismiss()
    }

    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        // If the fragment has no activity, calendarPopWindow becomes null and the show call in the
        // closure does nothing.
        calendarPopWindow = activity?.let {
            CalendarPopWindow(it)
                .setCalendarViewChoseRange(0, null)
        }
        // Dismiss, reset and confirm are all forwarded to the presenter, which owns the chosen
        // time range and calls back with updateSelectedTime and setFilterCalendarPopSelectState.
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
        // The popup is anchored to llTab, the same as the filter popups, and uses the same
        // collapse-first order.
        mBind.appBar.setExpanded(false)
        //写成一个闭包，折叠appbar执行成功后再显示popupwindow
        // Same one-shot deferral as the filter popup: the calendar shows only after the app bar
        // has fully folded, then the closure clears itself.
        mOnFoldListener = {
            calendarPopWindow?.show(mBind.llTab, startTime, endTime)
            mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_up_blue)
            mOnFoldListener = null
        }
        if (mIsFolded) mOnFoldListener?.invoke()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showNetError() {
        // Refresh and load-more are turned off while the error page covers the content. Recovery
        // goes through the blank layout's action button, and showPageNormal turns both back on.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayoutList.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }


    override fun showFailError() {
        // This has the same gesture lockout as the network error, only with the failure mode of
        // the blank layout.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayoutList.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    override fun showPageNormal() {
        // This undoes the lockout from the error states and hides the blank layout.
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayoutList.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun onFragmentStart() {
    }

    override fun onFragmentStop() {
    }

    /**
     * Returns the page to its top and reloads it.
     */
    fun resetState() {
        // The bar expands without animation. The offset listener then clears mIsFolded and
        // restores the unfolded colours.
        mBind.appBar.setExpanded(true, false)
        // nvContent scrolls back to its top separately, since expanding the app bar alone leaves
        // that scroll position as it was.
        mBind.nvContent.scrollTo(0, 0)
        // The reload uses the same true flag as the blank layout's action button, not the false
        // used by pull-to-refresh.
        mPresenter.requestData(true)
    }
}
