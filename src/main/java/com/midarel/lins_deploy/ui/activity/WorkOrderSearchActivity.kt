/*
 * Runs a work-order search screen: the user taps the field to type, submits through the keyboard's
 * search action, and the presenter fetches results, then calls back into addData, updateData,
 * onRefreshLoadComplete and showNetErrorPage. One adapter holds the results, and each callback
 * swaps the refresh layout's content between the list and a blank "nothing found" view, depending
 * on whether the adapter is empty. Pull-to-refresh is off; only load-more paging asks for further
 * pages. The field's focus is switched on and off by enterSearchMode and exitSearchMode, so the
 * keyboard opens only after a tap.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.midarel.common.adapter.WorkOrderSearchListAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.BlankDeployRecordContentSearchBinding
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.utils.clear
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ActivityWorkOrderSearchBinding
import com.midarel.lins_deploy.ui.iview.IWorkOrderSearchView
import com.midarel.lins_deploy.ui.presenter.WorkOrderSearchPresenter

class WorkOrderSearchActivity : BaseActivity<IWorkOrderSearchView, WorkOrderSearchPresenter, ActivityWorkOrderSearchBinding>(), IWorkOrderSearchView {


    /**
     * Shared by addData, which appends a page, and updateData, which replaces the whole list.
     */
    private val mAdapter: WorkOrderSearchListAdapter = WorkOrderSearchListAdapter()
    /**
     * Inflated in initView; addData and updateData read it, so initView must run before any
     * presenter callback.
     */
    private lateinit var blankDeployRecordContentSearchBinding: BlankDeployRecordContentSearchBinding

    override fun initViewBinding(): ActivityWorkOrderSearchBinding {
        return ActivityWorkOrderSearchBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WorkOrderSearchPresenter {
        return WorkOrderSearchPresenter()
    }


    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // initView runs before initData so the blank view and the listeners exist before the
        // presenter can deliver results.
        initView()
        mPresenter.initData(this)
    }

    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * An empty list, or one whose first element is null, adds nothing, but the content view is
     * still chosen again; for example, an empty first page leaves the adapter empty and shows the
     * blank view.
     */
    override fun addData(list: List<Any>) {
        if (list.firstOrNull() != null) {
            mAdapter.addListData(list as List<WorkOrderListBean>, false)
        }
        if (mAdapter.data.isNullOrEmpty()) {
            mBind.smartRefreshLayout.setRefreshContent(blankDeployRecordContentSearchBinding.root)
        } else {
            mBind.smartRefreshLayout.setRefreshContent(mBind.deviceListRv)
        }
    }

    override fun updateData(list: List<Any>) {
        // A list that is empty or starts with null clears the adapter instead of keeping stale
        // results.
        val listData = if (list.firstOrNull() != null) {
            (list as List<WorkOrderListBean>)
        } else {
            null
        }
        if (listData == null) {
            mAdapter.updateAdapterDataList(mutableListOf())
        } else {
            mAdapter.updateAdapterDataList(listData)
        }
        if (mAdapter.data.isNullOrEmpty()) {
            mBind.smartRefreshLayout.setRefreshContent(blankDeployRecordContentSearchBinding.root)
        } else {
            mBind.smartRefreshLayout.setRefreshContent(mBind.deviceListRv)
        }
    }

    override fun showNetErrorPage(visible: Boolean) {
        mBind.netErrorPage.root.visibleOrGone(visible)
    }

    private fun initView() {
        blankDeployRecordContentSearchBinding = BlankDeployRecordContentSearchBinding.inflate(layoutInflater)
        blankDeployRecordContentSearchBinding.ivNoContent.setImageResource(R.drawable.icon_page_search_empty)

        blankDeployRecordContentSearchBinding.tvNoContentDesc.text = "未搜索到相关工单"

        // The retry action on the network-error page repeats the search with the current text as a
        // default fetch.
        mBind.netErrorPage.tvNoContentAction.setOnClickListener {
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }

        mBind.searchEt.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the text is not blank.
                mBind.clearCl.visibleOrGone(mBind.searchEt.text().isNotBlank())
            }

        })

        // The field is made unfocusable by exitSearchMode, so a tap has to re-enable focus before
        // the keyboard can appear.
        mBind.searchEt.setOnClickListener {
            enterSearchMode()
        }


        mBind.searchEt.setOnSearchActionListener {
            exitSearchMode()
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }

        mBind.clearCl.setOnClickListener {
            mBind.searchEt.clear()
        }


        mBind.cancelTv.setOnClickListener {
            exitSearchMode()
            mActivity.finish()
        }
        // Start unfocused so the keyboard stays closed when the screen opens.
        exitSearchMode()



        mBind.smartRefreshLayout.setEnableRefresh(false)
        // Load-more sends the same query again with LOADMORE, and the presenter answers through
        // addData.
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            exitSearchMode()
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.LOADMORE)
        }

        mBind.deviceListRv.layoutManager = SLinearLayoutManager(this)
        // The clicked item is passed to the presenter's detail.
        mAdapter.setOnItemClickListener { _, vehicleSearchListInfo ->
            mPresenter.detail(vehicleSearchListInfo)
        }
        mBind.deviceListRv.adapter = mAdapter

    }

    private fun enterSearchMode() {
        // Both focus flags are set so a touch can focus the field, and then the keyboard is shown
        // for it.
        mBind.searchEt.isFocusable = true
        mBind.searchEt.isFocusableInTouchMode = true
        mBind.searchEt.isCursorVisible = true
        mBind.searchEt.requestFocus()
        mBind.searchEt.findFocus()
        KeyboardManager.showKeyboard(mBind.searchEt)
    }

    /**
     * Removing focusability drops the field's focus, and the keyboard is hidden as well; this runs
     * before every fetch.
     */
    private fun exitSearchMode() {
        mBind.searchEt.isFocusable = false
        mBind.searchEt.isCursorVisible = false
        KeyboardManager.hideKeyboard(mBind.searchEt)
    }





}
