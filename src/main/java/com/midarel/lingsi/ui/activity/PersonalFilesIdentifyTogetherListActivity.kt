/*
 * Shows TogetherListBean items in a four-column grid with pull-to-refresh, and lets the presenter
 * drive what the screen shows. onCreateInit sets up the toolbar and list, then hands the activity
 * to mPresenter.initData. The presenter reports back through updateContentList, finishFresh and
 * the show* methods, which switch the BlankLayout overlay between hidden, empty, network-error and
 * failure modes. Tapping an item sends its bean to mPresenter.doPersonalFiles.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.TogetherListBean
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.TogetherAdapter
import com.midarel.lingsi.databinding.ActivityPersonalFilesIdentifyTogetherListBinding
import com.midarel.lingsi.ui.imainviews.IPersonalFilesIdentifyTogetherListActivityView
import com.midarel.lingsi.ui.presenter.PersonalFilesIdentifyTogetherListActivityPresenter

class PersonalFilesIdentifyTogetherListActivity : BaseActivity<IPersonalFilesIdentifyTogetherListActivityView, PersonalFilesIdentifyTogetherListActivityPresenter, ActivityPersonalFilesIdentifyTogetherListBinding>(), IPersonalFilesIdentifyTogetherListActivityView {
    /**
     * Lazy, but the init block touches it, so it is created when the activity is constructed.
     */
    private val togetherAdapter: TogetherAdapter by lazy { TogetherAdapter() }

    init {
        // mPresenter is read only when an item is tapped, not here at construction; the cast
        // throws if the adapter ever passes something other than a TogetherListBean.
        togetherAdapter.setOnItemClickListener { _, data->
            mPresenter.doPersonalFiles(data as TogetherListBean)
        }

    }
    override fun initViewBinding(): ActivityPersonalFilesIdentifyTogetherListBinding {
        return ActivityPersonalFilesIdentifyTogetherListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PersonalFilesIdentifyTogetherListActivityPresenter {
        return PersonalFilesIdentifyTogetherListActivityPresenter()    }

    /**
     * The toolbar and list are set up before initData, so any data the presenter sends back finds
     * the adapter already attached.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        mPresenter.initData(this)
    }
    private fun initTopBar(){
        mBind.toolbarCommon.toolbarBack.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarTitle.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarRightIv.visibility = View.GONE
        mBind.toolbarCommon.toolbarRightIv2.visibility = View.GONE
        mBind.toolbarCommon.toolbarRightTv.visibility = View.GONE
        mBind.toolbarCommon.toolbarTitle.text = "同行人员"
        mBind.toolbarCommon.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbarCommon.toolbarBack.setOnClickListener { finish() }
    }

    private fun initView() {
        // Refresh only, with no paging: each pull asks for the list again.
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }
        // Four columns, with a 16dp gap applied both ways by the decoration.
        mBind.rvContent.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.rvContent.adapter = togetherAdapter
        mBind.rvContent.addItemDecoration(GridDividerItemDecoration(DensityUtil.dp2px(16f), DensityUtil.dp2px(16f), 0))
    }

    /**
     * An empty list shows the BLANK overlay and is still passed on, which clears any items shown
     * before.
     */
    override fun updateContentList(list: ArrayList<TogetherListBean>) {
        if (list.isEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        }
        togetherAdapter.updateAdapterDataList(list)

    }

    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()

    }

    /**
     * Turns pull-to-refresh off; showPageNormal only hides the overlay and does not turn it back
     * on.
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

    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)

    }

}
