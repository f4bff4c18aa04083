/*
 * Shows a paged list of favorited alarm items with pull-to-refresh and manual load-more, and lets
 * a long press remove an item from favorites. The fragment is the view side of a presenter pair:
 * initData wires up the list, refresh layout and blank layout, then hands control to the
 * presenter, which calls back updateList, finishFresh, showNetError or showFailError. Item clicks
 * and the un-favorite menu action are passed on to the presenter. The raw screen position of the
 * latest touch-down is kept in point so the long-press menu opens where the finger landed.
 */
package com.midarel.lingsi.ui.fragment

import android.graphics.Point
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.base.BaseFragment
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.AppFloatMenu
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.adapter.WarnMultiTypeAdapter
import com.midarel.lingsi.databinding.FragmentCollectionAlarmListBinding
import com.midarel.lingsi.databinding.ItemWarnListBinding
import com.midarel.lingsi.ui.imainviews.ICollectionAlarmFragmentView
import com.midarel.lingsi.ui.presenter.CollectionAlarmFragmentPresenter
import com.midarel.lingsi.widget.CollectionCancelPopWindow

class CollectionAlarmFragment : BaseFragment<ICollectionAlarmFragmentView, CollectionAlarmFragmentPresenter, FragmentCollectionAlarmListBinding>(),
    ICollectionAlarmFragmentView {
   private var collectionCancelPopWindow: CollectionCancelPopWindow?=null
    private val adapter by lazy {
        WarnMultiTypeAdapter()
    }
    /**
     * initView must run first so the adapter and listeners exist before the presenter starts
     * loading and calls back into this view.
     */
    override fun initData(activity: AppCompatActivity?) {
        initView()
        mPresenter.initData(activity)
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentCollectionAlarmListBinding {
        return FragmentCollectionAlarmListBinding.inflate(inflater)
    }

    override fun createPresenter(): CollectionAlarmFragmentPresenter {
        return CollectionAlarmFragmentPresenter()
    }

    private fun initView() {
        collectionCancelPopWindow= activity?.let { CollectionCancelPopWindow(it) }
        mBind.blankLayout.setRelationView(mBind.rvList)
        // The blank layout's action button requests with true, while pull-to-refresh below passes
        // false.
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestListData(true)
        }
        // With auto load-more off, the next page is requested only when the user drags past the
        // end of the list.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestListData(false)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.requestListDataMore()
        }
        mBind.rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBind.rvList.layoutManager = LinearLayoutManager(this.activity)
        mBind.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, model ->
            mPresenter.goAlarmDetail(model)
        }
        adapter.setOnLongClickListener(object : WarnMultiTypeAdapter.OnLongClickListener {
            // The row's cover view is shown while the menu is open, and the dismiss listener hides
            // it again however the menu closes. The menu width is 120dp converted to pixels for
            // the current screen.
            override fun onLongClick(holder: BaseHolder<ItemWarnListBinding>, position: Int, model: AlarmListItem) {
                if (activity != null) {
                    val mActivity = activity!!
                    holder.mBind.viewPicCover.visibleOrGone(true)
                    val button1Width = DpUtils.dp2px(mActivity, 120f)
                    val menu = AppFloatMenu(mActivity)
                    menu.items(button1Width, *arrayOf<String>("取消收藏"))
                    menu.setOnItemClickListener(object : AppFloatMenu.OnItemClickListener {
                        override fun onClick(view: View?, i: Int) {
                            // The menu has a single entry, so i is always 0; the long-pressed
                            // row's own model is the item to un-favorite.
                            val item = model
                            mPresenter.cancelMyFavorite(item)
                        }
                    })
                    menu.setOnDismissListener(object : PopupWindow.OnDismissListener {
                        override fun onDismiss() {
                            holder.mBind.viewPicCover.visibleOrGone(false)
                        }
                    })
                    // point holds the raw screen coordinates recorded by dispatchTouchEvent on the
                    // last ACTION_DOWN.
                    menu.show(point)
                }
            }
        })
    }

    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

    /**
     * Both finish calls are made because the view does not track whether a refresh or a load-more
     * started the request.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * The adapter's data is checked after the update, not the incoming list. When it is empty, the
     * blank page is shown and load-more is turned off, since there is no page to continue from.
     */
    override fun updateList(list: MutableList<AlarmListItem>) {
        adapter.updateAdapterDataList(list)
        if (adapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
        mBind.smartRefreshLayout.setEnableRefresh(true)
    }

    /**
     * Refresh and load-more are both disabled in the error states, so the only way to retry is the
     * blank layout's action button.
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

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    // last touch-down position, used to anchor the long-click menu
    val point = Point()
    /**
     * Only ACTION_DOWN updates point, so later moves in the same gesture don't shift the anchor.
     * It is recorded before the event is passed on, so the long-press handler, which fires later
     * in that gesture, reads this touch's position.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?) {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            point.x = ev.rawX.toInt()
            point.y = ev.rawY.toInt()
        }
        super.dispatchTouchEvent(ev)
    }
}
