/*
 * Lets the user pick several Option entries from a list and submit them through the presenter. The
 * adapter is created in the constructor, and the presenter's initData runs before initUI wires the
 * toolbar and the list. The confirm text in the toolbar is enabled only while the adapter reports
 * at least one selected option.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.Option
import com.midarel.common.utils.toColorStateList
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.HiddenDangerMultiSelectAdapter
import com.midarel.lingsi.databinding.ActivityHiddenDangerMultiSelectBinding
import com.midarel.lingsi.ui.imainviews.IHiddenDangerMultiSelectView
import com.midarel.lingsi.ui.presenter.HiddenDangerMultiSelectPresenter

class HiddenDangerMultiSelectActivity :
    BaseActivity<IHiddenDangerMultiSelectView, HiddenDangerMultiSelectPresenter, ActivityHiddenDangerMultiSelectBinding>(),
    IHiddenDangerMultiSelectView {
    private val mAdapter: HiddenDangerMultiSelectAdapter

    /**
     * The adapter exists from construction, before onCreateInit, so setListData and updateSelect
     * can reach it whenever they are called. The listener reads mBind only when an item is tapped,
     * after the binding exists.
     */
    init {
        mAdapter = HiddenDangerMultiSelectAdapter()
        // Each tap passes the tapped option to updateSelectOption and then re-evaluates the
        // confirm button from the adapter's current selection.
        mAdapter.setOnItemClickListener { pos, data ->
            mAdapter.updateSelectOption(data)
            mBind.toolBar.toolbarRightTv.isEnabled = mAdapter.getSelectOptions().isNotEmpty()
        }
    }

    override fun initViewBinding(): ActivityHiddenDangerMultiSelectBinding {
        return ActivityHiddenDangerMultiSelectBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HiddenDangerMultiSelectPresenter {
        return HiddenDangerMultiSelectPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        initUI()
    }

    private fun initUI() {
        mBind.toolBar.toolbarBack.setOnClickListener { finishAc() }
        val toolbarRightTv = mBind.toolBar.toolbarRightTv
        toolbarRightTv.text = R.string.determine.toStringValue()
        // A color state list lets the text color follow isEnabled, which starts out false.
        mBind.toolBar.toolbarRightTv.setTextColor(R.color.toolbar_right_text_selector.toColorStateList())
        toolbarRightTv.isEnabled = false
        mBind.toolBar.toolbarRightTv.setOnClickListener {
            // Submits whatever the adapter holds as selected when confirm is tapped; the button
            // can only be tapped while that selection is non-empty.
            mPresenter.submitSelect(mAdapter.getSelectOptions())
        }
        val contentRv = mBind.contentRv
        contentRv.layoutManager = LinearLayoutManager(this)
        contentRv.adapter = mAdapter
    }

    override fun setTitle(title: String) {
        mBind.toolBar.toolbarTitle.text = title
    }

    override fun finishAc() {
        mActivity.finish()
    }

    override fun setListData(options: List<Option>) {
        mAdapter.setAdapterDataList(options)
    }

    override fun updateSelect(list: List<Option>) {
        mAdapter.setCurrentSelectOptions(list)
    }

}
