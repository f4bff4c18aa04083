/*
 * Displays a paged message list inside a pull-to-refresh layout and a collapsing app bar. Loading,
 * mark-all-read and item clicks are delegated to MessageFragmentPresenter, which reports back
 * through the IMessageFragmentView callbacks below. On start, the fragment makes the host
 * MainActivity's status bar transparent and requests the list. On stop, it restores the solid
 * status bar. The error callbacks disable refresh and load more, and only updateMessageListAdapter
 * turns them back on. Scroll state is kept in firstItemVisible and exposed through
 * firstItemVisible().
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.midarel.common.base.BaseFragment
import com.midarel.common.server.bean.MessageListBean
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.MessageListAdapter
import com.midarel.lingsi.databinding.FragmentMessageBinding
import com.midarel.lingsi.ui.activity.MainActivity
import com.midarel.lingsi.ui.imainviews.IMessageFragmentView
import com.midarel.lingsi.ui.presenter.MessageFragmentPresenter
import kotlin.math.abs

class MessageFragment : BaseFragment<IMessageFragmentView, MessageFragmentPresenter, FragmentMessageBinding>(), IMessageFragmentView {

    /**
     * Built in the init block, so the item click listener is attached before any view exists.
     */
    private val mAdapter: MessageListAdapter
    /**
     * Starts true and only changes when the scroll state changes, not on every scrolled pixel.
     */
    private var firstItemVisible = true

    override fun onFragmentStart() {
        if (activity is MainActivity) {
            (activity as MainActivity).immersionBar.
            reset().
            fitsSystemWindows(false).
            statusBarDarkFont(true).
            transparentStatusBar().
            init()
        }
        // Uses the same arguments as the blank-layout retry. Pull-to-refresh passes false as the
        // first flag, and load more passes true as the second.
        mPresenter.getMessageList(true, false)
    }

    override fun onFragmentStop() {
        if (activity is MainActivity) {
            (activity as MainActivity).immersionBar.
            reset().
            fitsSystemWindows(true,R.color.f7f8fa).
            statusBarColor(R.color.f7f8fa).
            statusBarDarkFont(true).
            init()
        }
    }

    override fun createPresenter(): MessageFragmentPresenter = MessageFragmentPresenter()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initData(activity: AppCompatActivity?) {
        // The adapter and listeners are set up before the presenter initializes, so any data it
        // pushes finds them attached.
        initView()
        mPresenter.initData(activity)

    }

    private fun initView() {
        mBind.blankLayout.setRelationView(mBind.rvMessageContent)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.getMessageList(true, false)
        }
        activity?.apply {
            // The spacer is given the status bar's height because onFragmentStart makes the status
            // bar transparent over the content.
            val height = StatusBarUtil.getStatusBarHeight(this)
            mBind.viewTop.layoutParams.height = height
        }
        // Load more fires only from an explicit pull-up, not automatically when the list end is
        // reached.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.getMessageList(false, false)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.getMessageList(false, true)
        }
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBind.rvMessageContent.layoutManager = layoutManager
        // Turning off change animations stops in-place item updates from cross-fading.
        if (mBind.rvMessageContent.itemAnimator is DefaultItemAnimator) {
            (mBind.rvMessageContent.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        mBind.rvMessageContent.adapter = mAdapter
        mBind.tvReadAll.setOnClickListener {
            mPresenter.doReadAll()
        }
        mBind.tvReadAllSmall.setOnClickListener {
            mPresenter.doReadAll()
        }
        mBind.rvMessageContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 for an empty list, so `<= 0` also
                    // treats an empty list as being at the top.
                    firstItemVisible = firstVisibleItemPosition <= 0
                }
            }
        })

        // Fully expanded app bar shows the large header, otherwise the compact one
        mBind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val absOffset = abs(verticalOffset)
            // Only an offset of exactly 0 (fully expanded) shows the large header. A collapse of
            // even 1px switches to the compact one.
            if (absOffset == 0) {
                mBind.rlLarge.visibility = View.VISIBLE
                mBind.rlSmall.visibility = View.GONE
                mBind.viewTop.setBackgroundColor(R.color.f7f8fa.toColorInt())
            } else {
                mBind.rlSmall.visibility = View.VISIBLE
                mBind.rlLarge.visibility = View.GONE
                mBind.viewTop.setBackgroundColor(R.color.white.toColorInt())
            }
        })
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun showNetError() {
        // Refresh and load more stay disabled until updateMessageListAdapter runs again, leaving
        // the blank-layout action as the retry path.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
    }

    override fun showFailError() {
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 1)
    }

    override fun updateMessageListAdapter(data: ArrayList<MessageListBean>) {
        mAdapter.updateAdapterDataList(data)
        // Checks the adapter's data after the update rather than the incoming list, so the blank
        // state reflects what is actually shown.
        if (mAdapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
        // Re-enables refresh that showNetError or showFailError may have disabled.
        mBind.smartRefreshLayout.setEnableRefresh(true)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun firstItemVisible(): Boolean {
        return firstItemVisible
    }

    override fun returnToTop() {
        // Posted so it runs after pending layout. stopScroll cancels any fling that would
        // otherwise override scrollToPosition, and expanding the app bar shows the large header
        // again.
        mBind.rvMessageContent.post {
            mBind.appBar.setExpanded(true)
            mBind.rvMessageContent.stopScroll()
            mBind.rvMessageContent.scrollToPosition(0)
        }
    }

    override fun addNewMessageNow(messageListBean: MessageListBean) {
        // Inserts at index 0, so the new message appears at the top of the list.
        mAdapter.addDataNow(messageListBean,0)
    }

    override fun toastShort(message: String?) {
        // Explicitly selects the IMessageFragmentView implementation among the inherited ones.
        super<IMessageFragmentView>.toastShort(message)
    }

    override fun toastLong(message: String?) {
        super<IMessageFragmentView>.toastLong(message)
    }

    init {
        mAdapter = MessageListAdapter()
        // The lambda reads mPresenter only at click time, so the presenter does not need to exist
        // during construction.
        mAdapter.setOnItemClickListener { _, item -> mPresenter.clickItem(item) }
    }
}
