/*
 * Shows a list of sub devices with pull-to-refresh, pull-up load-more and a search button, and
 * hands all data work to SubDeviceListPresenter. onCreateInit builds the toolbar, refresh layout
 * and list before calling initData, so the views exist before the presenter calls back. The
 * presenter then drives the screen through the view callbacks. The error callbacks turn off both
 * gestures and show an error state in BlankLayout. Only updateList turns the gestures back on, and
 * the blank layout's action button retries with requestData(true).
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.SubDeviceListAdapter
import com.midarel.lingsi.databinding.ActivitySubdeviceListBinding
import com.midarel.lingsi.ui.imainviews.ISubDeviceListActivityView
import com.midarel.lingsi.ui.presenter.SubDeviceListPresenter

class SubDeviceListActivity : BaseActivity<ISubDeviceListActivityView, SubDeviceListPresenter, ActivitySubdeviceListBinding>()
    , ISubDeviceListActivityView {

    /**
     * Built lazily on first use in initView, and each item click passes the clicked bean to the
     * presenter.
     */
    private val adapter by lazy {
        SubDeviceListAdapter().apply {
            setOnItemClickListener { _, bean ->
                mPresenter.doItemClick(bean)
            }
        }
    }

    override fun initViewBinding(): ActivitySubdeviceListBinding = ActivitySubdeviceListBinding.inflate(layoutInflater)

    override fun createPresenter(): SubDeviceListPresenter = SubDeviceListPresenter()

    /**
     * initView must run first, because presenter callbacks touch the adapter and the refresh
     * layout.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    private fun initView() {
        mBind.toolbar.root.setBackgroundColor(R.color.white.toColorInt())
        mBind.toolbar.toolbarBack.isVisible = true
        mBind.toolbar.toolbarTitle.isVisible = true
        mBind.toolbar.toolbarRightTv.isVisible = false
        mBind.toolbar.toolbarLine.isVisible = false
        mBind.toolbar.toolbarRightIv.isVisible = true
        mBind.toolbar.toolbarRightIv2.isVisible = false
        mBind.toolbar.toolbarBack.setImageResource(R.drawable.arrows_left_white)
        mBind.toolbar.toolbarRightIv.setImageResource(R.drawable.ic_vector_warn_search)
        mBind.toolbar.toolbarTitle.setTextColor(R.color.c_0d1014.toColorInt())
        mBind.toolbar.toolbarTitle.text = R.string.title_sub_device_list.toStringValue()
        mBind.toolbar.toolbarBack.apply {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views that share the same arrow resource.
            this.drawable.mutate().setTint(R.color.c_0d1014.toColorInt())
            this.setOnClickListener {
                this@SubDeviceListActivity.finish()
            }
        }
        mBind.toolbar.toolbarRightIv.setOnClickListener {
            mPresenter.doSearch()
        }

        mBind.smartRefreshLayout.setEnableRefresh(true)
        // Load-more happens only when the user pulls up, not automatically when the list reaches
        // its end.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes false while the blank-layout retry passes true, so the two
            // entry points differ only in this flag.
            mPresenter.requestData(false)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.requestDataMore()
        }
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        mBind.rvList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvList.adapter = adapter
    }

    override fun showNetError() {
        // Both gestures stay off until a later updateList turns them back on.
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
     * Ends both the refresh and the load-more animations, so one callback closes whichever request
     * was running.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun updateList(list: ArrayList<DeviceInfoBean>) {
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        adapter.updateAdapterDataList(list)
        // Checks the adapter's data after the update rather than the passed list, so the blank
        // state reflects what the list actually shows.
        if (adapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        }
    }

    /**
     * These map the view interface onto BaseActivity's loading helpers.
     */
    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }
}
