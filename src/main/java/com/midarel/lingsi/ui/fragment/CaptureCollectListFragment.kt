/*
 * Shows a two-column grid of collection items with a search box, pull-to-refresh and load-more,
 * acting as the view for CaptureCollectListPresenter. User actions (search submit, cancel,
 * refresh, load more) call the presenter's fetchData with the current search text and a fetch
 * type. The presenter answers through updateData, addData, the error callbacks and
 * onRefreshLoadComplete. The adapter holds the displayed list, and isNoData reads it to choose
 * between the blank state and the list. initData runs initView first, so the adapter and listeners
 * are attached before the presenter is given its collect type and starts loading.
 */
package com.midarel.lingsi.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.BaseFragment
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.utils.clear
import com.midarel.common.utils.gone
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.CollectionFaceListAdapter
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.FragmentCaptureCollectListBinding
import com.midarel.lingsi.ui.imainviews.ICaptureCollectListView
import com.midarel.lingsi.ui.presenter.CaptureCollectListPresenter

class CaptureCollectListFragment : BaseFragment<ICaptureCollectListView, CaptureCollectListPresenter, FragmentCaptureCollectListBinding>(),
        ICaptureCollectListView {
    /**
     * Tapping an item first leaves search mode, which also clears the search text and hides the
     * keyboard, then passes the item to the presenter to open its detail.
     */
    private val mAdapter: CollectionFaceListAdapter = CollectionFaceListAdapter().apply {
        setOnItemClickListener { _, collectionBean ->
            exitSearchMode()
            mPresenter.toCollectionDetail(collectionBean)
        }
    }

    /**
     * Replaces the whole list, as for a first page or a new search. An empty result shows the
     * blank state and turns off load-more, since there is nothing to page, while refresh stays on
     * so the user can pull to retry.
     */
    override fun updateData(list: MutableList<CollectionBean>) {
        mAdapter.updateAdapterDataList(list)
        if (isNoData()) {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.BLANK)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.GONE)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Appends a further page without changing the blank state or the refresh and load-more
     * switches.
     */
    override fun addData(list: MutableList<CollectionBean>) {
        mAdapter.addListData(list, false)
    }

    override fun isNoData(): Boolean = mAdapter.data.isEmpty()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentCaptureCollectListBinding =
            FragmentCaptureCollectListBinding.inflate(inflater, container, attachToRoot)

    override fun initData(activity: AppCompatActivity?) {
        initView()
        // The type is read from the fragment arguments; with no arguments the presenter receives
        // null.
        mPresenter.initCollectType(arguments?.getInt("extra_capture_collect_type"))
        mPresenter.initData(activity)
    }

    override fun createPresenter(): CaptureCollectListPresenter = CaptureCollectListPresenter()

    private fun initView() {
        mBind.blankView.setRelationView(mBind.collectListRv)
        mBind.blankView.setOnActionClickListener {

        }
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the text has a non-whitespace character, so a
                // field holding just "  " keeps it hidden.
                mBind.clearCl.visibleOrGone(!mBind.searchEt.text().isBlank())
            }
        })
        mBind.searchEt.setOnClickListener {
            enterSearchMode()
        }

        // On submit the field loses focusability and the keyboard is hidden before the fetch.
        mBind.searchEt.setOnSearchActionListener {
            mBind.searchEt.isFocusable = false
            KeyboardManager.hideKeyboard(mBind.searchEt)
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }
        mBind.clearCl.setOnClickListener {
            mBind.searchEt.clear()
        }
        mBind.cancelTv.setOnClickListener {
            exitSearchMode()
            // exitSearchMode has just cleared the field, so this reload runs with the cleared
            // text.
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }
        // The screen starts outside search mode: the field is not focusable, cancel is hidden and
        // the normal background is set.
        exitSearchMode()
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.REFRESH)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.LOADMORE)
        }
        // Items are laid out two per row.
        mBind.collectListRv.layoutManager = GridLayoutManager(activity, 2)
        mBind.collectListRv.adapter = mAdapter
    }

    /**
     * Focusability is turned back on here because exitSearchMode and search submit switch it off.
     * Then the field takes focus, the keyboard opens, and the focused background and cancel button
     * appear.
     */
    private fun enterSearchMode() {
        mBind.searchEt.isFocusable = true
        mBind.searchEt.isFocusableInTouchMode = true
        mBind.searchEt.requestFocus()
        mBind.searchEt.findFocus()
        KeyboardManager.showKeyboard(mBind.searchEt)
        mBind.searchCl.setBackgroundResource(R.drawable.bg_merchant_search_focus)
        mBind.cancelTv.visible()
    }

    private fun exitSearchMode() {

        mBind.searchEt.clear()
        mBind.searchEt.isFocusable = false
        KeyboardManager.hideKeyboard(mBind.searchEt)
        // mutate gives this drawable its own state, so the tint does not carry over to other views
        // using the same resource. If the resource resolves to null, the background is cleared.
        mBind.searchCl.background = R.drawable.bg_merchant_search_normal.toDrawable()?.apply {
            mutate()
            setTint(R.color.f7f8fa.toColorInt())
        }
        mBind.cancelTv.gone()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Both finish calls run whichever gesture started the load, so the indicator of either one
     * stops.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Failure and network error both disable refresh and load-more, leaving only the blank view;
     * they differ only in the blank mode shown.
     */
    override fun showFailError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.FAIL)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun showNetError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.NET_ERROR)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

}
