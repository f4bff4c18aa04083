/*
 * Search screen for alarm items, where the keyboard search action or the blank layout's retry asks
 * WarnSearchActivityPresenter for results with the current text. Pulling up for more passes the
 * text with flags (true, false) instead of (false, true). The presenter reports back through
 * updateData, onRefreshLoadComplete and the error methods. Load-more is switched on only after a
 * non-empty result and off again after an empty one or an error.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.utils.clear
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lingsi.adapter.WarnMultiTypeAdapter
import com.midarel.lingsi.databinding.ActivityWarnSearchBinding
import com.midarel.lingsi.ui.imainviews.IWarnSearchActivityView
import com.midarel.lingsi.ui.presenter.WarnSearchActivityPresenter

class WarnSearchActivity :
    BaseActivity<IWarnSearchActivityView, WarnSearchActivityPresenter, ActivityWarnSearchBinding>(),
    IWarnSearchActivityView {


    /**
     * Created on first use, which is when initView attaches it to deviceListRv.
     */
    private val mAdapter: WarnMultiTypeAdapter by lazy {
        WarnMultiTypeAdapter()
    }

    /**
     * initView runs first so the adapter and listeners are in place before the presenter starts
     * its work.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(mActivity)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun onRefreshLoadComplete() {
        // Both are finished because this one callback stands for either kind of load.
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun showNetError() {
        // Turning off load-more stops a pull-up from asking for the next page while the error view
        // is up.
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }


    private fun initView() {
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only for non-blank text, so a query of only spaces
                // keeps it hidden.
                mBind.clearCl.visibleOrGone(mBind.searchEt.text().isNotBlank())
            }
        })
        mBind.searchEt.hint = "请输入预警事件名称"
        mBind.searchEt.setOnClickListener {
            enterSearchMode()
        }
        // Ties the blank layout to the list, so switching modes shows either one or the other.
        mBind.blankLayout.setRelationView(mBind.deviceListRv)
        // Retry runs the same search as the keyboard action, with the field's current text.
        mBind.blankLayout.setOnActionClickListener {
            exitSearchMode()
            mPresenter.loadData(mBind.searchEt.text(), false, true)
        }
        mBind.searchEt.setOnSearchActionListener {
            exitSearchMode()
            mPresenter.loadData(mBind.searchEt.text(), false, true)
        }
        mBind.clearCl.setOnClickListener {
            mBind.searchEt.clear()
        }
        mBind.cancelTv.setOnClickListener {
            exitSearchMode()
            mActivity.finish()
        }
        exitSearchMode()
        // Pull-to-refresh stays off for good, and load-more stays off until updateData gets a
        // non-empty list.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.loadData(
                    mBind.searchEt.text(),
                    true,
                    false
            )
        }
        mBind.deviceListRv.layoutManager = SLinearLayoutManager(this)
        mBind.deviceListRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, alarmListItem ->
            mPresenter.clickItem(alarmListItem)
        }
    }

    private fun enterSearchMode() {
        mBind.searchEt.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            findFocus()
        }
        KeyboardManager.showKeyboard(mBind.searchEt)
    }

    private fun exitSearchMode() {
        // Clearing focusability drops focus from the field, so the next tap goes through
        // enterSearchMode.
        mBind.searchEt.isFocusable = false
        KeyboardManager.hideKeyboard(mBind.searchEt)
    }

    override fun updateData(list: List<AlarmListItem>) {
        // An empty result shows BLANK and turns off load-more, then returns without giving the
        // adapter the empty list.
        if (list.isEmpty()) {
            mBind.smartRefreshLayout.setEnableLoadMore(false)
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            return
        }
        // Whether the new list replaces or extends what is shown depends on updateAdapterDataList.
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        mAdapter.updateAdapterDataList(list)
    }

    override fun initViewBinding(): ActivityWarnSearchBinding {
        return ActivityWarnSearchBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WarnSearchActivityPresenter {
        return WarnSearchActivityPresenter()
    }
}
