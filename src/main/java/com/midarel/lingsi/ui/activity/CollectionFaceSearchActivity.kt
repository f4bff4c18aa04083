/*
 * Runs a search screen for collection items: typed text is sent to CollectionFaceSearchPresenter,
 * which calls back into this activity through iCollectionSearchView to fill a two-column grid or
 * show a blank, network-error or failure state. The search field switches between a focused,
 * keyboard-open search mode and a passive mode. A first query replaces the grid through
 * updateData, while paging through SmartRefreshLayout's load-more appends through addData. Only
 * load-more paging is used; pull-to-refresh stays off.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.midarel.common.base.BaseActivity
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.clear
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.CollectionFaceListAdapter
import com.midarel.lingsi.databinding.ActivityCollectionSearchBinding
import com.midarel.lingsi.ui.imainviews.iCollectionSearchView
import com.midarel.lingsi.ui.presenter.CollectionFaceSearchPresenter

class CollectionFaceSearchActivity : BaseActivity<iCollectionSearchView,
        CollectionFaceSearchPresenter, ActivityCollectionSearchBinding>(), iCollectionSearchView {
    /**
     * Leaving search mode first hides the keyboard before the presenter handles the tapped item.
     */
    private val mAdapter =
        CollectionFaceListAdapter().apply {
            setOnItemClickListener { position, data ->
                exitSearchMode()

                mPresenter.doItemClick(data)
            }
        }

    override fun initViewBinding(): ActivityCollectionSearchBinding {
        return ActivityCollectionSearchBinding.inflate(layoutInflater)

    }

    override fun createPresenter(): CollectionFaceSearchPresenter {
        return CollectionFaceSearchPresenter()
    }

    /**
     * initView must run first, so the listeners and adapter exist before the presenter starts
     * loading and calls back into the view.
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
     * Both finish calls are made, so whichever of refresh or load-more is running gets stopped.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    private fun initView() {
        // blanklayout
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        // The blank layout's action button retries with the current text as a fresh DEFAULT fetch,
        // not a further page.
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }

        // input
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Text holding only spaces counts as blank, so the clear button stays hidden.
            override fun afterTextChanged(s: Editable?) {
                mBind.clearCl.visibleOrGone(mBind.searchEt.text().isNotBlank())
            }
        })
        mBind.searchEt.setOnClickListener {
            enterSearchMode()
        }
        mBind.searchEt.setOnSearchActionListener {
            exitSearchMode()
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }

        // clear image
        mBind.clearCl.setOnClickListener {
            mBind.searchEt.clear()
        }

        // cancel
        mBind.cancelTv.setOnClickListener {
            exitSearchMode()
            finishAc()
        }

        // 初始为非搜索模式
        exitSearchMode()

        // Load-more starts disabled and is turned on only once the adapter holds data or
        // showPageNormal is called.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The next page is requested with whatever text is in the field at that moment.
                exitSearchMode()
                mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.LOADMORE)
            }
        })

        // rv
        mBind.deviceListRv.layoutManager = GridLayoutManager(mActivity, 2)
        mBind.deviceListRv.adapter = mAdapter
    }

    /**
     * 进入搜索模式
     */
    private fun enterSearchMode() {
        // Setting isFocusable to false in exitSearchMode also clears focus-in-touch-mode on an
        // Android View, so both flags must be set again here.
        mBind.searchEt.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            isCursorVisible = true
            requestFocus()
            findFocus()

            KeyboardManager.showKeyboard(this)

        }
    }

    /**
     * 退出搜索模式
     */
    private fun exitSearchMode() {
        // With the field unfocusable, a tap fires its click listener, which is how search mode is
        // entered again.
        mBind.searchEt.apply {
            isFocusable = false
            isCursorVisible = false

            KeyboardManager.hideKeyboard(this)

        }
    }

    /**
     * Appends a page. An empty page adds nothing, and the blank state depends on everything
     * already loaded. For example, with 10 items shown, an empty page leaves the grid and
     * load-more enabled.
     */
    override fun addData(list: List<Any>) {
        if (list.firstOrNull() != null) {
            mAdapter.addListData(list as List<CollectionBean>, false)
        }

        if (mAdapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.smartRefreshLayout.setRefreshContent(mBind.deviceListRv)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun updateData(list: List<Any>) {
        // If the new list is empty, or the adapter's update returns null, the adapter is reset to
        // an empty list.
        if (list.firstOrNull() == null
                || mAdapter.updateAdapterDataList(list as List<CollectionBean>) == null) {
            mAdapter.updateAdapterDataList(mutableListOf())
        }

        // With no data the blank view is shown and load-more is turned off, so no further page is
        // requested.
        if (mAdapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.smartRefreshLayout.setRefreshContent(mBind.deviceListRv)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Both error states turn paging off and leave recovery to the blank layout's action button.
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
     * Hides any blank or error view and allows paging again.
     */
    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    /**
     * Runs the interface's own finishAc before closing the activity.
     */
    override fun finishAc() {
        super<iCollectionSearchView>.finishAc()
        mActivity.finish()
    }
}
