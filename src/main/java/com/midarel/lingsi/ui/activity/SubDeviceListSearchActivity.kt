/*
 * Lets the user search sub-devices by text and shows the results in a vertical list inside a
 * refresh layout, with a blank layout standing in for empty, network-error and failure states. The
 * presenter gets each query from the search field and answers through the view callbacks: addData
 * appends a page, updateData replaces the list, and the show methods switch the blank layout mode
 * and the refresh and load-more switches. Tapping the field enters search mode (focus, cursor,
 * keyboard); fetches, item clicks and cancel leave it.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseActivity
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.utils.clear
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.adapter.SubDeviceListAdapter
import com.midarel.lingsi.databinding.ActivitySubDeviceListSearchBinding
import com.midarel.lingsi.ui.imainviews.ISubDeviceListSearchView
import com.midarel.lingsi.ui.presenter.SubDeviceListSearchPresenter

class SubDeviceListSearchActivity :
    BaseActivity<ISubDeviceListSearchView, SubDeviceListSearchPresenter, ActivitySubDeviceListSearchBinding>(),
    ISubDeviceListSearchView {
    /**
     * This listener leaves search mode before forwarding the clicked device, and initView
     * registers another item click listener on this same adapter.
     */
    private val mAdapter = SubDeviceListAdapter().apply {
        setOnItemClickListener { v, deviceInfoBean ->
            exitSearchMode()
            mPresenter.doItemClick(deviceInfoBean)
        }
    }

    override fun initViewBinding(): ActivitySubDeviceListSearchBinding =
        ActivitySubDeviceListSearchBinding.inflate(layoutInflater)

    override fun createPresenter(): SubDeviceListSearchPresenter = SubDeviceListSearchPresenter()

    /**
     * initView runs before initData, so the listeners and adapter are in place before the
     * presenter can call back with data.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Both are finished because either a refresh or a load-more may be the one still running.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    private fun initView() {
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            // The blank layout's action button re-runs the current query as a DEFAULT fetch.
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }

        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only when the text has a non-whitespace character, so a
                // query of just spaces keeps it hidden.
                mBind.clearCl.visibleOrGone(!mBind.searchEt.text().isBlank())
            }
        })
        mBind.searchEt.setOnClickListener { enterSearchMode() }
        // The keyboard's search action hides the keyboard, then starts a DEFAULT fetch with the
        // current text.
        mBind.searchEt.setOnSearchActionListener {
            exitSearchMode()
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }
        mBind.clearCl.setOnClickListener {
            mBind.searchEt.clear()
        }
        mBind.cancelTv.setOnClickListener {
            exitSearchMode()
            finishAc()
        }


        // The field starts without focus, so the keyboard stays down until the user taps it.
        exitSearchMode()
        //设置刷新
        mBind.smartRefreshLayout.setEnableRefresh(false)
        // Pull-to-refresh stays off here, and load-more is switched on only once the list has
        // data.
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            exitSearchMode()
            // The same text is sent with LOADMORE, so the next page belongs to the current query.
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.LOADMORE)
        }
        //设置RecyclerView的布局管理器，适配器
        mBind.deviceListRv.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.deviceListRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { v, deviceInfoBean ->
            mPresenter.doItemClick(deviceInfoBean)
        }
    }

    override fun addData(list: List<Any>) {
        // An empty page adds nothing, and the check below looks at all loaded data. For example,
        // 10 rows followed by an empty page keep the 10 rows and leave load-more enabled.
        if (list.firstOrNull() != null) mAdapter.addListData(list as List<DeviceInfoBean>, false)
        if (mAdapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.smartRefreshLayout.setRefreshContent(mBind.deviceListRv)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun updateData(list: List<Any>) {
        // A null or empty result replaces the list with an empty one, so the blank layout is
        // shown.
        list.firstOrNull()?.let {
            mAdapter.updateAdapterDataList(list as List<DeviceInfoBean>)
        } ?: mAdapter.updateAdapterDataList(mutableListOf())
        if (mAdapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.smartRefreshLayout.setRefreshContent(mBind.deviceListRv)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Both gestures are turned off in the error states, which leaves the blank layout's action as
     * the way to retry.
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

    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    /**
     * Focus has to be enabled again before requestFocus, because exitSearchMode turns it off.
     */
    private fun enterSearchMode() {
        mBind.searchEt.isFocusable = true
        mBind.searchEt.isFocusableInTouchMode = true
        mBind.searchEt.isCursorVisible = true
        mBind.searchEt.requestFocus()
        mBind.searchEt.findFocus()
        KeyboardManager.showKeyboard(mBind.searchEt)
    }

    /**
     * This runs before every fetch, item click and cancel, so the keyboard does not cover the
     * results.
     */
    private fun exitSearchMode() {
        mBind.searchEt.isFocusable = false
        mBind.searchEt.isCursorVisible = false
        KeyboardManager.hideKeyboard(mBind.searchEt)
    }

    /**
     * Holds the raw screen position of the most recent touch-down and is overwritten on each one.
     */
    private val point = Point()
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //获取当前手指触摸的是哪一个地点
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            point.x = ev.rawX.toInt()
            point.y = ev.rawY.toInt()
        }
        // Every event still goes to super, so recording the point never consumes a touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun finishAc() {
        // The interface's default finishAc runs first, and then the activity itself is finished.
        super<ISubDeviceListSearchView>.finishAc()
        mActivity.finish()
    }

}
