/*
 * Shows a header with a total count, a bar of filters (category, colour, time and a combined
 * filter) and a list of non-vehicle captures, and acts as the passive view of its presenter.
 * Clicks and refresh or load-more gestures go to the presenter, which calls back into the update,
 * show and set methods below. Popups open only after the app bar has collapsed: each show method
 * collapses the bar and stores an action in mOnFoldListener, which the offset listener runs on
 * full collapse, or which runs at once if mIsFolded is already true. The error states switch off
 * both refresh gestures until showPageNormal turns them back on.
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
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.CameraIdentifyAllImageListAdapter
import com.midarel.lingsi.databinding.FragmentCameraNonVehicleAllIdentifyBinding
import com.midarel.lingsi.model.CameraFaceListViewModel
import com.midarel.lingsi.ui.activity.CameraIdentifyAllActivity
import com.midarel.lingsi.ui.imainviews.ICameraNonVehicleAllIdentifyFragmentView
import com.midarel.lingsi.ui.presenter.CameraNonVehicleAllIdentifyFragmentPresenter
import kotlin.math.abs

/**
 * mBind and mPresenter are not declared here, so they come from BaseFragment; the interface
 * overrides below are the callbacks the presenter drives.
 */
class CameraNonVehicleAllIdentifyFragment :
    BaseFragment<ICameraNonVehicleAllIdentifyFragmentView, CameraNonVehicleAllIdentifyFragmentPresenter, FragmentCameraNonVehicleAllIdentifyBinding>(),
    ICameraNonVehicleAllIdentifyFragmentView {

    /**
     * Built once in initView, and only when an activity is attached, with the presenter as its
     * click listener; the category, colour and filter popups all share it. While it is null, the
     * show and dismiss calls on it do nothing.
     */
    private var filterPopWindow: DefaultTypeFilterPopWindow<DefaultTypeFilterPopWindow.NonVehicleFilterPopType>? = null
    /**
     * Replaced with a new instance on every showCalendarPopWindow call, so a dismiss acts only on
     * the most recent one.
     */
    private var calendarPopWindow: CalendarPopWindow? = null

    /**
     * Built on first use in initView, when the fragment's context is available to convert 32 dp of
     * bottom margin to pixels; tapping an item hands its bean straight to the presenter.
     */
    private val imageListAdapter: CameraIdentifyAllImageListAdapter by lazy {
        CameraIdentifyAllImageListAdapter().apply {
            this.adapterType = CameraIdentifyAllImageListAdapter.AdapterType.TYPE_NON_VEHICLE
            this.bottomMargin = DpUtils.dp2px(context, 32)
            this.onItemClickListener = object : CameraIdentifyAllImageListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: CameraFaceListBean) {
                    mPresenter.doNonVehicleFile(item)
                }
            }
        }
    }

    // Pending popup action, run once the app bar has fully collapsed
    private var mOnFoldListener: (() -> Unit)? = null
    /**
     * Rewritten on every offset change, and true only while the bar is fully collapsed; the show
     * methods read it because no further offset callback may arrive when the bar is already
     * collapsed.
     */
    private var mIsFolded = false

    /**
     * The container and attachToRoot are ignored; the binding is inflated with no parent.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentCameraNonVehicleAllIdentifyBinding {
        return FragmentCameraNonVehicleAllIdentifyBinding.inflate(inflater)
    }

    override fun createPresenter(): CameraNonVehicleAllIdentifyFragmentPresenter {
        return CameraNonVehicleAllIdentifyFragmentPresenter()
    }

    /**
     * initView runs first so that the listeners, the adapter and the filter popup exist before the
     * presenter starts loading and calling back.
     */
    override fun initData(activity: AppCompatActivity) {
        initView()
        mPresenter.initData(activity)
    }

    /**
     * Two refresh layouts split the gestures: the outer one only pulls to refresh the page, and
     * the inner list only loads more. The blank layout's retry button calls requestData(true),
     * while a pull calls requestData(false).
     */
    private fun initView() {
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }

        mBind.blankRecordContentInner.ivNoContent.setImageResource(R.drawable.icon_page_empty)
        mBind.blankRecordContentInner.tvNoContentDesc.text = "暂无抓拍"
        mBind.blankRecordContentInner.root.setBackgroundColor(R.color.transparent.toColorInt())
        mBind.headerCl.tv.text = "非机动车识别总数"
        mBind.headerCl.ivLogo.setImageResource(R.drawable.icon_non_vehicle_logo)

        // Auto load-more is off in both layouts, so the next page is requested only by an explicit
        // pull-up on the list.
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

        mBind.headerCl.deviceTotalTv.typeface = BaseApplication.getInstance().typeface
        activity?.let {
            // The type given here is only the starting one; each show call passes the type the
            // popup should display.
            filterPopWindow = DefaultTypeFilterPopWindow(it, DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_CATEGORY).setOnClickListener(mPresenter)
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

        mBind.llFilterPop.setOnClickListener {
            mPresenter.doShowFilterPop()
        }

        mBind.rvContent.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBind.rvContent.adapter = imageListAdapter

        mBind.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // For example, with a totalScrollRange of 300, an offset of -300 counts as folded
                // and -299 does not. With a range of 0, an offset of 0 also counts as folded.
                mIsFolded = abs(verticalOffset) >= appBarLayout.totalScrollRange
                if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    mBind.llFilter.setBackgroundColor(R.color.white.toColorInt())
                    (requireActivity() as? CameraIdentifyAllActivity)?.updateStatusBar(R.color.white)

                    // The queued action sets the listener back to null after running, so later
                    // callbacks at full collapse do not open the popup again.
                    mOnFoldListener?.invoke()

                } else {
                    // Any partly expanded position restores the grey filter bar and the grey
                    // status bar.
                    mBind.llFilter.setBackgroundColor(R.color.c_f7f8fa.toColorInt())
                    (requireActivity() as? CameraIdentifyAllActivity)?.updateStatusBar(R.color.c_f7f8fa)
                }
            }
        })
    }

    override fun updateCount(total: Long) {
        mBind.headerCl.deviceTotalTv.text = StringUtils.getCountStringValue(total)
    }

    override fun updateSelectedTime(timeRange: String) {
        mBind.headerCl.tvSelectTime.text = timeRange
    }

    override fun updateContentList(list: ArrayList<CameraFaceListViewModel>) {
        // An empty list shows the "no captures" placeholder and hides the list; a non-empty list
        // does the reverse.
        mBind.blankRecordContentInner.root.visibleOrGone(list.isEmpty())

        mBind.rvContent.visibleOrGone(!list.isEmpty())

        imageListAdapter.updateAdapterDataList(list)
    }

    /**
     * Both indicators are finished on every result, whichever gesture started the request.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayoutList.finishLoadMore()
    }

    override fun showFilterPopWindow(type: DefaultTypeFilterPopWindow.NonVehicleFilterPopType, list: ArrayList<DeviceTypeChoseModel>) {
        mBind.appBar.setExpanded(false)
        // Queue the popup to open once the app bar reports full collapse. A new request replaces
        // any pending one; if the bar is already collapsed, it is run directly once set. The
        // action clears itself after running, so it fires only once.
        mOnFoldListener = {
            filterPopWindow?.show(mBind.llTab, type, list)
            when (type) {
                // An up arrow and blue text mark the popup that is open; setFilterPopupSelectState
                // later puts a down arrow back for that type.
                DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_CATEGORY -> {
                    mBind.tvCategory.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivCategory.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
                DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_COLOR -> {
                    mBind.tvColor.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivColor.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }

                DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_FILTER -> {
                    mBind.tvFilterPop.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivFilterPop.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
                else -> {

                }

            }
            mOnFoldListener = null
        }
        // A new request overwrites any pending calendar action too, so only the latest popup
        // request opens.
        if (mIsFolded) mOnFoldListener?.invoke()
    }

    /**
     * For each type, content replaces the label text. If hasTypeSelect is true, the label turns
     * blue with a blue down arrow; if false, it turns grey (c_505359) with a grey down arrow. This
     * replaces the up arrow set while the popup was open.
     */
    override fun setFilterPopupSelectState(type: DefaultTypeFilterPopWindow.NonVehicleFilterPopType, content: String, hasTypeSelect: Boolean) {
        when (type) {
            DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_FILTER -> {
                mBind.tvFilterPop.text = content
                if (hasTypeSelect) {
                    mBind.tvFilterPop.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivFilterPop.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvFilterPop.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivFilterPop.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_CATEGORY -> {
                mBind.tvCategory.text = content
                if (hasTypeSelect) {
                    mBind.tvCategory.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivCategory.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvCategory.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivCategory.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            DefaultTypeFilterPopWindow.NonVehicleFilterPopType.TYPE_COLOR -> {
                mBind.tvColor.text = content
                if (hasTypeSelect) {
                    mBind.tvColor.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivColor.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvColor.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivColor.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
        }
    }

    /**
     * The time tab shows a fixed label rather than the chosen range, which goes to the header
     * through updateSelectedTime.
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
     * Acts on the most recent calendar popup; does nothing if none has been built yet.
     */
    override fun dismissPersonCalendarPop() {
        calendarPopWindow?.dismiss()
    }

    /**
     * Does nothing if initView found no activity and the popup was never built.
     */
    override fun dismissPersonFilterPop() {
        filterPopWindow?.dismiss()
    }

    /**
     * The startTime and endTime passed here only seed the popup's display. The parameters of
     * onClickConfirm shadow them, so the presenter receives the range the user picked.
     */
    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        calendarPopWindow = activity?.let {
            CalendarPopWindow(it).setCalendarViewChoseRange(0, null)
        }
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

        // Collapse first, then queue the calendar. If the bar is already collapsed, no offset
        // change may follow, so the calendar is run directly once queued.
        mBind.appBar.setExpanded(false)
        // Replaces any pending filter-popup action, so only the latest request opens.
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

    /**
     * The network-error and failure states differ only in the blank-layout mode; both block
     * refresh and load-more so that the blank layout's retry is the way back.
     */
    override fun showNetError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayoutList.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayoutList.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    /**
     * Undoes both error states: it turns the gestures back on and hides the blank layout.
     */
    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayoutList.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    /**
     * No work is tied to the fragment's start or stop.
     */
    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

    /**
     * Expands the bar without animation and scrolls the content to the top before reloading with
     * requestData(true), the same call the retry button makes. If the offset changes, expanding
     * also clears mIsFolded through the offset listener.
     */
    fun resetState() {
        mBind.appBar.setExpanded(true, false)
        mBind.nvContent.scrollTo(0, 0)
        mPresenter.requestData(true)
    }

}
