/*
 * Shows one status's visitor records as a paged list that supports pull-to-refresh and load-more,
 * and hands all loading to VisitorManageListPresenter. initData reads the status from the
 * arguments and passes it to the presenter before its initData runs. It then routes the refresh
 * and load-more gestures to fetchData and the blank page's action to reloadData. The presenter
 * reports back through the view methods: updateData replaces the list and picks the blank-page
 * mode, addData appends a page, and the error methods show an error page and disable both
 * gestures.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseFragment
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.VisitorListInfo
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DividerItemDecoration
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lingsi.adapter.VisitorManageListAdapter
import com.midarel.lingsi.databinding.VisitorManageListFragmentBinding
import com.midarel.lingsi.ui.imainviews.IVisitorManageListView
import com.midarel.lingsi.ui.presenter.VisitorManageListPresenter

class VisitorManageListFragment : BaseFragment<IVisitorManageListView,
        VisitorManageListPresenter, VisitorManageListFragmentBinding>(), IVisitorManageListView {

    /**
     * The adapter is built when the fragment is constructed, but the lambda reads mPresenter only
     * when an item is tapped, so the presenter just has to exist by then; the item arrives untyped
     * and is cast to VisitorListInfo.
     */
    private val mAdapter = VisitorManageListAdapter().apply {
        setOnItemClickListener { _, visitorListInfo ->
            mPresenter.toPassQrCodeActivity(visitorListInfo as VisitorListInfo)
        }
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): VisitorManageListFragmentBinding {
        return VisitorManageListFragmentBinding.inflate(inflater, container, attachToRoot)
    }

    override fun createPresenter(): VisitorManageListPresenter {
        return VisitorManageListPresenter()
    }

    override fun initData(activity: AppCompatActivity?) {
        val extras = arguments
        if (extras != null) {
            // getInt returns 0 when the key is absent; without any arguments initStatus is skipped
            // and the presenter keeps whatever status it already holds.
            val status = extras.getInt("extra_visitor_list_status")
            mPresenter.initStatus(status)
        }
        // This runs after initStatus, so the presenter's initData already sees the status from the
        // arguments.
        mPresenter.initData(activity)
        // The binding root is the refresh layout, so both gestures reach the same fetchData entry
        // and differ only by FetchDataType.
        mBind.root.setOnRefreshListener { mPresenter.fetchData(FetchDataType.REFRESH) }
        mBind.root.setOnLoadMoreListener { mPresenter.fetchData(FetchDataType.LOADMORE) }
        // Links the blank layout to the list it stands in for when there is nothing to show.
        mBind.blankLayout.setRelationView(mBind.rvContent)
        // After showNetError or showFailError both gestures are off, so this action is the
        // remaining way to retry.
        mBind.blankLayout.setOnActionClickListener { mPresenter.reloadData() }
        mBind.rvContent.layoutManager = SLinearLayoutManager(context)
        mBind.rvContent.adapter = mAdapter
        // The 8 dp gap is converted to pixels before it is given to the divider decoration.
        mBind.rvContent.addItemDecoration(DividerItemDecoration(null, 0, DensityUtil.dp2px(8f)))
    }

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
     * Both indicators are stopped because the presenter uses this one callback whether a refresh
     * or a load-more just ended.
     */
    override fun onRefreshLoadComplete() {
        mBind.root.finishRefresh()
        mBind.root.finishLoadMore()
    }

    override fun showNetError() {
        // Passes the same second argument, 1, as every other showWithMode call here; updateData
        // re-enables refresh and load-more afterwards.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
        mBind.root.setEnableRefresh(false)
        mBind.root.setEnableLoadMore(false)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 1)
        mBind.root.setEnableRefresh(false)
        mBind.root.setEnableLoadMore(false)
    }

    override fun addData(it: List<VisitorListInfo>) {
        mAdapter.addListData(it, false)
    }

    override fun updateData(it: List<VisitorListInfo>) {
        mAdapter.updateAdapterDataList(it)
        // This is checked after the replace. An empty result shows BLANK and keeps refresh on but
        // load-more off, because there is no page to extend. Any other result hides the blank page
        // and turns both gestures on.
        if (isNoData()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 1)
            mBind.root.setEnableRefresh(true)
            mBind.root.setEnableLoadMore(false)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
            mBind.root.setEnableRefresh(true)
            mBind.root.setEnableLoadMore(true)
        }
    }

    /**
     * Reads the adapter's current data, so pages added by addData count as well.
     */
    override fun isNoData(): Boolean {
        return mAdapter.data.isEmpty()
    }

}
