/*
 * Shows a pull-to-refresh, paged list of check items, leaving loading to the presenter and
 * reacting to its view callbacks. onCreateInit hands the presenter this view before wiring the UI.
 * Refresh, load-more and the blank layout's action button each ask the presenter for data with a
 * different fetch type. Results come back through addData and updateData, and updateData switches
 * the blank layout and load-more according to whether the adapter is empty. Tapping an item sends
 * its id to the presenter, which may return an intent through startAC.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.midarel.common.base.BaseActivity
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.EleCheckListItem
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DividerItemDecoration
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lingsi.adapter.EleCheckListAdapter
import com.midarel.lingsi.databinding.ActivityEleCheckBinding
import com.midarel.lingsi.ui.imainviews.IEleCheckView
import com.midarel.lingsi.ui.presenter.EleCheckPresenter

class EleCheckActivity : BaseActivity<IEleCheckView, EleCheckPresenter, ActivityEleCheckBinding>(), OnRefreshListener,
    OnLoadMoreListener, IEleCheckView {
    private val mListAdapter = EleCheckListAdapter().apply {
        // The item is cast to EleCheckListItem; mPresenter is only read when a click happens,
        // after createPresenter has run.
        setOnItemClickListener { position, item ->
            mPresenter.doTaskDetail((item as EleCheckListItem).id)
        }
    }

    override fun initViewBinding(): ActivityEleCheckBinding {
        return ActivityEleCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EleCheckPresenter {
        return EleCheckPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // The presenter receives this view before any listener is attached, so requests triggered
        // from the UI have a view to report back to.
        mPresenter.initData(this)
        initUI()
    }

    private fun initUI() {
        mBind.exitTv.setOnClickListener { finish() }
        mBind.smartRefreshLayout.setOnRefreshListener(this)
        mBind.smartRefreshLayout.setOnLoadMoreListener(this)
        mBind.blankLayout.setRelationView(mBind.listRv)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(FetchDataType.DEFAULT)
        }
        mBind.listRv.run {
            layoutManager=SLinearLayoutManager(this@EleCheckActivity)
            adapter=mListAdapter
            addItemDecoration(DividerItemDecoration(null, 0, DensityUtil.dp2px(16f)))
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.requestData(FetchDataType.REFRESH)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter.requestData(FetchDataType.LOADMORE)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL)
    }

    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR)
    }

    override fun addData(it: List<EleCheckListItem>) {
        // Appends a page to the existing rows and leaves the blank-layout and load-more state that
        // updateData set unchanged.
        mListAdapter.addListData(it, false)
    }

    override fun updateData(it: List<EleCheckListItem>) {
        mListAdapter.updateAdapterDataList(it)
        // An empty result disables load-more so paging stops, while refresh stays enabled so the
        // user can retry.
        if (isNoData()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun onRefreshLoadComplete() {
        // Both indicators are finished regardless of which gesture started the request, so one
        // callback serves refresh and load-more alike.
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun startAC(intent: Intent?) {
       // A null intent is ignored and no activity starts.
       intent?.run {
           mActivity.startActivity(this)
       }
    }

    override fun isNoData(): Boolean {
        return mListAdapter.data.isEmpty()
    }


}
