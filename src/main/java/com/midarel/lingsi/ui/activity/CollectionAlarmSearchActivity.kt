/*
 * Screen for searching the user's favorited alarm items and listing the results, with fetching,
 * item clicks and un-favoriting handed to CollectionAlarmSearchPresenter. The presenter answers
 * through the iCollectionSearchView callbacks (addData, updateData, the error and progress
 * methods), which switch between the list and the blank layout and turn load-more on or off. A
 * search starts from the keyboard search action or the blank layout's action button, and more
 * pages come from the refresh layout's load-more. The edit text switches between a passive,
 * unfocusable state and an active search mode that shows the keyboard. Each touch-down position is
 * recorded so the long-click menu can be placed there.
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
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.clear
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.AppFloatMenu
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.adapter.WarnMultiTypeAdapter
import com.midarel.lingsi.databinding.ActivityCollectionSearchBinding
import com.midarel.lingsi.databinding.ItemWarnListBinding
import com.midarel.lingsi.ui.imainviews.iCollectionSearchView
import com.midarel.lingsi.ui.presenter.CollectionAlarmSearchPresenter

class CollectionAlarmSearchActivity : BaseActivity<iCollectionSearchView, CollectionAlarmSearchPresenter, ActivityCollectionSearchBinding>(), iCollectionSearchView {


    private val mAdapter: WarnMultiTypeAdapter = WarnMultiTypeAdapter().apply {
        setOnItemClickListener { position, model ->
            exitSearchMode()
            mPresenter.doItemClick(model)
        }
    }

    // Last touch-down position on screen, used to anchor the long-click menu
    private val point: Point = Point()

    override fun initViewBinding(): ActivityCollectionSearchBinding {
        return ActivityCollectionSearchBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CollectionAlarmSearchPresenter {
        return CollectionAlarmSearchPresenter()
    }

    /**
     * initView runs first so the adapter and listeners are in place before the presenter starts
     * loading and calling back.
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
     * Both are finished because this one callback ends either a refresh or a load-more.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    private fun initView() {

        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            // The retry action repeats the search with the current text as a first-page (DEFAULT)
            // fetch.
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.DEFAULT)
        }
        mBind.searchEt.hint = "请输入预警名称"
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The clear button shows only for text with a non-whitespace character, so "  "
                // keeps it hidden.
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
        mBind.clearCl.setOnClickListener {
            mBind.searchEt.clear()
        }

        mBind.cancelTv.setOnClickListener {
            exitSearchMode()
            finishAc()
        }
        // Starting unfocusable means a tap reaches the click listener, which enters search mode,
        // instead of focusing the field directly.
        exitSearchMode()
        // Pull-to-refresh stays off for the whole screen, and load-more stays off until addData,
        // updateData or showPageNormal turns it on.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            exitSearchMode()
            mPresenter.fetchData(mBind.searchEt.text(), FetchDataType.LOADMORE)
        }
        mBind.deviceListRv.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.deviceListRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { position, model ->
            mPresenter.doItemClick(model)
        }
        mAdapter.setOnLongClickListener(object : WarnMultiTypeAdapter.OnLongClickListener {
            override fun onLongClick(holder: BaseHolder<ItemWarnListBinding>, position: Int, model: AlarmListItem) {
                // The dim cover stays on the pressed row only while the menu is open, and the
                // dismiss listener removes it.
                holder.mBind.viewPicCover.visibleOrGone(true)
                val appFloatMenu = AppFloatMenu(mActivity)
                appFloatMenu.items(DpUtils.dp2px(mActivity, 120F), arrayOf("取消收藏"))
                appFloatMenu.setOnItemClickListener(object : AppFloatMenu.OnItemClickListener {
                    override fun onClick(v: View?, index: Int) {
                        // The item is read again by the position captured at long-click time, not
                        // taken from the model parameter.
                        val itemData = mAdapter.data[position]
                        mPresenter.cancelMyFavorite(itemData)
                    }

                })
                appFloatMenu.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        holder.mBind.viewPicCover.visibleOrGone(false)
                    }

                })
                // Anchored at the screen coordinates of the last ACTION_DOWN stored by
                // dispatchTouchEvent.
                appFloatMenu.show(point)
            }
        })
    }

    private fun enterSearchMode() {
        mBind.searchEt.apply {
            // Both flags are set because setting isFocusable to false also clears
            // focusable-in-touch-mode, and requestFocus does nothing on a view that cannot take
            // focus.
            isFocusable = true
            isFocusableInTouchMode = true
            isCursorVisible = true
            requestFocus()
            findFocus()
        }
        KeyboardManager.showKeyboard(mBind.searchEt)
    }

    private fun exitSearchMode() {
        // Dropping focusability also drops focus, which ends editing until the next tap calls
        // enterSearchMode.
        mBind.searchEt.isFocusable = false
        mBind.searchEt.isCursorVisible = false
        KeyboardManager.hideKeyboard(mBind.searchEt)
    }

    /**
     * Appends a page. An empty list, or one whose first element is null, adds nothing. The empty
     * state is then judged on everything loaded so far, so an empty page after 20 items keeps the
     * list and load-more.
     */
    override fun addData(list: List<Any>) {
        if (list.firstOrNull() != null) {
            mAdapter.addListData(list as List<AlarmListItem>, false)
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
        if (list.firstOrNull() != null) {
            // If the update call returns null, the adapter is reset with an empty list, and the
            // blank state follows below.
            if (mAdapter.updateAdapterDataList(list as List<AlarmListItem>) == null) {
                mAdapter.updateAdapterDataList(mutableListOf())
            }
        } else {
            mAdapter.updateAdapterDataList(mutableListOf())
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
     * Both gestures are off while the error shows, so a retry can only come through the blank
     * layout's action.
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
     * Leaves refresh off but turns load-more on and hides the blank layout.
     */
    override fun showPageNormal() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun finishAc() {
        // Runs the interface's default finishAc before closing the activity.
        super<iCollectionSearchView>.finishAc()
        mActivity.finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Records raw screen coordinates on every touch-down before normal dispatch, so a
        // long-click sees where its own press began.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            point.x = ev.rawX.toInt()
            point.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }
}
