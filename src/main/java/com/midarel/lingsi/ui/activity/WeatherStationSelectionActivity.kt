/*
 * Shows a searchable, pageable list of weather stations to pick from, while the presenter does the
 * loading and handles a tap on a station. Every request passes the current search-field text to
 * requestData with two flags, and the presenter reports back through updateData,
 * onRefreshLoadComplete, showFailError, showNetError and setCurrentId. The search field stays
 * non-focusable until it is tapped; enterSearchMode and exitSearchMode switch focus, the keyboard
 * and the cancel button together. updateData picks the empty state and turns the refresh and
 * load-more gestures on or off to match.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.WeatherStationListBean
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.text
import com.midarel.common.utils.clear
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.gone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.WeatherSelectListAdapter
import com.midarel.lingsi.databinding.ActivityWeatherStationSelectionBinding
import com.midarel.lingsi.ui.imainviews.IWeatherStationSelectionActivityView
import com.midarel.lingsi.ui.presenter.WeatherStationSelectionActivityPresenter

class WeatherStationSelectionActivity : BaseActivity<IWeatherStationSelectionActivityView, WeatherStationSelectionActivityPresenter, ActivityWeatherStationSelectionBinding>(),
    IWeatherStationSelectionActivityView {
    /**
     * Lazy, so the adapter is built when initView first attaches it to the RecyclerView.
     */
    private val mAdapter by lazy {
        WeatherSelectListAdapter()
    }

    override fun initViewBinding() = ActivityWeatherStationSelectionBinding.inflate(layoutInflater)

    override fun createPresenter() = WeatherStationSelectionActivityPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Slides the screen in from the bottom; the back button plays the matching hide_to_bottom
        // exit.
        overridePendingTransition(R.anim.show_from_bottom, R.anim.fade_out)
        initView()
        // initView runs first so the adapter and listeners are in place before the presenter can
        // call back with data.
        mPresenter.initData(mActivity)
    }

    private fun initView() {
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
            overridePendingTransition(0, R.anim.hide_to_bottom)
        }
        mBind.toolbarCommon.toolbarTitle.text = "请选择气象站"
        mBind.blankView.setRelationView(mBind.rvContent)
        // The retry action on the blank view repeats the search request with whatever text is in
        // the field.
        mBind.blankView.setOnActionClickListener {
            val searchText = mBind.searchEt.text()
            mPresenter.requestData(searchText, false, true)
        }
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only for non-blank text, so input of spaces alone keeps
                // it hidden.
                mBind.clearCl.visibleOrGone(mBind.searchEt.text().isNotBlank())
            }

        })
        // The field starts non-focusable because of the exitSearchMode call in initView, so this
        // tap is what allows typing.
        mBind.searchEt.setOnClickListener {
            enterSearchMode()
        }
        mBind.searchEt.setOnSearchActionListener {
            mBind.searchEt.apply {
                // Dropping focusability after a submit ends editing until the field is tapped
                // again.
                isFocusable = false
                KeyboardManager.hideKeyboard(mBind.searchEt)
            }
            mPresenter.requestData(mBind.searchEt.text(), false, true)
        }
        mBind.clearCl.setOnClickListener {
            mBind.searchEt.clear()
        }
        mBind.cancelTv.setOnClickListener {
            // exitSearchMode clears the field first, so the text read on the next line is the
            // cleared value and the list reloads unfiltered.
            exitSearchMode()
            val searchText = mBind.searchEt.text()
            mPresenter.requestData(searchText, false, true)
        }
        // Starts in the non-search state: field not focusable, keyboard hidden, cancel button
        // gone.
        exitSearchMode()
        mBind.smartRefreshLayout.setOnRefreshListener {
            val searchText = mBind.searchEt.text()
            // Gesture requests pass false as the third flag, unlike the user-triggered search and
            // retry paths.
            mPresenter.requestData(searchText, false, false)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            val searchText = mBind.searchEt.text()
            // Load-more is the only caller that passes true as the second flag.
            mPresenter.requestData(searchText, true, false)
        }
        mBind.rvContent.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvContent.adapter = mAdapter
        // The cast expects every item in the adapter to be a WeatherStationListBean.
        mAdapter.setOnItemClickListener { _, data ->
            mPresenter.doClick(data as WeatherStationListBean)
        }
    }

    private fun enterSearchMode() {
        mBind.searchEt.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            findFocus()
            KeyboardManager.showKeyboard(mBind.searchEt)
        }
        mBind.cancelTv.visible()
    }

    private fun exitSearchMode() {
        mBind.searchEt.clear()
        mBind.searchEt.isFocusable = false
        KeyboardManager.hideKeyboard(mBind.searchEt)
        mBind.cancelTv.gone()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun onRefreshLoadComplete() {
        // Both are finished because the view does not track which gesture started the load.
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun updateData(list: ArrayList<WeatherStationListBean>) {
        mAdapter.updateAdapterDataList(list)
        // Checks the adapter's data after the update rather than the incoming list, so the empty
        // state reflects what is actually displayed.
        if (mAdapter.getData().isEmpty()) {
            // With no search text the empty state offers refresh; after a search with no match,
            // refresh is disabled. Load-more is disabled in both cases.
            if (mBind.searchEt.text().isEmpty()) {
                mBind.blankView.logoBlank = R.drawable.ic_merchant_empty
                mBind.blankView.blankDescText = "暂无气象站"
                mBind.smartRefreshLayout.setEnableRefresh(true)
            } else {
                mBind.blankView.logoBlank = R.drawable.icon_page_search_empty
                mBind.blankView.blankDescText = "未搜索到相关气象站"
                mBind.smartRefreshLayout.setEnableRefresh(false)
            }
            mBind.blankView.showWithMode(BlankLayout.ShowMode.BLANK)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.GONE)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
            mBind.smartRefreshLayout.setEnableRefresh(true)
        }
    }

    override fun showFailError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.FAIL)
        // With both gestures off, the blank view's action listener is the remaining way to request
        // data again.
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun showNetError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.NET_ERROR)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun setCurrentId(id: String) {
        mAdapter.setCurrentId(id)
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Fits system windows and sets the status bar to the f7f8fa colour with dark icons and
        // text.
        immersionBar
            .reset()
            .fitsSystemWindowsInt(true, R.color.f7f8fa.toColorInt())
            .statusBarColor(R.color.f7f8fa)
            .statusBarDarkFont(true)
            .init()
        return true
    }
}
