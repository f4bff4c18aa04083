/*
 * Shows human-shape capture records with a total count, a time range and sex, age, time and extra
 * filter tabs, driven by CameraHumanAllIdentifyFragmentPresenter through the
 * ICameraHumanAllIdentifyFragmentView callbacks. Tab taps go to the presenter, which calls back
 * showFilterPopWindow or showCalendarPopWindow. Those methods collapse the app bar and open the
 * popup only when the bar reaches the collapsed offset, using mOnFoldListener and mIsFolded as
 * state shared with the offset listener. Pull-to-refresh on the outer layout reloads, load-more on
 * the inner list pages on, and the page-state methods switch both gestures together with the blank
 * layout.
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
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.HumanFilterPopType
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.CameraIdentifyAllImageListAdapter
import com.midarel.lingsi.databinding.FragmentCameraHumanAllIdentifyBinding
import com.midarel.lingsi.model.CameraFaceListViewModel
import com.midarel.lingsi.ui.activity.CameraIdentifyAllActivity
import com.midarel.lingsi.ui.imainviews.ICameraHumanAllIdentifyFragmentView
import com.midarel.lingsi.ui.presenter.CameraHumanAllIdentifyFragmentPresenter
import kotlin.math.abs

class CameraHumanAllIdentifyFragment :
    BaseFragment<ICameraHumanAllIdentifyFragmentView, CameraHumanAllIdentifyFragmentPresenter, FragmentCameraHumanAllIdentifyBinding>(),
    ICameraHumanAllIdentifyFragmentView {

    /**
     * Built on first access, which is in initView when it is set on rvContent. Item clicks pass
     * the tapped record to the presenter.
     */
    private val imageListAdapter by lazy {
        CameraIdentifyAllImageListAdapter().apply {
            this.adapterType = CameraIdentifyAllImageListAdapter.AdapterType.TYPE_HUMAN
            // Converts 24 dp to pixels with the fragment's context, so the adapter has to be
            // created after the fragment is attached.
            this.bottomMargin = DpUtils.dp2px(context, 24)
            this.onItemClickListener = object : CameraIdentifyAllImageListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: CameraFaceListBean) {
                    mPresenter.doPersonalFile(item)
                }
            }
        }
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCameraHumanAllIdentifyBinding {
        // Container and attachToRoot are ignored, so the root view is inflated with no parent.
        return FragmentCameraHumanAllIdentifyBinding.inflate(inflater)
    }

    override fun createPresenter(): CameraHumanAllIdentifyFragmentPresenter {
        return CameraHumanAllIdentifyFragmentPresenter()
    }

    /**
     * initView runs first, so listeners and the adapter are in place before the presenter's first
     * results reach updateContentList or updateCount.
     */
    override fun initData(activity: AppCompatActivity?) {
        initView()
        mPresenter.initData(activity)
    }

    /**
     * Recreated on every showCalendarPopWindow call; dismissPersonCalendarPop acts only on the
     * latest instance.
     */
    private var calendarPopWindow: CalendarPopWindow? = null
    /**
     * Built once in initView with TYPE_SEX and the presenter as its click listener, then reused
     * for every type passed to showFilterPopWindow.
     */
    private var filterPopWindow: DefaultTypeFilterPopWindow<HumanFilterPopType>? = null
    /**
     * Pending action that the offset listener runs when the bar is fully collapsed; each show
     * method sets it, and the action sets it back to null after one run.
     */
    private var mOnFoldListener: (() -> Unit)? = null
    /**
     * True while the absolute app bar offset is at least its total scroll range. The offset
     * listener updates it, and the show methods read it.
     */
    private var mIsFolded = false
    private fun initView() {

        // The blank layout's action reloads with requestData(true), while pull-to-refresh uses
        // requestData(false); the presenter decides what the flag changes.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        mBind.blankRecordContentInner.ivNoContent.setImageResource(R.drawable.icon_page_empty)
        mBind.blankRecordContentInner.tvNoContentDesc.text = "暂无抓拍"
        mBind.blankRecordContentInner.root.setBackgroundColor(R.color.transparent.toColorInt())

        mBind.headerCl.tv.text = "人形识别总数"
        mBind.headerCl.ivLogo.setImageResource(R.drawable.icon_human_logo)

        // The outer layout only refreshes and the inner list layout only loads more, so the two
        // gestures are split across the nested layouts.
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

        // Stays null if there is no activity yet, and the later safe calls then do nothing.
        filterPopWindow = activity?.let { DefaultTypeFilterPopWindow(it, HumanFilterPopType.TYPE_SEX).setOnClickListener(mPresenter) }

        mBind.llSex.setOnClickListener {
            mPresenter.doShowSexPop()
        }

        mBind.llAge.setOnClickListener {
            mPresenter.doShowAgePop()
        }
        mBind.llTime.setOnClickListener {
            mPresenter.doCalendarPop()
        }
        mBind.llFilterPop.setOnClickListener {
            mPresenter.doShowFilerPop()
        }

        mBind.rvContent.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBind.rvContent.adapter = imageListAdapter

        // The offset is 0 when the bar is expanded and reaches minus totalScrollRange when
        // collapsed. For example, with a range of 300 px, an offset of -300 gives 300 >= 300, so
        // the bar counts as folded. Folded turns the filter bar and status bar white and runs any
        // pending popup action; any smaller offset restores the grey colour.
        mBind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            mIsFolded = abs(i) >= layout.totalScrollRange
            if (abs(i) >= layout.totalScrollRange) {
                mBind.llFilter.setBackgroundColor(R.color.white.toColorInt())
                // 改变状态栏
                (requireActivity() as? CameraIdentifyAllActivity)?.updateStatusBar(R.color.white)
                // Opens a waiting popup; the action clears itself, so later collapses do nothing.
                mOnFoldListener?.invoke()
            } else {
                mBind.llFilter.setBackgroundColor(R.color.c_f7f8fa.toColorInt())
                (requireActivity() as? CameraIdentifyAllActivity)?.updateStatusBar(R.color.c_f7f8fa)
            }
        })
    }

    override fun updateCount(total: Long) {
        // The raw total is formatted by StringUtils before it is shown.
        mBind.headerCl.deviceTotalTv.text = StringUtils.getCountStringValue(total)
    }

    override fun updateSelectedTime(timeRange: String) {
        mBind.headerCl.tvSelectTime.text = timeRange
    }

    override fun updateContentList(list: ArrayList<CameraFaceListViewModel>) {
        // An empty list shows the empty-content view and hides the RecyclerView, and a non-empty
        // one does the reverse. The adapter receives the list in both cases.
        mBind.blankRecordContentInner.root.visibleOrGone(list.isEmpty())
        mBind.rvContent.visibleOrGone(list.isNotEmpty())
        imageListAdapter.updateAdapterDataList(list)
    }

    /**
     * Finishes both gestures whichever one started, so a single call stops the indicator of the
     * refresh or of the load-more.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayoutList.finishLoadMore()
    }

    override fun showFilterPopWindow(type: HumanFilterPopType, list: ArrayList<DeviceTypeChoseModel>) {
        mBind.appBar.setExpanded(false)
        // If the bar is already collapsed, setExpanded(false) produces no new offset at full
        // range, so the new listener is run directly once it has been set below.
        // Runs one time, then clears itself, so later scrolls to the collapsed state do not reopen
        // the popup. A new request replaces any pending one.
        mOnFoldListener = {
            filterPopWindow?.show(mBind.llTab, type, list)
            when (type) {
                // While open, the tab's text turns blue and its arrow points up.
                // setFilterPopupSelectState later switches the arrow back down.
                HumanFilterPopType.TYPE_SEX -> {
                    mBind.tvSex.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivSex.setImageResource(R.drawable.ic_vector_arrow_up_blue)

                }

                HumanFilterPopType.TYPE_AGE -> {
                    mBind.tvAge.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivAge.setImageResource(R.drawable.ic_vector_arrow_up_blue)


                }

                HumanFilterPopType.TYPE_FILTER -> {
                    mBind.tvFilterPop.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivFilterPop.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
            }
            mOnFoldListener = null
        }
        if (mIsFolded) mOnFoldListener?.invoke()
    }

    /**
     * After a choice, writes the label into the matching tab. hasTypeSelect picks blue text with a
     * blue down arrow; otherwise the text is grey with a grey down arrow. Both branches replace
     * the up arrow set when the popup opened.
     */
    override fun setFilterPopupSelectState(type: HumanFilterPopType, content: String, hasTypeSelect: Boolean) {
        when (type) {
            HumanFilterPopType.TYPE_SEX -> {

                mBind.tvSex.text = content
                if (hasTypeSelect) {
                    mBind.tvSex.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivSex.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvSex.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivSex.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }

            }

            HumanFilterPopType.TYPE_AGE   -> {


                mBind.tvAge.text = content
                if (hasTypeSelect) {
                    mBind.tvAge.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivAge.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvAge.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivAge.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }

            HumanFilterPopType.TYPE_FILTER-> {


                mBind.tvFilterPop.text = content
                if (hasTypeSelect) {
                    mBind.tvFilterPop.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivFilterPop.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvFilterPop.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivFilterPop.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }

            }
        }
    }

    /**
     * The time tab shows fixed text rather than the range; the chosen range itself is shown in the
     * header through updateSelectedTime.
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

    override fun dismissPersonCalendarPop() {
        calendarPopWindow?.dismiss()
    }

    override fun dismissPersonFilterPop() {
        filterPopWindow?.dismiss()
    }

    /**
     * Builds a new calendar popup on each call and forwards its dismiss, reset and confirm events
     * to the presenter. The given start and end times are passed to show, so the popup opens on
     * the range the presenter supplies.
     */
    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        calendarPopWindow = activity?.let {
            CalendarPopWindow(it).setCalendarViewChoseRange(0, null)
        }
        calendarPopWindow?.setOnPopEventListener(object : CalendarPopWindow.OnPopEventListener{
            override fun onDismiss() {
                mPresenter.onCalendarPopDismiss()
            }

            override fun onClickReset() {
                mPresenter.onCalendarPopClickReset()
            }

            override fun onClickConfirm(startTime: Long, endTime: Long) {
                mPresenter.onCalendarPopClickConfirm(startTime,endTime)
            }
        })
        // Uses the same collapse-then-show sequence as showFilterPopWindow; when the bar is
        // already collapsed, the check below runs the action at once.
        mBind.appBar.setExpanded(false)
        mOnFoldListener = {
            calendarPopWindow?.show(mBind.llTab, startTime, endTime)
            mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_up_blue)
            mOnFoldListener = null
        }
        if (mIsFolded) mOnFoldListener?.invoke()
    }

    /**
     * Start and stop trigger no work; loading comes only from initData, refresh, load-more, the
     * blank layout action and resetState.
     */
    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Error states disable both gestures, so only the blank layout's action can reload the page.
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
     * Turns both gestures back on and hides the blank layout.
     */
    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayoutList.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    /**
     * Callable from the hosting screen. It expands the bar without animation, so the offset
     * listener reports not folded, then scrolls the nested content to the top and reloads with
     * requestData(true), the same call as the blank layout's action.
     */
    fun resetState() {
        mBind.appBar.setExpanded(true, false)
        mBind.nvContent.scrollTo(0, 0)
        mPresenter.requestData(true)

    }

}
