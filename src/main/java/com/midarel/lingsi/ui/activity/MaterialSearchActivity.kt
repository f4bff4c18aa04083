/*
 * Shows a searchable list of material entries and forwards user actions to the presenter, which
 * reports back through updateData, onRefreshLoadComplete and the error callbacks. The search field
 * starts unfocusable. Tapping it focuses it and opens the keyboard, and the IME search action
 * drops focus and asks the presenter for the first page of results for the current text. Load-more
 * is switched on only after a non-empty page and is switched off again on empty or failed results.
 * A long press on a row opens a floating menu at the last touch-down point, and picking its entry
 * asks the presenter to delete that item.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.MaterialManagementListBean
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.clear
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.AppFloatMenu
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.adapter.MaterialManagementListAdapter
import com.midarel.lingsi.databinding.ActivityMaterialSearchBinding
import com.midarel.lingsi.ui.imainviews.IMaterialSearchActivityView
import com.midarel.lingsi.ui.presenter.MaterialSearchActivityPresenter

class MaterialSearchActivity : BaseActivity<IMaterialSearchActivityView, MaterialSearchActivityPresenter, ActivityMaterialSearchBinding>(),
        IMaterialSearchActivityView {
    /**
     * Built lazily on first access in initView. A row click opens the detail for that bean, and a
     * long click builds a fresh menu each time.
     */
    private val mAdapter by lazy {
        MaterialManagementListAdapter().setOnItemClickListener { pos, materialManagementListBean ->
            mPresenter.goDetail(materialManagementListBean)
        }.setOnItemLongClickListener { pos, materialManagementListBean ->
            val menu = AppFloatMenu(mActivity)
            // The width of 120 dp is converted to pixels for the device density. onClick ignores
            // the position, so any item in this one-entry menu triggers the delete.
            menu.items(DpUtils.dp2px(mActivity, 120f), arrayOf("删除"))
            menu.setOnItemClickListener(object : AppFloatMenu.OnItemClickListener {
                override fun onClick(v: View?, position: Int) {
                    mPresenter.doDelete(mBind.searchEt.text(), materialManagementListBean)
                }
            })
            // point was filled in dispatchTouchEvent on the ACTION_DOWN that began this long
            // press, so the menu opens where the finger went down.
            menu.show(point)
            true
        }
    }


    /**
     * initView runs first so listeners, the adapter and the refresh settings are in place before
     * the presenter starts.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(mActivity)
    }

    override fun initViewBinding(): ActivityMaterialSearchBinding {
        return ActivityMaterialSearchBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MaterialSearchActivityPresenter {
        return MaterialSearchActivityPresenter()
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

    /**
     * Disabling load-more stops paging past a failed request. The blank layout's action button,
     * wired in initView, retries from the first page.
     */
    override fun showNetError() {
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    //region private method
    private fun initView() {
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button stays visible only while the field holds non-whitespace text.
                mBind.clearCl.visibleOrGone(!mBind.searchEt.text().isBlank())
            }
        })
        mBind.searchEt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                enterSearchMode()
            }

        })
        mBind.blankLayout.setRelationView(mBind.rvContent)
        mBind.blankLayout.setOnActionClickListener {
            exitSearchMode()
            // A retry always reloads the first page with the loading indicator, using whatever
            // text is in the field now.
            mPresenter.loadData(mBind.searchEt.text(), isLoadMore = false, needShowLoading = true)

        }
        mBind.searchEt.setOnSearchActionListener {
            exitSearchMode()
            mPresenter.loadData(mBind.searchEt.text(), isLoadMore = false, needShowLoading = true)
        }
        mBind.clearCl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mBind.searchEt.clear()
            }

        })
        mBind.cancelTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                exitSearchMode()
                mActivity.finish()
            }

        })
        // Starts unfocusable, so the keyboard stays closed until the user taps the field.
        exitSearchMode()
        // Pull-to-refresh stays off. Load-more starts off and is enabled only by updateData once a
        // page returns items.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Each next page rereads the field, so text edited since the last search becomes
                // the query for that page.
                mPresenter.loadData(mBind.searchEt.text(), isLoadMore = true, needShowLoading = false)

            }

        })

        val layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvContent.layoutManager = layoutManager
        mBind.rvContent.adapter = mAdapter
    }

    private fun enterSearchMode() {
        mBind.searchEt.isFocusable = true
        mBind.searchEt.isFocusableInTouchMode = true
        mBind.searchEt.requestFocus()
        mBind.searchEt.findFocus()
        KeyboardManager.showKeyboard(mBind.searchEt)
    }

    private fun exitSearchMode() {
        // Dropping focusability removes focus from the field, so the next tap reaches the click
        // listener and enterSearchMode again.
        mBind.searchEt.isFocusable = false
        KeyboardManager.hideKeyboard(mBind.searchEt)
    }
    //endregion

    override fun updateData(list: List<MaterialManagementListBean>) {
        // An empty result shows the blank state and stops paging. The adapter is not touched in
        // this branch.
        if (list.isEmpty()) {
            mBind.smartRefreshLayout.setEnableLoadMore(false)
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
        } else {
            mBind.smartRefreshLayout.setEnableLoadMore(true)
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
            mAdapter.updateAdapterDataList(list)
        }
    }

    // Last touch-down position on screen, used to place the long-press menu
    val point: Point = Point()
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is recorded, as raw screen coordinates. The event is always passed on
        // unchanged afterwards.
        if (null != ev && ev.action == MotionEvent.ACTION_DOWN) {
            point.x = ev.rawX.toInt()
            point.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }


}
