/*
 * Shows statistics and a paged list of face captures. The header shows total, male, female and
 * other counts on a layered ring, and there is a multi-select condition grid, tag/sex/age/time
 * filter tabs and the capture list. The fragment works as a passive view: clicks, pull-to-refresh
 * and load-more are forwarded to mPresenter, and the presenter pushes counts, lists, popups and
 * page states back through the ICameraFaceAllIdentifyFragmentView overrides. initData runs
 * initView before the presenter's initData, so adapters, listeners and the filter popup exist
 * before any data or callback arrives. Popup requests are deferred through mOnFoldListener until
 * the AppBarLayout offset listener reports the bar fully collapsed.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseFragment
import com.midarel.common.model.BaseCheckModel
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
import com.midarel.lingsi.adapter.CameraIdentifyAllConditionAdapter
import com.midarel.lingsi.adapter.CameraIdentifyAllImageListAdapter
import com.midarel.lingsi.databinding.FragmentCameraFaceAllIdentifyBinding
import com.midarel.lingsi.model.CameraFaceListViewModel
import com.midarel.lingsi.ui.activity.CameraIdentifyAllActivity
import com.midarel.lingsi.ui.imainviews.ICameraFaceAllIdentifyFragmentView
import com.midarel.lingsi.ui.presenter.CameraFaceAllIdentifyFragmentPresenter
import kotlin.math.abs

class CameraFaceAllIdentifyFragment : BaseFragment<ICameraFaceAllIdentifyFragmentView, CameraFaceAllIdentifyFragmentPresenter, FragmentCameraFaceAllIdentifyBinding>(), ICameraFaceAllIdentifyFragmentView {
    /**
     * Multi-select grid: every selection change hands the whole current selection list to the
     * presenter, while single-item clicks are ignored.
     */
    private val conditionAdapter: CameraIdentifyAllConditionAdapter by lazy {
        CameraIdentifyAllConditionAdapter().apply {
            isMulti = true
            onItemClickLisener = object : CameraIdentifyAllConditionAdapter.OnItemClickLisener {
                override fun onItemMutiClick(list: List<BaseCheckModel>) {
                    mPresenter.doConditionSelected(list)
                }

                override fun onItemClick(position: Int, item: BaseCheckModel) {

                }

            }
        }
    }

    /**
     * Capture list adapter in face mode; tapping an entry passes its CameraFaceListBean to the
     * presenter's doPersonalFile. bottomMargin is 24 dp converted to pixels through DpUtils.
     */
    private val imageListAdapter: CameraIdentifyAllImageListAdapter by lazy {
        CameraIdentifyAllImageListAdapter().apply {
            adapterType = CameraIdentifyAllImageListAdapter.AdapterType.TYPE_FACE
            bottomMargin = DpUtils.dp2px(this@CameraFaceAllIdentifyFragment.context, 24)
            onItemClickListener = object : CameraIdentifyAllImageListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: CameraFaceListBean) {
                    mPresenter.doPersonalFile(item)
                }
            }
        }
    }
    /**
     * A single popup instance, built in initView with TYPE_TAG, serves the tag, sex and age tabs,
     * because the type is passed again on every show call. It stays null if there was no activity
     * at that point, and then every show and dismiss call through ?. does nothing.
     */
    private var personFileFilterPopWindow: DefaultTypeFilterPopWindow<DefaultTypeFilterPopWindow.PersonFileFilterPopType>? = null
    /**
     * Replaced by a new instance on each showCalendarPopWindow call, so dismissPersonCalendarPop
     * only reaches the most recent popup.
     */
    private var calendarPopWindow: CalendarPopWindow? = null
    // Pending action run once the app bar has fully collapsed
    private var mOnFoldListener: (() -> Unit)? = null
    /**
     * True while the bar's absolute offset has reached totalScrollRange. The show methods use it
     * to run a queued popup at once when no further collapse callback can be relied on.
     */
    private var mIsFolded = false

    /**
     * container and attachToRoot are not used; the binding is inflated without a parent.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentCameraFaceAllIdentifyBinding {
        return FragmentCameraFaceAllIdentifyBinding.inflate(inflater)
    }

    override fun createPresenter(): CameraFaceAllIdentifyFragmentPresenter {
        return CameraFaceAllIdentifyFragmentPresenter()
    }

    /**
     * Order matters: views and listeners are wired first, so the presenter can call back into them
     * as soon as it starts.
     */
    override fun initData(activity: AppCompatActivity) {
        initView()
        mPresenter.initData(activity)
    }

    private fun initView() {
        with(mBind.blankLayout) {
            // The blank layout's action button re-requests data with true, the same call
            // resetState makes, while pull-to-refresh passes false.
            setRelationView(mBind.smartRefreshLayout)
            setOnActionClickListener {
                mPresenter.requestData(true)
            }
        }

        with(mBind.blankRecordContentInner) {
            ivNoContent.setImageResource(R.drawable.icon_page_empty)
            tvNoContentDesc.text = "暂无抓拍"
            root.setBackgroundColor(R.color.transparent.toColorInt())
        }

        // Two refresh layouts split the gestures. The outer one only pulls to refresh, and the
        // inner list one only loads further pages through requestDataMore. Auto load-more is off,
        // so paging needs an explicit pull-up.
        with(mBind.smartRefreshLayout) {
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setOnRefreshListener { mPresenter.requestData(false) }
        }
        with(mBind.smartRefreshLayoutList) {
            setEnableAutoLoadMore(false)
            setEnableLoadMore(true)
            setEnableRefresh(false)
            setOnLoadMoreListener {
                mPresenter.requestDataMore()
            }
        }
        // The three legend swatches use the same color resources as the ring layers below.
        // mutate() gives each swatch its own drawable state, so tinting one does not tint other
        // views sharing that background resource.
        with(mBind.headerCl) {
            tv.text = "识别总数"
            onlineTitleTv.text = "男"
            offlineTitleTv.text = "女"
            otherTitleTv.text = "其他"
            viewTag1.background.mutate().setTint(R.color.c_2b6de5.toColorInt())
            viewTag2.background.mutate().setTint(R.color.c_ff6e7f.toColorInt())
            viewTag3.background.mutate().setTint(R.color.c_dbdbdc.toColorInt())
            progressbar.circleColor = R.color.c_dbdbdc.toColorInt()
            progressbar.circleProgressColor = R.color.c_2b6de5.toColorInt()
            progressbar.roundSecondProgressColor = R.color.c_ff6e7f.toColorInt()
            onlineTv.typeface = BaseApplication.getInstance().typeface
            offlineTv.typeface = BaseApplication.getInstance().typeface
            otherTv.typeface = BaseApplication.getInstance().typeface
            deviceTotalTv.typeface = BaseApplication.getInstance().typeface
        }
        with(mBind) {
            // Four condition chips per row.
            rvCondition.layoutManager = GridLayoutManager(activity, 4)
            rvCondition.adapter = conditionAdapter
        }
        activity?.run {
            // The presenter is the popup's click listener, so choices made in the popup go
            // straight to it rather than through this fragment.
            personFileFilterPopWindow = DefaultTypeFilterPopWindow(this, DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG)
                    .setOnClickListener(mPresenter)
        }

        with(mBind) {
            // The tabs only notify the presenter; this fragment opens popups only from
            // showPersonFilterPopWindow and showCalendarPopWindow.
            llTag.setOnClickListener {
                mPresenter.getTagsInfo()
            }
            llSex.setOnClickListener { mPresenter.doShowSexPop() }
            llAge.setOnClickListener { mPresenter.doShowAgePop() }
            llTime.setOnClickListener { mPresenter.doCalendarPop() }
        }

        mBind.rvContent.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBind.rvContent.adapter = imageListAdapter
        with(mBind.appBar) {
            addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                // i is the vertical offset: 0 when fully expanded, falling to minus
                // totalScrollRange when collapsed, so its absolute value is compared with the
                // range. With a range of 300, an offset of -300 counts as folded and -299 does
                // not.
                override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                    mIsFolded = abs(i) >= layout.totalScrollRange
                    // The folded branch runs on every offset callback that reaches the range, not
                    // just the first one. This is why each queued popup action sets
                    // mOnFoldListener back to null after running once.
                    if (abs(i) >= layout.totalScrollRange) {
                        with(mBind.llFilter) {
                            setBackgroundColor(R.color.white.toColorInt())
                        }
                        conditionAdapter.bgRes = R.drawable.shape_bg_corner_f7f8fa_4dp_shadow
                        conditionAdapter.notifyDataSetChanged()
                        (requireActivity() as? CameraIdentifyAllActivity)?.updateStatusBar(R.color.white)
                        mOnFoldListener?.invoke()
                    } else {
                        mBind.llFilter.setBackgroundColor(R.color.c_f7f8fa.toColorInt())
                        conditionAdapter.bgRes = R.drawable.shape_white_conner_4dp
                        conditionAdapter.notifyDataSetChanged()
                        (requireActivity() as? CameraIdentifyAllActivity)?.updateStatusBar(R.color.c_f7f8fa)
                    }
                }

            })
        }
    }

    /**
     * Labels are formatted by StringUtils. The ring uses total as max, male plus female as
     * secondProgress and male as progress, so the layers stack. For example, total 10, male 4,
     * female 5 gives progress 4, secondProgress 9, and the remaining 1 of 10 drawn in the base
     * circle color. The other argument only fills its label. When total is zero or negative, both
     * progress values reset to 0 and max keeps its previous value.
     */
    override fun updateCount(total: Long, male: Long, female: Long, other: Long) {
        mBind.headerCl.deviceTotalTv.text = StringUtils.getCountStringValue(total)
        mBind.headerCl.onlineTv.text = StringUtils.getCountStringValue(male)
        mBind.headerCl.offlineTv.text = StringUtils.getCountStringValue(female)
        mBind.headerCl.otherTv.text = StringUtils.getCountStringValue(other)
        if (total > 0) {
            mBind.headerCl.progressbar.max = total.toInt()
            mBind.headerCl.progressbar.secondProgress = male.toFloat() + female.toFloat()
            mBind.headerCl.progressbar.progress = male.toFloat()
        } else {
            mBind.headerCl.progressbar.progress = 0f
            mBind.headerCl.progressbar.secondProgress = 0f
        }
    }

    override fun updateConditionList(list: ArrayList<BaseCheckModel>) {
        conditionAdapter.updateAdapterDataList(list)
    }

    /**
     * An empty list shows the no-captures placeholder and hides the RecyclerView; a non-empty one
     * does the reverse. The adapter receives the list in both cases.
     */
    override fun updateContentList(list: ArrayList<CameraFaceListViewModel>) {
        mBind.blankRecordContentInner.root.visibleOrGone(list.isEmpty())
        mBind.rvContent.visibleOrGone(list.isNotEmpty())
        imageListAdapter.updateAdapterDataList(list)
    }

    /**
     * Both layouts are finished whichever gesture started the request, so neither stays in a
     * loading state.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayoutList.finishLoadMore()
    }

    override fun showPersonFilterPopWindow(type: DefaultTypeFilterPopWindow.PersonFileFilterPopType, list: ArrayList<DeviceTypeChoseModel>) {
        // Collapsing first keeps the filter row at a fixed spot, so the popup anchored to llTab
        // opens below it; if the bar is already collapsed, the offset listener is not guaranteed
        // to fire again, so the popup is run directly once it has been set below.
        mBind.appBar.setExpanded(false)
        // A new request replaces any pending one.
        mOnFoldListener = {
            personFileFilterPopWindow?.show(mBind.llTab, type, list)
            when (type) {
                // While its popup is open, a tab turns blue with an up arrow.
                // setPersonFilterPopupSelectState sets the down arrow again. The else branch
                // leaves other types without a header change.
                DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG -> {
                    mBind.tvTag.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
                DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX -> {
                    mBind.tvSex.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivSex.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
                DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE -> {
                    mBind.tvAge.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivAge.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
                else -> {}
            }
            mOnFoldListener = null
        }
        if (mIsFolded) mOnFoldListener?.invoke()
    }

    /**
     * content becomes the tab label. hasTypeSelect picks blue for an active filter or grey for
     * none, always with a down arrow that replaces the up arrow set when the popup opened. Types
     * other than tag, sex and age are ignored.
     */
    override fun setPersonFilterPopupSelectState(type: DefaultTypeFilterPopWindow.PersonFileFilterPopType, content: String, hasTypeSelect: Boolean) {
        when (type) {
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG -> {
                mBind.tvTag.text = content
                if (hasTypeSelect) {
                    mBind.tvTag.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvTag.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX -> {
                mBind.tvSex.text = content
                if (hasTypeSelect) {
                    mBind.tvSex.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivSex.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvSex.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivSex.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE -> {
                mBind.tvAge.text = content
                if (hasTypeSelect) {
                    mBind.tvAge.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivAge.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvAge.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivAge.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            else -> {
            }
        }

    }

    /**
     * The time tab takes no label from the caller. It reads 自定义 (custom) when a range is selected
     * and 时间 (time) otherwise.
     */
    override fun setPersonFilterCalendarPopSelectState(hasTypeSelect: Boolean) {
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
        personFileFilterPopWindow?.dismiss()
    }

    /**
     * startTime and endTime are passed on to the popup's show call. Dismiss, reset and confirm
     * events are forwarded unchanged to the presenter, which decides their effect.
     */
    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        calendarPopWindow = activity?.run {
            CalendarPopWindow(this).setCalendarViewChoseRange(0, null)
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
        mBind.appBar.setExpanded(false)
        // Same ordering as the filter popup: queue the calendar popup to show after the app bar
        // has collapsed, or at once if it already has.
        mOnFoldListener = {
            calendarPopWindow?.show(mBind.llTab,startTime, endTime)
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
     * Both error states turn off pull-to-refresh and load-more, so no gesture starts a request
     * while the error page shows. showPageNormal turns both back on.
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
     * The list's load-more is re-enabled here whatever the previous state, even though it is off
     * until this runs.
     */
    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayoutList.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)

    }

    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }
    /**
     * Public entry for the host: expands the bar without animation, scrolls nvContent back to its
     * origin, and requests data again with true.
     */
    fun resetState(){
        mBind.appBar.setExpanded(true,false)
        mBind.nvContent.scrollTo(0,0)
        mPresenter.requestData(true)
    }
}
