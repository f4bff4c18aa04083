/*
 * Shows a list of identify records under a four-column grid of filter conditions, inside a
 * pull-to-refresh layout with a blank/error layout laid over it. The activity only wires up views
 * and passes every user action to the presenter: item taps, condition taps, refresh, load more,
 * retry and trace-line taps. The presenter sends data back through the view-interface overrides
 * below, which write into the adapters and bindings set up here. onCreateInit therefore prepares
 * the toolbar and views before calling mPresenter.initData.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseActivity
import com.midarel.common.model.BaseCheckModel
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.DateFilterAdapter
import com.midarel.lingsi.adapter.PersonalFilesListAdapter
import com.midarel.lingsi.databinding.ActivityPersonalFilesIdentifyRecordListBinding
import com.midarel.lingsi.model.CameraFaceListViewModel
import com.midarel.lingsi.ui.imainviews.IPersonalFilesIdentifyRecordListActivityView
import com.midarel.lingsi.ui.presenter.PersonalFilesIdentifyRecordListActivityPresenter

class PersonalFilesIdentifyRecordListActivity : BaseActivity<IPersonalFilesIdentifyRecordListActivityView,
    PersonalFilesIdentifyRecordListActivityPresenter, ActivityPersonalFilesIdentifyRecordListBinding>(),
    IPersonalFilesIdentifyRecordListActivityView {
    private val filterAdapter: DateFilterAdapter by lazy { DateFilterAdapter() }
    /**
     * Built eagerly when the activity is constructed, unlike the lazy filterAdapter. The listener
     * reads mPresenter only when an item is tapped, so building the adapter here does not touch
     * the presenter.
     */
    private val personalFilesListAdapter = PersonalFilesListAdapter().apply {
        onItemClickLisener = object :PersonalFilesListAdapter.OnItemClickLisener{
            override fun onItemClick(position: Int, item: CameraFaceListBean) {
                mPresenter.doSimplePersonalFile(item)
            }
        }
    }

    override fun initViewBinding(): ActivityPersonalFilesIdentifyRecordListBinding =
        ActivityPersonalFilesIdentifyRecordListBinding.inflate(layoutInflater)

    override fun createPresenter(): PersonalFilesIdentifyRecordListActivityPresenter =
        PersonalFilesIdentifyRecordListActivityPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        mPresenter.initData(this)
    }


     private fun initTopBar() {
        mBind.toolbarCommon.toolbarBack.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarTitle.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarRightIv.visibility = View.GONE
        mBind.toolbarCommon.toolbarRightIv2.visibility = View.GONE
        mBind.toolbarCommon.toolbarRightTv.visibility = View.GONE
        // Default title, which updateTitle can replace later.
        mBind.toolbarCommon.toolbarTitle.text = "更多记录"
        mBind.toolbarCommon.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbarCommon.toolbarBack.setOnClickListener { finish() }
    }

    private fun initView() {
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            // Retry from the blank layout passes true, while pull-to-refresh passes false; what
            // the flag changes is decided in the presenter.
            mPresenter.requestData(true)
        }
        mBind.rvCondition.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.rvCondition.adapter = filterAdapter
        // The cast throws ClassCastException if the adapter reports an item that is not a
        // BaseCheckModel; the items fed in through updateConditionList are always BaseCheckModel.
        filterAdapter.setOnItemClickListener { i, checkItem ->
            mPresenter.doConditionSelected(i, checkItem as BaseCheckModel)
        }
        mBind.rvContent.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvContent.adapter = personalFilesListAdapter
        mBind.smartRefreshLayout.setEnableRefresh(true)
        // With auto load-more off, requestDataMore runs only when the user pulls up past the end
        // of the list.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setOnRefreshListener { mPresenter.requestData(false) }
        mBind.smartRefreshLayout.setOnLoadMoreListener { mPresenter.requestDataMore() }
        mBind.llActionLine.setOnClickListener { mPresenter.goTracker() }
    }

    override fun setTraceVisible(visible: Boolean) {
        mBind.llActionLine.visibleOrGone(visible)
    }

    override fun setTraceText(text: String) {
        mBind.tvTraceName.text = text
    }

    override fun updateTitle(title: String) {
        // title is a non-null String, so the let block always runs and sets the toolbar text.
        title?.let { mBind.toolbarCommon.toolbarTitle.text = it }
    }

    override fun updateConditionList(list: ArrayList<BaseCheckModel>) {
        filterAdapter.updateAdapterDataList(list)
    }

    /**
     * The adapter's data is replaced with the new list. If the list is empty, for example after a
     * condition that matches nothing, the blank layout shows BLANK; with one or more items it is
     * hidden.
     */
    override fun updateContentList(list: ArrayList<CameraFaceListViewModel>) {
        personalFilesListAdapter.updateAdapterDataList(list)
        if (list.isEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE)
        }
    }

    /**
     * Both indicators are finished whichever gesture started the request, so one callback ends
     * either a refresh or a load-more.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun showNetError() {
        // Net and fail errors turn off both refresh and load-more, so only the blank layout's
        // action can retry; showPageNormal turns them back on.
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
     * Restores both gestures that the error states switch off and hides the blank layout.
     */
    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    /**
     * Both dialog methods delegate to BaseActivity's loading-progress helpers.
     */
    override fun showProgressDialog() = showLoadingProgress()

    override fun dismissProgressDialog() = dismissLoadingProgress()
}
