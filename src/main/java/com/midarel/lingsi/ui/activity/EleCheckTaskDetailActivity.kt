/*
 * Shows one electrical inspection task: a header with progress, normal/abnormal counts, dates,
 * status and contact, followed by a list of inspection points. Pressing status tabs (pending/done)
 * and result filters (all/normal/exception) sends a code to the presenter. The selected state of
 * those tab views is the only filter state this class holds. The interface overrides below read
 * that state to decide the filter bar, the empty-state text and the list contents. Network or
 * server failures disable pull-to-refresh and show the blank layout, whose action button requests
 * the data again.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseApplication
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.EleCheckPointResult
import com.midarel.common.server.bean.EleCheckTaskPoint
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.gone
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.EleCheckPointAdapter
import com.midarel.lingsi.databinding.ActivityElecheckTaskDetailBinding
import com.midarel.lingsi.ui.imainviews.IEleCheckTaskDetailView
import com.midarel.lingsi.ui.presenter.EleCheckTaskDetailPresenter
import com.midarel.lingsi.widget.EleCheckPointResultPopUtils

class EleCheckTaskDetailActivity :
    BaseActivity<IEleCheckTaskDetailView, EleCheckTaskDetailPresenter, ActivityElecheckTaskDetailBinding>(),
    IEleCheckTaskDetailView {
    /**
     * A tapped row passes its own point to doStartInspect, while the bottom button calls the
     * no-argument overload. mPresenter is read only when a click arrives, so it is already created
     * by then even though this field is initialised first.
     */
    private val adapter = EleCheckPointAdapter().apply {
        setOnItemClickListener { _, eleCheckTaskPoint ->
            mPresenter.doStartInspect(eleCheckTaskPoint)

        }
    }


    override fun initViewBinding(): ActivityElecheckTaskDetailBinding =
        ActivityElecheckTaskDetailBinding.inflate(layoutInflater)

    override fun createPresenter(): EleCheckTaskDetailPresenter {
        return EleCheckTaskDetailPresenter()
    }

    /**
     * Views, adapter and listeners are set up before initData so that any data delivered during
     * initialisation finds a configured screen.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        initListener()
        mPresenter.initData(this)
    }


    private fun initView() {
        mBind.toolbarCommon.root.setBackgroundColor(R.color.white.toColorInt())
        mBind.toolbarCommon.toolbarTitle.visible()
        mBind.toolbarCommon.toolbarTitle.text=""
        // Only pull-to-refresh is enabled because the list is never paged here. A refresh calls
        // requestData(false), whereas the blank layout's retry calls requestData(true).
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                mPresenter.requestData(false)
            }

        })
        // The screen starts on the pending tab with the "all" result filter selected.
        // updatePointList relies on this selection state, so it must agree with the first list the
        // presenter delivers.
        mBind.tvTabUndo.isSelected=true
        mBind.tvTabDone.isSelected=false
        mBind.llTab.setBackgroundResource(R.drawable.icon_tab_left)
        mBind.tvAll.isSelected=true

        mBind.rvContent.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvContent.adapter = adapter

        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        // The header's numeric fields share the application-wide typeface.
        mBind.includeElecheckTaskListTop.tvProgressTotal.setTypeface(BaseApplication.getInstance().typeface)
        mBind.includeElecheckTaskListTop.tvNormalCount.setTypeface(BaseApplication.getInstance().typeface)
        mBind.includeElecheckTaskListTop.tvExceptionCount.setTypeface(BaseApplication.getInstance().typeface)
    }

    private fun initListener() {
        mBind.toolbarCommon.toolbarBack.setOnClickListener { this.finish() }

        // Expand and collapse swap flMore and llExpand so that exactly one of them is visible at
        // any time.
        mBind.includeElecheckTaskListTop.llExpand.setOnClickListener {
            mBind.includeElecheckTaskListTop.flMore.visible()
            mBind.includeElecheckTaskListTop.llExpand.gone()
        }
        mBind.includeElecheckTaskListTop.llClose.setOnClickListener {
            mBind.includeElecheckTaskListTop.flMore.gone()
            mBind.includeElecheckTaskListTop.llExpand.visible()
        }
        // Each selection guard skips the request when the tab is already selected, so repeated
        // taps do not reload the list. Status code 0 is pending and 1 is done.
        mBind.tvTabUndo.setOnClickListener {
            if (!mBind.tvTabUndo.isSelected) {
                mBind.tvTabUndo.isSelected = true
                mBind.tvTabDone.isSelected = false
                mBind.llTab.setBackgroundResource(R.drawable.icon_tab_left)
                mPresenter.getListByStatus(0)
            }
        }
        mBind.tvTabDone.setOnClickListener {
            if (!mBind.tvTabDone.isSelected) {
                mBind.tvTabUndo.isSelected = false
                mBind.tvTabDone.isSelected = true
                mBind.llTab.setBackgroundResource(R.drawable.icon_tab_right)
                mPresenter.getListByStatus(1)
            }
        }
        // Result codes are 0 for all, 1 for normal and 2 for exception, and exactly one of the
        // three views stays selected. Switching status tabs does not reset this filter.
        mBind.tvAll.setOnClickListener {
            if (!mBind.tvAll.isSelected) {
                mBind.tvAll.isSelected = true
                mBind.tvNormal.isSelected = false
                mBind.tvException.isSelected = false
                mPresenter.getListByResult(0)
            }
        }
        mBind.tvNormal.setOnClickListener {
            if (!mBind.tvNormal.isSelected) {
                mBind.tvAll.isSelected = false
                mBind.tvNormal.isSelected = true
                mBind.tvException.isSelected = false
                mPresenter.getListByResult(1)
            }
        }
        mBind.tvException.setOnClickListener {
            if (!mBind.tvException.isSelected) {
                mBind.tvAll.isSelected = false
                mBind.tvNormal.isSelected = false
                mBind.tvException.isSelected = true
                mPresenter.getListByResult(2)
            }
        }
        mBind.llStartInspect.setOnClickListener {
            mPresenter.doStartInspect()
        }
        // The number dialled is whatever text upatePeopleMobile last put in this view.
        mBind.includeElecheckTaskListTop.tvElecheckPeopleMobile.setOnClickListener {
            mPresenter.doCallContact(mBind.includeElecheckTaskListTop.tvElecheckPeopleMobile.text.toString())
        }

    }

    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
    }

    /**
     * The filter bar appears only on the done tab. There it is hidden only when the list is empty
     * under "all", because nothing exists to filter. An empty list under "normal" keeps the bar so
     * the user can switch back. On the pending tab the bar is always hidden.
     */
    override fun updatePointList(list: java.util.ArrayList<EleCheckTaskPoint>) {
        if (mBind.tvTabDone.isSelected) {
            if (list.isEmpty()) {
                if (mBind.tvAll.isSelected) {
                    mBind.llFilter.gone()
                } else {
                    mBind.llFilter.visible()
                }
            } else {
                mBind.llFilter.visible()
            }
        } else {
            mBind.llFilter.gone()
        }
        // On an empty list the adapter is not updated, so old rows stay in it but hidden. The
        // message reads "all inspection tasks are complete" on the pending tab and "no completed
        // inspections yet" on the done tab.
        if (list.isEmpty()) {
            mBind.blankRecordContentInner.root.visible()
            mBind.rvContent.gone()
            if (mBind.tvTabUndo.isSelected) {
                mBind.blankRecordContentInner.tvNoContentDesc.text = "巡检任务已全部完成"
                mBind.blankRecordContentInner.ivNoContent.setImageResource(R.drawable.icon_page_empty_ele)
            } else {
                mBind.blankRecordContentInner.tvNoContentDesc.text = "暂无已完成巡检"
                mBind.blankRecordContentInner.ivNoContent.setImageResource(R.drawable.icon_page_empty)
            }
        } else {
            mBind.blankRecordContentInner.root.gone()
            mBind.rvContent.visible()
            adapter.updateAdapterDataList(list)
        }

    }

    override fun updateProgressView(doneCount: Int, total: Int) {
        // Progress is a percentage: 3 done of 8 gives 37.5. A total of 0 gives 100 and avoids
        // dividing by zero, so a task with no points shows as full.
        mBind.includeElecheckTaskListTop.progressbar.progress = if (total > 0) {
            doneCount * 100f / total.toFloat()
        } else {
            100f
        }
        // The text shows raw counts, for example "3/8".
        mBind.includeElecheckTaskListTop.tvProgressTotal.text = String.format("%s/%s", doneCount, total)
    }

    override fun updateCountView(normalCount: Int, abnormalCount: Int) {
        mBind.includeElecheckTaskListTop.tvNormalCount.text = "$normalCount"
        mBind.includeElecheckTaskListTop.tvExceptionCount.text = "$abnormalCount"
    }

    override fun updateCreateDateView(data: String) {
        mBind.includeElecheckTaskListTop.tvCreateDate.text = data
    }

    override fun updateTaskStatusView(status: Int, date: String) {
        // Only status 3 counts as finished and shows the completion time. Every other status shows
        // the deadline label with the alert icon.
        if (status == 3) {
            //完成
            mBind.includeElecheckTaskListTop.ivAlertDate.gone()
            mBind.includeElecheckTaskListTop.tvDateAlertTitle.text = "完成时间："
            mBind.includeElecheckTaskListTop.tvTaskStatus.text = "已完成"
        } else {
            //未完成
            mBind.includeElecheckTaskListTop.ivAlertDate.visible()
            mBind.includeElecheckTaskListTop.tvDateAlertTitle.text = "完成期限："
            mBind.includeElecheckTaskListTop.tvTaskStatus.text = "进行中"
        }
        mBind.includeElecheckTaskListTop.tvDateAlert.text = date
    }

    override fun upatePeopleView(value: String) {
        mBind.includeElecheckTaskListTop.tvElecheckPeople.text = value
    }

    override fun setTitle(name: String) {
        mBind.toolbarCommon.toolbarTitle.text = name
    }

    /**
     * Each call builds a new popup that receives the presenter. An image tap inside the popup
     * forwards its position and the image list to previewDetail.
     */
    override fun showResultDetail(result: EleCheckPointResult) {
        val eleCheckPointResultPopUtils = EleCheckPointResultPopUtils(mActivity, mPresenter)
        eleCheckPointResultPopUtils.onImageClickListener = (object :
            EleCheckPointResultPopUtils.OnImageClickListener {
            override fun onItemClick(position: Int, list: ArrayList<ImageItem>) {
                (mPresenter as EleCheckTaskDetailPresenter).previewDetail(position, list)
            }

        })
        eleCheckPointResultPopUtils.show(result)
    }

    override fun upatePeopleMobile(mobile: String) {
        mBind.includeElecheckTaskListTop.tvElecheckPeopleMobile.text = mobile
    }

    /**
     * Hides or shows the start-inspection button as the presenter decides.
     */
    override fun setBtnVisible(visible: Boolean) {
        mBind.llStartInspect.visibleOrGone(visible)
    }


    /**
     * Both error states turn off refresh and load-more, so recovery goes through the blank
     * layout's action button.
     */
    override fun showNetError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    /**
     * Hides only the blank layout and leaves the refresh flags as the error handlers set them.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun showProgressDialog() {
        this.showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        this.dismissLoadingProgress()
    }
}
