/*
 * Lists access control records below a grid of date filter conditions, with pull-to-refresh,
 * manual load-more and a blank overlay for the empty, network-error and failure states.
 * onCreateInit builds the toolbar and both lists, then hands itself to
 * PersonalFilesAccessControlRecordListActivityPresenter, which loads the data and calls back
 * through the IPersonalFilesAccessControlRecordListActivityView methods below. Gestures and clicks
 * reach the presenter as requestData, requestDataMore, doConditionSelected,
 * doAccessControlRecordDetail and doPersonFile. The error methods switch refresh and load-more
 * off, and showPageNormal switches them back on.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midarel.common.base.BaseActivity
import com.midarel.common.model.BaseCheckModel
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.AccessControlRecordAdapter
import com.midarel.lingsi.adapter.DateFilterAdapter
import com.midarel.lingsi.databinding.ActivityPersonalFilesAccessControlRecordListBinding
import com.midarel.lingsi.ui.imainviews.IPersonalFilesAccessControlRecordListActivityView
import com.midarel.lingsi.ui.presenter.PersonalFilesAccessControlRecordListActivityPresenter

class PersonalFilesAccessControlRecordListActivity: BaseActivity<IPersonalFilesAccessControlRecordListActivityView, PersonalFilesAccessControlRecordListActivityPresenter, ActivityPersonalFilesAccessControlRecordListBinding>(),
    IPersonalFilesAccessControlRecordListActivityView {
    
    override fun initViewBinding(): ActivityPersonalFilesAccessControlRecordListBinding = ActivityPersonalFilesAccessControlRecordListBinding.inflate(layoutInflater)
    override fun createPresenter(): PersonalFilesAccessControlRecordListActivityPresenter = PersonalFilesAccessControlRecordListActivityPresenter()
    
    /**
     * Toolbar and list setup come first, so the adapters, layout managers and listeners are
     * attached before the presenter starts loading.
     */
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
        mBind.toolbarCommon.toolbarTitle.text = "门禁记录"
        mBind.toolbarCommon.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }
    }
    
    private fun initView() {
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        // The overlay's action button reloads with requestData(true), while pull-to-refresh calls
        // requestData(false).
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        
        // Filter conditions are laid out four per row.
        mBind.rvCondition.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.rvCondition.adapter = filterAdapter
        // The item is cast to BaseCheckModel, so an item of any other type throws
        // ClassCastException here.
        filterAdapter.setOnItemClickListener { position, checkItem ->
            mPresenter.doConditionSelected(position, checkItem as BaseCheckModel)
        }
        
        mBind.rvContent.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvContent.adapter = listAdapter
        mBind.smartRefreshLayout.setEnableRefresh(true)
        // With auto load-more off, requestDataMore runs only when the user pulls up at the bottom
        // of the list.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.requestDataMore()
        }
    }
    
    /**
     * Created on first access, which is the adapter assignment in initView.
     */
    private val filterAdapter by lazy { DateFilterAdapter() }
    /**
     * Row clicks open the record detail, and clicks on the person-file part go to doPersonFile;
     * the position argument is not used.
     */
    private val listAdapter by lazy {
        AccessControlRecordAdapter().apply {
            onClickListener = (object : AccessControlRecordAdapter.OnClickListener {
                override fun onItemClick(position: Int, item: AccessControlRecordListBean) {
                    mPresenter.doAccessControlRecordDetail(item)
                }
                
                override fun onPersonFileClick(position: Int, item: AccessControlRecordListBean) {
                    mPresenter.doPersonFile(item)
                }
                
            })
        }
    }
    
    /**
     * A null title keeps the current text, which starts as the title set in initTopBar.
     */
    override fun updateTitle(title: String?) {
        title?.apply {
            mBind.toolbarCommon.toolbarTitle.text = title
        }
    }
    
    override fun updateConditionList(list: ArrayList<BaseCheckModel>) {
        filterAdapter.updateAdapterDataList(list)
    }
    
    /**
     * An empty list shows the BLANK overlay; a list with at least one record hides it.
     */
    override fun updateContentList(list: ArrayList<AccessControlRecordListBean>) {
        listAdapter.updateAdapterDataList(list)
        if (list.isEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE)
        }
    }
    
    /**
     * Both are finished because this method is not told whether a refresh or a load-more started
     * the request.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }
    
    /**
     * Refresh and load-more stay off until showPageNormal runs, so pulling cannot reload, but the
     * overlay's action button still calls requestData(true).
     */
    override fun showNetError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }
    
    /**
     * Works like showNetError but shows the FAIL overlay.
     */
    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }
    
    /**
     * Hiding the overlay here also turns refresh and load-more back on after an error disabled
     * them.
     */
    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }
    
    override fun showProgressDialog() {
        showLoadingProgress()
    }
    
    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }
    
    /**
     * Sets the status bar to dark mode with the c_f7f8fa colour as its background.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, R.color.c_f7f8fa.toColorInt())
        return true
    }
}
