/*
 * Shows CollectionBean items in a two-column grid with pull-to-refresh and manual load-more, and
 * passes every user action to CollectionFaceFragmentPresenter. Results come back through the
 * ICollectionFaceFragmentView callbacks. Each result changes which gestures are allowed: loaded
 * data re-enables them, while errors switch both off and leave retrying to the blank layout.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseFragment
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.CollectionFaceListAdapter
import com.midarel.lingsi.databinding.FragmentCollectionFaceListBinding
import com.midarel.lingsi.databinding.ItemCollectionFaceListBinding
import com.midarel.lingsi.ui.imainviews.ICollectionFaceFragmentView
import com.midarel.lingsi.ui.presenter.CollectionFaceFragmentPresenter

class CollectionFaceFragment : BaseFragment<ICollectionFaceFragmentView,
        CollectionFaceFragmentPresenter, FragmentCollectionFaceListBinding>(),
    ICollectionFaceFragmentView {

    /**
     * Assigned only in initView, so reading it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseAdapter<CollectionBean, ItemCollectionFaceListBinding>
    override fun createPresenter(): CollectionFaceFragmentPresenter {
        return CollectionFaceFragmentPresenter()
    }

    override fun initBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean,
    ): FragmentCollectionFaceListBinding {
        return FragmentCollectionFaceListBinding.inflate(inflater)
    }

    /**
     * Order matters: initView assigns the adapter that the presenter's later updateList call
     * writes into.
     */
    override fun initData(activity: AppCompatActivity?) {
        initView()
        mPresenter.initData(activity)
    }

    private fun initView() {

        mBind.blankLayout.setRelationView(mBind.rvList)
        // The blank layout's action passes true to requestListData, while pull-to-refresh below
        // passes false.
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestListData(true)
        }

        // Load-more starts only from an explicit pull-up, never automatically near the list end.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setEnableRefresh(true)

        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestListData(false)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.requestListDataMore()
        }


        mBind.rvList.layoutManager = GridLayoutManager(activity, 2)
        adapter = CollectionFaceListAdapter()
        mBind.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, collectionBean ->
            mPresenter.doViewPersonRecord(collectionBean)
        }
    }

    /**
     * Both indicators are stopped on every call, so the presenter need not track which gesture
     * started the request.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun updateList(list: List<CollectionBean>) {
        adapter.updateAdapterDataList(list)
        // Checks the adapter's data after the update rather than the argument: an empty result
        // shows BLANK and turns load-more off, while three items show GONE and turn it on.
        if (adapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
        // Refresh is re-enabled in both branches, undoing the lock set by showNetError or
        // showFailError.
        mBind.smartRefreshLayout.setEnableRefresh(true)
    }

    /**
     * Both gestures are locked, so the error state can only be left through the blank layout's
     * action, which calls requestListData(true).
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

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }
}
