/*
 * Screen that searches the user's collected images and lists the results, passing fetching, item
 * clicks and removal from favorites to a presenter, which answers through the view callbacks
 * below. The search field has two states: passive, with no focus or keyboard, and editing.
 * Submitting, loading more or cancelling returns it to passive. addData, updateData and the error
 * callbacks switch between the list and the blank layout and turn load-more on or off. Every
 * touch-down position is recorded so the long-press menu can open where the finger pressed.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.clear
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.AppFloatMenu
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.adapter.CollectionImageAdapter
import com.midarel.lingsi.databinding.ActivityCollectionSearchBinding
import com.midarel.lingsi.databinding.ItemCollectionImageListBinding
import com.midarel.lingsi.ui.imainviews.iCollectionSearchView
import com.midarel.lingsi.ui.presenter.CollectionImageSearchPresenter

class CollectionImageSearchActivity :
    BaseActivity<iCollectionSearchView, CollectionImageSearchPresenter, ActivityCollectionSearchBinding>(),
    iCollectionSearchView {
    private val mAdapter = CollectionImageAdapter().apply {
        setOnItemClickListener { _, it ->
            exitSearchMode()
            mPresenter.doItemClick(it)
        }
    }
    // Last touch-down position, used to anchor the long-press menu
    private val point = Point()
    override fun initViewBinding(): ActivityCollectionSearchBinding = ActivityCollectionSearchBinding.inflate(layoutInflater)
    override fun createPresenter(): CollectionImageSearchPresenter = CollectionImageSearchPresenter()
    /**
     * The views and adapter are set up before the presenter starts, so any data the presenter
     * returns right away already has a list to go into.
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

    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    private fun initView() {
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            // Retrying from the blank layout repeats the current query as a fresh DEFAULT fetch,
            // not as a load-more.
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The clear button shows only when the text has a non-whitespace character, so a
                // query of "  " keeps it hidden.
                mBind.clearCl.visibleOrGone(!mBind.searchEt.text().isBlank())
            }
        })
        mBind.searchEt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // exitSearchMode leaves the field unfocusable, so a tap must make it focusable
                // again before it can be edited.
                enterSearchMode()
            }
        })
        // The keyboard is hidden before the fetch starts, and the query is read from the field
        // when the search is submitted.
        mBind.searchEt.setOnSearchActionListener {
            exitSearchMode()
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }
        mBind.clearCl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mBind.searchEt.clear()
            }
        })
        mBind.cancelTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                exitSearchMode()
                finishAc()
            }
        })
        // The screen starts passive with refresh and load-more both off. Load-more comes on only
        // in addData, updateData or showPageNormal.
        exitSearchMode()
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                exitSearchMode()
                // Load-more sends the field's current text, so editing the query without
                // submitting it changes what the next page searches for.
                mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.LOADMORE)
            }
        })
        mBind.deviceListRv.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBind.deviceListRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, collectionBean ->
            mPresenter.doItemClick(collectionBean)
        }
        mAdapter.setOnLongClickListener(object :
            CollectionImageAdapter.OnLongClickListener {
            override fun onLongClick(
                holder: BaseHolder<ItemCollectionImageListBinding>,
                position: Int,
                model: CollectionBean
            ) {
                // The cover marks the pressed item while the menu is open. The dismiss listener
                // below hides it again on any kind of dismissal.
                holder.mBind.viewPicCover.visibleOrGone(true)
                val appPopMenu = AppFloatMenu(mActivity)
                // The width is 120dp converted to pixels. The menu has one entry, so the click
                // handler ignores the position p.
                appPopMenu.items(DpUtils.dp2px(mActivity, 120f),  "取消收藏")
                appPopMenu.onItemClickListener = object : AppFloatMenu.OnItemClickListener {
                    override fun onClick(view: View, p: Int) {
                        val item = model
                        mPresenter.cancelMyFavorite(item)
                    }
                }
                appPopMenu.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        holder.mBind.viewPicCover.visibleOrGone(false)
                    }
                })
                // point holds the raw screen coordinates of the ACTION_DOWN that started this long
                // press.
                appPopMenu.show(point)
            }
        })
    }

    private fun enterSearchMode() {
        mBind.searchEt.apply {
            // On Android, making a view unfocusable also clears focusable-in-touch-mode. Both
            // flags must be set again before requestFocus, or the request fails.
            isFocusable = true
            isFocusableInTouchMode = true
            isCursorVisible = true
            requestFocus()
            findFocus()
            KeyboardManager.showKeyboard(this)
        }
    }

    private fun exitSearchMode() {
        mBind.searchEt.apply {
            isFocusable = false
            isCursorVisible = false
            KeyboardManager.hideKeyboard(this)
        }
    }

    /**
     * Appends the list. An empty list, or one whose first element is null, adds nothing. The
     * elements are cast unchecked, so the presenter must pass only CollectionBean items. Load-more
     * is on only while the adapter holds items. For example, an empty first page shows the blank
     * layout with load-more off.
     */
    override fun addData(list: List<Any>) {
        list.let {
            if (it.firstOrNull()  != null) {
                mAdapter.addListData(it as List<CollectionBean>, false)
            }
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
        list.also {
            if (it.firstOrNull()  != null) {
                // The list replaces all current items. If the update returns null, the adapter is
                // reset to an empty list. An empty input list also clears it.
                if (mAdapter.updateAdapterDataList(it as List<CollectionBean>) == null) {
                    mAdapter.updateAdapterDataList(ArrayList())
                }
            }else{
                mAdapter.updateAdapterDataList(ArrayList())
            }
        }
        if (mAdapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.smartRefreshLayout.setRefreshContent(mBind.deviceListRv)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Network and general failures both turn off refresh and load-more. They differ only in the
     * blank-layout mode shown.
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
     * Load-more is turned on here even if the adapter has no items yet.
     */
    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun finishAc() {
        // Runs the interface's default finishAc first, then closes this activity.
        super<iCollectionSearchView>.finishAc()
        mActivity.finish()
    }

    /**
     * Raw screen coordinates are kept because the popup is placed on the screen, not inside a
     * view. The event is always passed on to super, so normal touch handling goes on as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.apply {
            if (action == MotionEvent.ACTION_DOWN) {
                point.x = rawX.toInt()
                point.y = rawY.toInt()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
