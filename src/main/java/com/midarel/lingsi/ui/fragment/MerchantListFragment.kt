/*
 * Shows a searchable, pull-to-refresh list of merchants and sends user actions to
 * MerchantListPresenter, which calls back through the IMerchantListView methods to fill the list
 * and set empty or error states. initData runs initView before the presenter starts, so listeners,
 * adapter and layout manager exist before any callback arrives. Every fetch passes the current
 * search text with a FetchDataType: updateData replaces the list, addData appends a page, and
 * onRefreshLoadComplete ends both the refresh and the load-more indicator. The search box switches
 * between a non-focusable normal mode and a focused search mode that shows the cancel button.
 */
package com.midarel.lingsi.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.base.BaseFragment
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.MerchantInfo
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DividerItemDecoration
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.clear
import com.midarel.common.utils.gone
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.MerchantListAdapter
import com.midarel.lingsi.databinding.FragmentMerchantListBinding
import com.midarel.lingsi.ui.imainviews.IMerchantListView
import com.midarel.lingsi.ui.presenter.MerchantListPresenter

class MerchantListFragment : BaseFragment<IMerchantListView, MerchantListPresenter, FragmentMerchantListBinding>(),
    IMerchantListView {

    /**
     * Item clicks pass the tapped MerchantInfo to the presenter; mPresenter is read inside the
     * lambda, so it is only touched when a click happens, not when the field is built.
     */
    private val mAdapter: MerchantListAdapter = MerchantListAdapter().apply {
        setOnItemClickListener { _, merchantInfo: MerchantInfo ->
            mPresenter.onMerchantSelected(merchantInfo)
        }
    }

    override fun createPresenter(): MerchantListPresenter = MerchantListPresenter()

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMerchantListBinding = FragmentMerchantListBinding.inflate(inflater, container, attachToRoot)

    /**
     * The order matters: the presenter may call updateData or showNetError, which need the binding
     * listeners and the adapter already set up.
     */
    override fun initData(activity: AppCompatActivity?) {
        initView()
        mPresenter.initData(activity)
    }

    override fun onFragmentStop() {}

    override fun onFragmentStart() {}

    private fun initView() {
        mBind.run {
            blankView.setRelationView(merchantListRv)
            // Retry reloads with whatever query is in the box, so a failed search is repeated with
            // the same text.
            blankView.setOnActionClickListener {
                mPresenter.reloadData(searchEt.text())
            }

            searchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The clear button shows only for non-whitespace text, so a query of "  "
                    // keeps it hidden.
                    clearCl.visibleOrGone(!searchEt.text().isBlank())
                }

            })

            // In normal mode the box is not focusable, so a tap reaches this click listener and
            // enters search mode instead of just placing a cursor.
            searchEt.setOnClickListener {
                enterSearchMode()
            }

            searchEt.setOnSearchActionListener {
                // Dropping focus after a search means the next tap goes through the click listener
                // again and re-enters search mode.
                searchEt.isFocusable = false
                KeyboardManager.hideKeyboard(searchEt)
                mPresenter.fetchData(searchEt.text(), FetchDataType.DEFAULT)
            }

            clearCl.setOnClickListener {
                searchEt.clear()
            }

            cancelTv.setOnClickListener {
                // exitSearchMode clears the text first, so this fetch runs with an empty query and
                // reloads the unfiltered list.
                exitSearchMode()
                mPresenter.fetchData(searchEt.text(), FetchDataType.DEFAULT)
            }

            // Starts in normal mode: empty text, not focusable, keyboard hidden, cancel button
            // gone.
            exitSearchMode()

            smartRefreshLayout.run {
                setOnRefreshListener {
                    mPresenter.fetchData(searchEt.text(), FetchDataType.REFRESH)
                }
                setOnLoadMoreListener {
                    mPresenter.fetchData(searchEt.text(), FetchDataType.LOADMORE)
                }

            }

            merchantListRv.run {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    DividerItemDecoration(
                        itemDivider = R.color.c_eaebee.toColorInt(),
                        paddingLeft = DensityUtil.dp2px(0.5f)
                    )
                )
                adapter = mAdapter
            }

            // Tab index 1 turns multi-level mode on; any other index turns it off.
            switcher.onTabClickListener = { index, _ ->
                mPresenter.handleMultiLevelMode(index == 1)
            }

        }
    }

    private fun enterSearchMode() {
        mBind.searchEt.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            findFocus()
        }
        KeyboardManager.showKeyboard(mBind.searchEt)
        mBind.searchCl.run {
            setBackgroundResource(R.drawable.bg_merchant_search_focus)
        }
        mBind.cancelTv.visible()
    }

    private fun exitSearchMode() {
        mBind.searchEt.run {
            clear()
            isFocusable = false
        }
        KeyboardManager.hideKeyboard(mBind.searchEt)
        mBind.searchCl.run {
            val drawable = R.drawable.bg_merchant_search_normal.toDrawable()
            drawable?.let {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                it.mutate()
                it.setTint(R.color.f7f8fa.toColorInt())
            }

            background = drawable
        }
        mBind.cancelTv.gone()

    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun onRefreshLoadComplete() {
        mBind.run {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
        }
    }

    override fun isAdmin(): Boolean {
        // Falls back to false when there are no arguments or the key is absent.
        return arguments?.getBoolean("extra_is_admin") ?: false
    }

    override fun setCurrentMerchant(currentMerchant: MerchantInfo) {
        mBind.run {
            tvCurrentMerchant.text = currentMerchant.name
            // The selected tab comes from the stored preference: 1 for multi-level view, 0
            // otherwise.
            switcher.setSelectIndex(if (PreferenceManager.isMultiLevelView()) 1 else 0)
            // The level switcher stays hidden regardless of sub-merchants
            switcher.visibleOrGone(currentMerchant.hasSubMerchant && false)
        }
    }

    /**
     * Replaces the whole adapter list, then checks emptiness on the new data to pick the blank
     * state.
     */
    override fun updateData(list: ArrayList<MerchantInfo>) {
        mAdapter.updateAdapterDataList(list)
        if (isNoData()) {
            // An empty query means no merchants at all, so pull-to-refresh stays on; with a query,
            // the empty result is a search miss and refresh is turned off.
            if (mBind.searchEt.text().isEmpty()) {
                mBind.blankView.run {
                    logoBlank = R.drawable.ic_merchant_empty
                    blankDescText = R.string.no_merchant.toStringValue()
                    mBind.smartRefreshLayout.setEnableRefresh(true)
                }

            } else {
                mBind.blankView.run {
                    logoBlank = R.drawable.icon_page_search_empty
                    blankDescText = R.string.search_merchant_empty.toStringValue()
                    mBind.smartRefreshLayout.setEnableRefresh(false)
                }
            }

            mBind.blankView.showWithMode(BlankLayout.ShowMode.BLANK)
            // Load-more is always off when the list is empty, whatever the query.
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.GONE)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
            mBind.smartRefreshLayout.setEnableRefresh(true)
        }
    }

    override fun addData(list: ArrayList<MerchantInfo>) {
        // Appends a page without touching the blank view or the refresh and load-more switches set
        // by updateData.
        mAdapter.addListData(list, false)
    }

    override fun finishAc() {
        // Runs the interface's default finishAc before closing the host activity.
        super<IMerchantListView>.finishAc()
        activity?.finish()
    }

    override fun isNoData(): Boolean {
        // Reads the adapter's current data, so it reflects the latest updateData or addData call.
        return mAdapter.getData().isEmpty()
    }

    override fun showFailError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.FAIL)
        // Both error states turn off refresh and load-more, leaving the blank view's action
        // button, which calls reloadData, as the way to retry.
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun showNetError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.NET_ERROR)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(false)
    }
}
