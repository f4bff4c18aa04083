/*
 * Shows a screen with a refreshable, paged list of device history records whose data comes from
 * DeviceHistoryActivityPresenter. The activity builds the toolbar, list and refresh layout, then
 * asks the presenter to load data. The presenter calls back through the view methods to fill the
 * list, toggle the date icon's tint, show or hide loading, end refresh animations, and switch
 * between the list and blank, network-error or failure states. User actions such as
 * pull-to-refresh, load-more, the calendar icon and the blank layout's action button are forwarded
 * back to the presenter.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.DeviceHistoryItemBean
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.DeviceHistoryListAdapter
import com.midarel.lingsi.databinding.ActivityDeviceHistoryBinding
import com.midarel.lingsi.ui.imainviews.IDeviceHistoryActivityView
import com.midarel.lingsi.ui.presenter.DeviceHistoryActivityPresenter

class DeviceHistoryActivity : BaseActivity<IDeviceHistoryActivityView, DeviceHistoryActivityPresenter, ActivityDeviceHistoryBinding>(), IDeviceHistoryActivityView {

    /**
     * Created on first access, which happens in initView when it is attached to the RecyclerView.
     */
    private val mAdapter: DeviceHistoryListAdapter by lazy { DeviceHistoryListAdapter() }

    override fun initViewBinding(): ActivityDeviceHistoryBinding {
        return ActivityDeviceHistoryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeviceHistoryActivityPresenter = DeviceHistoryActivityPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Views, listeners and the adapter are set up before the presenter starts loading, so
        // callbacks such as updateDataList find them ready.
        initView()
        mPresenter.initData(mActivity)
    }


    override fun updateDataList(list: List<DeviceHistoryItemBean>?) {
        // A null or empty result is replaced with an empty list, so the adapter is always handed a
        // non-null list.
        if (list.isNullOrEmpty()) {
            mAdapter.updateAdapterDataList(ArrayList())
        } else {
            mAdapter.updateAdapterDataList(list)
        }
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        // The visible state follows the adapter's data after the update. For example, an empty
        // result shows the BLANK page and turns off load-more, while three items hide the blank
        // layout and turn load-more on.
        if (mAdapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.smartRefreshLayout.setEnableLoadMore(true)
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        }
    }

    override fun setWarnTimePopSelectState(select: Boolean) {
        mBind.toolBar.toolbarRightIv.apply {
            if (select) {
                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other users of the same icon resource. The accent tint marks the date picker as
                // selected.
                drawable.mutate().setTint(R.color.colorAccent.toColorInt())
            } else {
                drawable.mutate().setTint(R.color.c_0d1014.toColorInt())
            }
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun showNetError() {
        // Pull-to-refresh and load-more are both turned off here, so the blank layout's action
        // button is left as the way to retry.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    private fun initView() {
        mBind.toolBar.root.setBackgroundColor(R.color.c_f7f8fa.toColorInt())
        mBind.toolBar.toolbarBack.visibility = View.VISIBLE
        mBind.toolBar.toolbarTitle.visibility = View.VISIBLE
        mBind.toolBar.toolbarRightTv.visibility = View.GONE
        mBind.toolBar.toolbarLine.visibility = View.GONE
        mBind.toolBar.toolbarRightIv.visibility = View.VISIBLE
        mBind.toolBar.toolbarRightIv2.visibility = View.GONE
        mBind.toolBar.toolbarBack.setImageResource(R.drawable.arrows_left_white)
        mBind.toolBar.toolbarRightIv.setImageResource(R.drawable.icon_vector_calendar)
        mBind.toolBar.toolbarTitle.setTextColor(R.color.c_0d1014.toColorInt())
        mBind.toolBar.toolbarTitle.text = "历史数据"
        mBind.toolBar.toolbarBack.drawable.mutate().setTint(R.color.c_0d1014.toColorInt())
        mBind.toolBar.toolbarBack.setOnClickListener {
            mActivity.finish()
        }
        mBind.toolBar.toolbarRightIv.setOnClickListener {
            mPresenter.goChoseDate(mBind.toolBar.root)
        }
        mBind.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
            setEnableLoadMore(true)
            setOnRefreshListener {
                // Pull-to-refresh passes false, while the blank layout's retry button below passes
                // true.
                mPresenter.requestData(false)
            }
            setOnLoadMoreListener {
                mPresenter.requestDataMore()
            }
        }
        mBind.blankLayout.setRelationView(mBind.rvContent)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        mBind.rvContent.apply {
            layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // The status bar uses the same c_f7f8fa colour as the toolbar background set in initView,
        // with dark icons for contrast.
        immersionBar.reset()
            .fitsSystemWindowsInt(true, R.color.c_f7f8fa.toColorInt())
            .statusBarColor(R.color.c_f7f8fa)//状态栏颜色
            .statusBarDarkFont(true)//状态栏字体是深色
            .init()
        return true
    }
}
