/*
 * Shows a paged, pull-to-refresh list of access-control devices that the user can multi-select,
 * and hands the chosen items to the presenter on confirm. The presenter loads the data and calls
 * back into addData, updateData, updateSelect and the error methods. The activity keeps the
 * confirm button's enabled state in step with the adapter's selection. initUI runs before
 * mPresenter.initData, so the listeners and the adapter are in place before any results arrive.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle

import com.midarel.common.base.BaseActivity
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.AccessControlListInfo
import com.midarel.common.utils.toColorStateList
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.AddVisitorDeviceMultiSelectAdapter
import com.midarel.lingsi.databinding.ActivityAddVisitorDeviceMultiSelectBinding
import com.midarel.lingsi.ui.imainviews.IAddVisitorDeviceMultiSelectView
import com.midarel.lingsi.ui.presenter.AddVisitorDeviceMultiSelectPresenter

class AddVisitorDeviceMultiSelectActivity :
    BaseActivity<IAddVisitorDeviceMultiSelectView, AddVisitorDeviceMultiSelectPresenter, ActivityAddVisitorDeviceMultiSelectBinding>(),
    IAddVisitorDeviceMultiSelectView {
    /**
     * The adapter is built when the activity is constructed. Its click listener reads mBind only
     * when an item is tapped, which is after the binding exists.
     */
    private val mAdapter = AddVisitorDeviceMultiSelectAdapter().apply {
        setOnItemClickListener { _, option ->
            updateSelectData(option)
            // Confirm is enabled only while at least one item is selected. updateSelect applies
            // the same rule.
            mBind.toolBar.toolbarRightTv.isEnabled = selectData.isNotEmpty()
        }
    }

    override fun initViewBinding(): ActivityAddVisitorDeviceMultiSelectBinding =
        ActivityAddVisitorDeviceMultiSelectBinding.inflate(layoutInflater)

    override fun createPresenter(): AddVisitorDeviceMultiSelectPresenter =
        AddVisitorDeviceMultiSelectPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initUI()
        mPresenter.initData(this)
    }


    private fun initUI() {
        mBind.toolBar.toolbarTitle.text = "部分设备"
        mBind.toolBar.toolbarBack.setOnClickListener {
            finishAc()
        }
        mBind.toolBar.toolbarRightTv.text = R.string.determine.toStringValue()
        mBind.toolBar.toolbarRightTv.setTextColor(R.color.toolbar_right_text_selector.toColorStateList())
        // Confirm starts disabled because nothing is selected yet.
        mBind.toolBar.toolbarRightTv.isEnabled = false
        mBind.toolBar.toolbarRightTv.setOnClickListener {
            // Passes the adapter's current selection as it stands. The presenter decides what
            // submitting means.
            mPresenter.submitSelect(mAdapter.selectData)
        }
        mBind.refreshLayout.setOnRefreshListener {
            mPresenter.fetchData(FetchDataType.REFRESH)
        }
        mBind.refreshLayout.setOnLoadMoreListener {
            mPresenter.fetchData(FetchDataType.LOADMORE)
        }
        mBind.blankLayout.setRelationView(mBind.rvContent)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.reloadData()
        }
        mBind.rvContent.layoutManager = SLinearLayoutManager(this)
        mBind.rvContent.adapter = mAdapter
    }

    override fun addData(it: List<AccessControlListInfo>) {
        // Appends a load-more page only. The blank state and the refresh flags are left as the
        // last updateData set them.
        mAdapter.addListData(it, false)
    }

    override fun updateData(it: List<AccessControlListInfo>) {
        mAdapter.updateAdapterDataList(it)
        // Emptiness is checked after the data is replaced, so an empty result shows the blank
        // view. Refresh stays on so the user can pull again, but load-more is turned off because
        // there is nothing to page.
        if (isNoData()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 1)
            mBind.refreshLayout.setEnableRefresh(true)
            mBind.refreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
            mBind.refreshLayout.setEnableRefresh(true)
            mBind.refreshLayout.setEnableLoadMore(true)
        }
    }

    override fun setTitle(title: String) {
        mBind.toolBar.toolbarTitle.text = title
    }

    override fun finishAc() {
        mActivity.finish()
    }

    override fun updateSelect(list: List<AccessControlListInfo>) {
        // Selection pushed from the presenter, not from a tap, so the confirm state is recomputed
        // here too.
        mAdapter.setCurrentSelectData(list)
        mBind.toolBar.toolbarRightTv.isEnabled = mAdapter.selectData.isNotEmpty()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun onRefreshLoadComplete() {
        // Both are finished no matter which gesture started the load.
        mBind.refreshLayout.finishRefresh()
        mBind.refreshLayout.finishLoadMore()
    }

    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
        // Both gestures are turned off in error modes. Recovery goes through the blank layout's
        // action, which calls reloadData.
        mBind.refreshLayout.setEnableRefresh(false)
        mBind.refreshLayout.setEnableLoadMore(false)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 1)
        mBind.refreshLayout.setEnableRefresh(false)
        mBind.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Looks only at the adapter's loaded data, not at the current selection.
     */
    override fun isNoData(): Boolean = mAdapter.data.isEmpty()
}
