/*
 * Shows a screen with a four-column grid of service content entries above a vertical list of
 * service introductions, each backed by its own adapter. The presenter loads the data and pushes
 * it back through updataServiceContent and updataServiceInfoList, which hand the lists to the
 * matching adapter. Tapping any introduction item asks the presenter to call through doCall, and
 * the toolbar back arrow closes the screen.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonBinding
import com.midarel.common.server.bean.ServiceListModel
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.ServiceContentListAdapter
import com.midarel.lingsi.adapter.ServiceListAdapter
import com.midarel.lingsi.databinding.ActivityServiceMoreBinding
import com.midarel.lingsi.model.ServiceContentModel
import com.midarel.lingsi.ui.imainviews.IServiceMoreActivityView
import com.midarel.lingsi.ui.presenter.ServiceMoreActivityPresenter

class ServiceMoreActivity : BaseActivity<IServiceMoreActivityView, ServiceMoreActivityPresenter, ActivityServiceMoreBinding>(), IServiceMoreActivityView, ServiceListAdapter.OnClickListener {
    private lateinit var toolbarCommonBinding: ToolbarCommonBinding
    /**
     * A color resource id, not a color value; setMyCurrentStatusBar passes it to the status bar
     * setup.
     */
    var topbarColor = R.color.white
    private lateinit var serviceContentListAdapter: ServiceContentListAdapter
    private lateinit var serviceListAdapter: ServiceListAdapter
    override fun initViewBinding() = ActivityServiceMoreBinding.inflate(layoutInflater)

    override fun createPresenter(): ServiceMoreActivityPresenter {
        return ServiceMoreActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        serviceContentListAdapter = ServiceContentListAdapter()
        serviceListAdapter = ServiceListAdapter()
        // Four columns per row, so 10 content entries lay out as rows of 4, 4 and 2.
        mBind.includeServiceTop.rvServiceList.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.includeServiceTop.rvServiceList.adapter = serviceContentListAdapter
        mBind.rvServiceIntroduce.layoutManager =  LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvServiceIntroduce.adapter = serviceListAdapter
        serviceListAdapter.setonClickListener(this)
        // Runs last because the presenter's callbacks use the lateinit adapters, which would throw
        // if the presenter reported back before they were assigned.
        mPresenter.initData(this)
    }

    private fun initTopBar() {
        toolbarCommonBinding = ToolbarCommonBinding.bind(mBind.root.findViewById(R.id.toolbar_common))
        toolbarCommonBinding.root.setBackgroundColor(Color.WHITE)
        toolbarCommonBinding.toolbarTitle.text = getString(R.string.title_service_more)
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarRightTv.visibility = View.GONE
        toolbarCommonBinding.toolbarLine.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        // Routed through onClickView, which picks the action by view id, so only the back arrow's
        // id is handled.
        toolbarCommonBinding.toolbarBack.setOnClickListener(View.OnClickListener { onClickView(it) })

    }

    override fun updataServiceContent(mList: MutableList<ServiceContentModel>) {
        serviceContentListAdapter.updateAdapterDataList(mList)
    }

    override fun updataServiceInfoList(mList: MutableList<ServiceListModel>) {
        serviceListAdapter.updateAdapterDataList(mList)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun onClick(position: Int, model: ServiceListModel) {
            // The tapped position and model are ignored, so every item triggers the same presenter
            // call.
            mPresenter.doCall()
    }

    private fun onClickView(view: View) {
        when (view.id) {
            R.id.toolbar_back -> {
                finish()
            }
        }
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Resets any earlier bar settings, then fits the layout below the status bar in
        // topbarColor with dark icons so they stay visible on the white bar.
        immersionBar
                .reset()
                .fitsSystemWindowsInt(true, topbarColor)
                .statusBarColor(topbarColor)
                .statusBarDarkFont(true)
                .init()
        return true
    }
}
