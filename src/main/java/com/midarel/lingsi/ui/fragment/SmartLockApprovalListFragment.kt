/*
 * Shows a pull-to-refresh, load-more list of smart lock approval applications for one status taken
 * from the fragment arguments. initData hands that status to the presenter and wires the refresh
 * layout, blank layout and RecyclerView to presenter requests. The presenter answers through the
 * view callbacks below, which fill the adapter and switch the blank layout between its modes.
 * Tapping a row passes its bean to the presenter's detail navigation.
 */
package com.midarel.lingsi.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseFragment
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.SmartLockApprovalListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DividerItemDecoration
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.SmartLockApprovalFragmentListItemLayoutBinding
import com.midarel.lingsi.databinding.SmartLockApprovalListFragmentBinding
import com.midarel.lingsi.ui.imainviews.ISmartLockApprovalFragmentListView
import com.midarel.lingsi.ui.presenter.SmartLockApprovalListFragmentPresenter

class SmartLockApprovalListFragment :
    BaseFragment<ISmartLockApprovalFragmentListView, SmartLockApprovalListFragmentPresenter, SmartLockApprovalListFragmentBinding>(),
    ISmartLockApprovalFragmentListView {

    /**
     * Built lazily, so it is first created when initData assigns it to the RecyclerView. The item
     * click listener ignores the position and forwards the tapped bean to goApprovalDetail.
     */
    private val mAdapter by lazy {
        object : BaseAdapter<SmartLockApprovalListBean, SmartLockApprovalFragmentListItemLayoutBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): SmartLockApprovalFragmentListItemLayoutBinding {
                return SmartLockApprovalFragmentListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<SmartLockApprovalFragmentListItemLayoutBinding>,
                position: Int,
                mData: List<SmartLockApprovalListBean>
            ) {
                val bean = mData[position]
                holder.mBind.tvName.text = bean.realName
                holder.mBind.tvHouseValue.text = bean.address
                holder.mBind.tvTimeValue.text = DateUtil.getFullDate(bean.applyTime)
                // Status 0, 1 and 2 each set their own label and color. Only status 2 shows
                // tvDesc, filled with verifyRemark. Any other value matches no branch and leaves
                // tvStatus and tvDesc unchanged.
                when (bean.status) {
                    0 -> {//待审核
                        holder.mBind.tvStatus.text = "待审核"
                        holder.mBind.tvStatus.setTextColor(R.color.c_2b6de5.toColorInt())
                        holder.mBind.tvDesc.gone()
                    }
                    1 -> {//已通过
                        holder.mBind.tvStatus.text = "已通过"
                        holder.mBind.tvStatus.setTextColor(R.color.c_1dccbb.toColorInt())
                        holder.mBind.tvDesc.gone()
                    }
                    2 -> {//未通过
                        holder.mBind.tvStatus.text = "未通过"
                        holder.mBind.tvStatus.setTextColor(R.color.c_e52c3e.toColorInt())
                        holder.mBind.tvDesc.visible()
                        holder.mBind.tvDesc.text = "拒绝原因：" + bean.verifyRemark
                    }
                }
            }
        }.setOnItemClickListener { position, smartLockApprovalListBean ->
            mPresenter.goApprovalDetail(smartLockApprovalListBean)
        }

    }


    /**
     * Every fragment start reloads from the first page with the second flag set, the same call the
     * blank layout's action button makes.
     */
    override fun onFragmentStart() {
        mPresenter.requestData(false, true)
    }

    override fun onFragmentStop() {

    }


    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SmartLockApprovalListFragmentBinding {
        return SmartLockApprovalListFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    override fun createPresenter(): SmartLockApprovalListFragmentPresenter {
        return SmartLockApprovalListFragmentPresenter();
    }

    override fun initData(activity: AppCompatActivity?) {
        // If the bundle lacks the key, getInt returns 0. If there are no arguments, initStatus is
        // never called, so the presenter keeps whatever status it already holds.
        arguments?.let {
            val int = it.getInt("extra_smart_lock_approval_list_status")
            mPresenter.initStatus(int)
        }
        mPresenter.initData(activity)
        // Pull-to-refresh requests with (false, false) and load-more with (true, false). Only the
        // first argument separates the two gestures.
        mBind.let {
            it.root.setOnRefreshListener { mPresenter.requestData(false, false) }
            it.root.setOnLoadMoreListener { mPresenter.requestData(true, false) }
            // Links the blank layout to the list it replaces whenever an empty or error state is
            // shown.
            it.blankLayout.setRelationView(it.rvContent)
            it.blankLayout.setOnActionClickListener { mPresenter.requestData(false, true) }
            it.rvContent.layoutManager = SLinearLayoutManager(context)
            it.rvContent.adapter = mAdapter
            // Only 8dp spacing is passed here, with no drawable.
            it.rvContent.addItemDecoration(
                DividerItemDecoration(
                    null, 0, DensityUtil.dp2px(8f)
                )
            )
        }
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
        mBind.root.finishRefresh()
        mBind.root.finishLoadMore()
    }

    /**
     * Refresh and load-more are turned off here and in showFailError. The only way to retry is
     * then the blank layout's action button, which also calls showProgressDialog's flow through
     * requestData(false, true).
     */
    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
        mBind.root.setEnableRefresh(false)
        mBind.root.setEnableLoadMore(false)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 1)
        mBind.root.setEnableRefresh(false)
        mBind.root.setEnableLoadMore(false)
    }

    override fun updateDataList(list: List<SmartLockApprovalListBean>) {
        mAdapter.updateAdapterDataList(list)
        // Checks the adapter's data after the update rather than the incoming list. An empty
        // result shows BLANK with refresh still on and load-more off, so the user can pull to
        // retry but cannot page.
        if (mAdapter.data.isNullOrEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 1)
            mBind.root.setEnableRefresh(true)
            mBind.root.setEnableLoadMore(false)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
            mBind.root.setEnableRefresh(true)
            mBind.root.setEnableLoadMore(true)
        }
    }
}
