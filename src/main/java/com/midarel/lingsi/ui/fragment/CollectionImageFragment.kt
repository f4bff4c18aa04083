/*
 * Lists CollectionBean items vertically with pull-to-refresh and manual load-more, and forwards
 * taps and favourite removal to CollectionImageFragmentPresenter. Results come back through the
 * ICollectionImageFragmentView callbacks. A long press opens a floating menu at the screen spot
 * where the finger went down: dispatchTouchEvent records that spot in point, and the long-click
 * handler reads it when showing the menu. While the menu is open the row's cover view is visible,
 * and it is hidden again on dismissal. Empty, error and loaded results switch the blank layout
 * mode and the allowed gestures.
 */
package com.midarel.lingsi.ui.fragment

import android.graphics.Point
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseFragment
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.AppFloatMenu
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.adapter.CollectionImageAdapter
import com.midarel.lingsi.databinding.FragmentCollectionImageListBinding
import com.midarel.lingsi.databinding.ItemCollectionImageListBinding
import com.midarel.lingsi.ui.imainviews.ICollectionImageFragmentView
import com.midarel.lingsi.ui.presenter.CollectionImageFragmentPresenter
import com.midarel.lingsi.widget.CollectionCancelPopWindow

class CollectionImageFragment : BaseFragment<ICollectionImageFragmentView,
        CollectionImageFragmentPresenter, FragmentCollectionImageListBinding>(),
    ICollectionImageFragmentView {


    override fun createPresenter(): CollectionImageFragmentPresenter {
        return CollectionImageFragmentPresenter()
    }

    override fun initBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean,
    ): FragmentCollectionImageListBinding {
        return FragmentCollectionImageListBinding.inflate(inflater)
    }

    /**
     * initView must run first so that the listeners and layout manager are in place before the
     * presenter delivers data.
     */
    override fun initData(activity: AppCompatActivity?) {
        initView()
        mPresenter.initData(activity)
    }

    private var collectionCancelPopWindow: CollectionCancelPopWindow? = null

    private fun initView() {

        activity?.let {
            collectionCancelPopWindow = CollectionCancelPopWindow(it)
        }

        mBind.blankLayout.setRelationView(mBind.rvList)
        // Retrying from the blank layout passes true, while pull-to-refresh below passes false.
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestListData(true)
        }

        // Load-more starts only from an explicit pull-up, never automatically.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setEnableRefresh(true)

        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestListData(false)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.requestListDataMore()
        }


        mBind.rvList.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )
        // adapter is built by its property initializer when the fragment is constructed, so it can
        // be attached here even though it is declared further down.
        mBind.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, collectionBean ->
            mPresenter.doView(collectionBean)
        }
        adapter.setOnLongClickListener(object : CollectionImageAdapter.OnLongClickListener {
            override fun onLongClick(holder: BaseHolder<ItemCollectionImageListBinding>, position: Int, model: CollectionBean) {

                // The cover is shown before the menu opens, and the menu's dismiss listener hides
                // it again, so the row is restored once the menu closes.
                activity?.let {
                    visibleOrGone(holder.mBind.viewPicCover, true)
                    val menu = AppFloatMenu(activity)
                    // The menu's width is 120 dp passed through DpUtils.dp2px, and the menu holds
                    // one item.
                    val width = DpUtils.dp2px(activity, 120F)
                    menu.items(width, "取消收藏")
                    // Choosing the menu's only item asks the presenter to remove this model from
                    // favourites; the holder position is not used.
                    menu.setOnItemClickListener { _, _ ->
                        mPresenter.cancelMyFavorite(model)
                    }
                    menu.setOnDismissListener {
                        visibleOrGone(holder.mBind.viewPicCover, false)
                    }
                    // point holds the raw coordinates of the last ACTION_DOWN, which is the press
                    // that turned into this long click.
                    menu.show(point)
                }
            }

        })
    }

    /**
     * It exists from construction onward, so updateList and initView never find it unset.
     */
    private var adapter = CollectionImageAdapter()

    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun updateList(list: List<CollectionBean>) {
        adapter.updateAdapterDataList(list)
        // Emptiness is judged on the adapter's data after the update: an empty result shows BLANK
        // and disables load-more, while any items show GONE and enable it.
        if (adapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
        // Refresh comes back on in both branches, lifting the lock set by the error callbacks.
        mBind.smartRefreshLayout.setEnableRefresh(true)

    }

    /**
     * Both gestures are locked, leaving the blank layout's action as the only path back to
     * requestListData.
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

    // Last touch-down position on screen, where the float menu is shown
    private val point = Point()

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Records the touch-down point before passing the event on, so taps and long presses still
     * reach the base handling.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?) {
        // rawX and rawY are screen coordinates, so the stored point does not depend on list
        // scrolling or view offsets.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            point.x = ev.rawX.toInt()
            point.y = ev.rawY.toInt()
        }
        super.dispatchTouchEvent(ev)
    }

    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }
}
