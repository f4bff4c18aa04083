/*
 * Searches deploy records and lists the matches. Submitting the search, tapping retry on the
 * network-error page, or loading more passes the field's current text to the presenter with
 * DEFAULT or LOADMORE. The presenter answers through updateData, which replaces the list, or
 * addData, which appends to it. Both then swap the refresh layout's content between the record
 * list and an empty-state view. Search mode makes the field focusable and shows the keyboard, and
 * each action that fetches, opens a record or leaves the screen exits it first.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.BlankDeployRecordContentSearchBinding
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.DeployRecordItem
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.clear
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.adapter.DeviceDeployRecordListAdapter
import com.midarel.lins_deploy.databinding.ActivityDeployRecordSearchBinding
import com.midarel.lins_deploy.ui.iview.IDeployRecordSearchView
import com.midarel.lins_deploy.ui.presenter.DeployRecordSearchPresenter

class DeployRecordSearchActivity : BaseActivity<IDeployRecordSearchView, DeployRecordSearchPresenter, ActivityDeployRecordSearchBinding>(), IDeployRecordSearchView {

    /**
     * Inflated once in initView and swapped into the refresh layout whenever the adapter holds no
     * records; being lateinit, it must not be read before initView runs.
     */
    private lateinit var blankDeployRecordContentSearchBinding: BlankDeployRecordContentSearchBinding
    /**
     * A tapped record first takes the screen out of search mode, hiding the keyboard, and is then
     * handed to the presenter.
     */
    private val mCityDeviceAdapter = DeviceDeployRecordListAdapter().apply {
        setOnItemClickListener { view, info ->
            exitSearchMode()
            mPresenter.doItemClick(view, info)
        }
    }

    override fun initViewBinding(): ActivityDeployRecordSearchBinding {
        return ActivityDeployRecordSearchBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeployRecordSearchPresenter {
        return DeployRecordSearchPresenter()
    }

    /**
     * initView runs before the presenter's initData so the empty-state binding and adapter exist
     * before any addData or updateData call reads them.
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
     * Both finish calls are made because the same callback ends either a refresh or a load-more.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    private fun initView() {
        blankDeployRecordContentSearchBinding = BlankDeployRecordContentSearchBinding.inflate(layoutInflater)
        blankDeployRecordContentSearchBinding.ivNoContent.setImageResource(R.drawable.icon_page_search_empty)
        blankDeployRecordContentSearchBinding.tvNoContentDesc.text = "未找到部署记录"
        // Retrying from the network-error page repeats the search as a fresh DEFAULT fetch with
        // the current text.
        mBind.netErrorPage.tvNoContentAction.setOnClickListener {
            mPresenter.fetchData(
                mBind.searchEt.text(),
                FetchDataType.DEFAULT
            )
        }
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear button shows only for non-blank text, so a field holding just spaces keeps
            // it hidden.
            override fun afterTextChanged(s: Editable?) {
                mBind.clearCl.visibleOrGone(!mBind.searchEt.text().isNullOrBlank())
            }

        })
        // The field is left non-focusable by exitSearchMode, so a tap is what makes it editable
        // again.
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
            finishAc()
        }
        // Starting outside search mode keeps the keyboard closed when the screen opens.
        exitSearchMode()

        // Pull-to-refresh is off; only load-more is enabled, and it asks for the next page with
        // the same keyword.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            exitSearchMode()
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.LOADMORE)
        }
        mBind.deviceListRv.layoutManager = SLinearLayoutManager(this)
        mBind.deviceListRv.adapter = mCityDeviceAdapter
    }

    private fun enterSearchMode() {
        mBind.searchEt.apply {
            // Focusability is restored here because exitSearchMode clears it, and a non-focusable
            // view cannot take focus.
            isFocusable = true
            isFocusableInTouchMode = true
            isCursorVisible = true
            requestFocus()
            findFocus()
        }
        KeyboardManager.showKeyboard(mBind.searchEt)
    }

    private fun exitSearchMode() {
        mBind.searchEt.apply {
            isFocusable = false
            isCursorVisible = false
        }
        KeyboardManager.hideKeyboard(mBind.searchEt)
    }

    /**
     * An empty list, or one whose first element is null, adds nothing. The view choice uses the
     * adapter's whole data, so an empty later page keeps the list shown.
     */
    override fun addData(list: List<Any>) {
        if (list.firstOrNull() != null) {
            mCityDeviceAdapter.addListData(list as List<DeployRecordItem>, false)
        }
        if (mCityDeviceAdapter.data.isNullOrEmpty()) {
            mBind.smartRefreshLayout.setRefreshContent(blankDeployRecordContentSearchBinding.root)
        } else {
            mBind.smartRefreshLayout.setRefreshContent(mBind.deviceListRv)
        }
    }

    /**
     * An empty result, or a null return from updateAdapterDataList, resets the adapter to an empty
     * list so the empty-state view appears.
     */
    override fun updateData(list: List<Any>) {
        if (list.firstOrNull() != null) {
            val adapterData = mCityDeviceAdapter.updateAdapterDataList(list as List<DeployRecordItem>)
            if (adapterData == null) {
                mCityDeviceAdapter.updateAdapterDataList(ArrayList())
            }
        } else {
            mCityDeviceAdapter.updateAdapterDataList(ArrayList())
        }
        if (mCityDeviceAdapter.data.isNullOrEmpty()) {
            mBind.smartRefreshLayout.setRefreshContent(blankDeployRecordContentSearchBinding.root)
        } else {
            mBind.smartRefreshLayout.setRefreshContent(mBind.deviceListRv)
        }
    }

    override fun showNetErrorPage(visible: Boolean) {
        mBind.netErrorPage.root.visibleOrGone(visible)
    }

    /**
     * The interface's default finishAc runs first, then the activity is closed.
     */
    override fun finishAc() {
        super<IDeployRecordSearchView>.finishAc()
        mActivity.finish()
    }

}
