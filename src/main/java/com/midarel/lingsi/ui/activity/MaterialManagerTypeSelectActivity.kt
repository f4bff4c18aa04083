/*
 * Shows a list of material types loaded by the presenter and lets the user pick one before
 * confirming. The activity sets up the toolbar and list, then asks
 * MaterialManagerTypeSelectActivityPresenter to load data. The presenter answers through the
 * IMaterialManagerTypeSelectActivityView callbacks, which fill the adapter or switch BlankLayout
 * between blank, error and normal states. The anonymous adapter holds the one selection that the
 * confirm button reads, and tapping a row stores it and enables confirm.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.MaterialTypeBean
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityMaterialManagerTypeSelectBinding
import com.midarel.lingsi.databinding.ItemMaterialTypeSelectBinding
import com.midarel.lingsi.ui.imainviews.IMaterialManagerTypeSelectActivityView
import com.midarel.lingsi.ui.presenter.MaterialManagerTypeSelectActivityPresenter

class MaterialManagerTypeSelectActivity : BaseActivity<IMaterialManagerTypeSelectActivityView, MaterialManagerTypeSelectActivityPresenter, ActivityMaterialManagerTypeSelectBinding>(), IMaterialManagerTypeSelectActivityView {

    /**
     * Items are typed as Any but every row casts its item to MaterialTypeBean, so the list must
     * contain only those beans.
     */
    private var adapter = object : BaseAdapter<Any, ViewBinding>() {
        // The type the user last tapped; highlighted in the list and passed on confirm
        var clickItem: MaterialTypeBean? = null
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemMaterialTypeSelectBinding {
            val binding = ItemMaterialTypeSelectBinding.inflate(inflater, parent, false)
            return binding
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val bind = holder.mBind as ItemMaterialTypeSelectBinding

            bind.tvType.text = (mData[position] as MaterialTypeBean).name

            // The check uses ==, so MaterialTypeBean's equals decides which row is highlighted,
            // including after the list is replaced.
            if (clickItem == mData[position]) {
                bind.tvType.setTextColor(R.color.c_2b6de5.toColorInt())
                bind.ivCheck.setImageResource(R.drawable.icon_check_ed1)
            } else {
                bind.tvType.setTextColor(R.color.c_0d1014.toColorInt())
                bind.ivCheck.setImageResource(R.drawable.icon_check_un1)
            }
            // Each tap replaces the single selection. notifyDataSetChanged rebinds every row so
            // the previously chosen row returns to the unchecked style.
            bind.root.setOnClickListener {
                clickItem = mData[position] as MaterialTypeBean
                notifyDataSetChanged()
                // Confirm is enabled here after a tap; nothing in this class disables it again.
                mBind.tvConfirm.isEnabled = true
            }
        }
    }


    override fun initViewBinding(): ActivityMaterialManagerTypeSelectBinding {
        return ActivityMaterialManagerTypeSelectBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MaterialManagerTypeSelectActivityPresenter {
        return MaterialManagerTypeSelectActivityPresenter()
    }

    /**
     * The topbar and view setup run before initData, so the adapter and BlankLayout are wired
     * before the presenter can push results.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopbar()
        initView()
        mPresenter.initData(this)
    }

    private fun initTopbar() {
        mBind.toolbarCommon.toolbarBack.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarTitle.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarRightIv.visibility = View.GONE
        mBind.toolbarCommon.toolbarRightIv2.visibility = View.GONE
        mBind.toolbarCommon.toolbarRightTv.visibility = View.GONE

        mBind.toolbarCommon.toolbarTitle.text = "请选择物资类型"
        mBind.toolbarCommon.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        // Auto-load, load-more and pull-to-refresh are all switched off. The refresh listener
        // calls requestData(false), while the blank-layout retry below calls requestData(true).
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }
        mBind.rvList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvList.adapter = adapter
        mBind.rvList.addItemDecoration(GridDividerItemDecoration(0, DensityUtil.dp2px(8f), 0))

        mBind.blankLayout.bgColor = R.color.white.toColorInt()
        mBind.blankLayout.setRelationView(mBind.rlContent)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        mBind.tvConfirm.setOnClickListener {
            // The adapter's current selection is passed on, and it is null until a row has been
            // tapped.
            mPresenter.doAddMaterialPage(adapter.clickItem)
        }
    }

    /**
     * The list goes to the adapter even when it is empty, so an empty result also clears the rows
     * shown behind the blank state.
     */
    override fun updateList(list: ArrayList<MaterialTypeBean>) {
        if (list.isEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE)
        }
        adapter.updateAdapterDataList(list)
    }

    /**
     * This ends the refresh indicator that the refresh listener started.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
    }

    /**
     * The error modes replace the content shown by BlankLayout, and its action click retries
     * through requestData(true).
     */
    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    /**
     * The loading dialog is delegated to the BaseActivity helpers, so showing and hiding it stay
     * paired there.
     */
    override fun showProgressDialog() {
        this.showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        this.dismissLoadingProgress()
    }

}
