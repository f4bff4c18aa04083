/*
 * Shows a selectable list of strings that its presenter supplies, and returns the choice to the
 * caller. The activity sets up the toolbar and list, then hands itself to the presenter. The
 * presenter pushes the title, the items and the selected row back through the view methods. A
 * tapped row goes to the presenter's doClick, and setIntentResult stores the result and closes the
 * screen.
 */
package com.midarel.lins_deploy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.adapter.BaseStringItemAdapter
import com.midarel.lins_deploy.databinding.ActivityCameraDeployConfigSelectBinding
import com.midarel.lins_deploy.ui.iview.ICameraDeployConfigSelectView
import com.midarel.lins_deploy.ui.presenter.CameraDeployConfigSelectPresenter

class CameraDeployConfigSelectActivity :
    BaseActivity<ICameraDeployConfigSelectView, CameraDeployConfigSelectPresenter, ActivityCameraDeployConfigSelectBinding>(),
    ICameraDeployConfigSelectView {

    /**
     * The adapter is created with the activity, before the presenter exists, so the null-safe call
     * makes a click before the presenter is attached do nothing.
     */
    private val mBaseStringItemAdapter = BaseStringItemAdapter().apply {
        setOnItemClickListener { position, data ->
            mPresenter?.doClick(position, data)
        }
    }

    override fun initViewBinding() =
        ActivityCameraDeployConfigSelectBinding.inflate(layoutInflater)


    override fun createPresenter() = CameraDeployConfigSelectPresenter()


    override fun onCreateInit(savedInstanceState: Bundle?) {

        initToolbar()
        // The list is attached to its adapter before initData runs, so any data the presenter
        // pushes during initData lands in a list that is already wired.
        initRecyclerView()
        mPresenter?.initData(this)
    }


    private fun initToolbar() {
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            finishAc()
        }
    }

    private fun initRecyclerView() {
        mBaseStringItemAdapter.apply {
            mBind?.installMethodRv?.apply {
                layoutManager = SLinearLayoutManager(this@CameraDeployConfigSelectActivity)
                adapter = mBaseStringItemAdapter
            }
        }
    }

    override fun updateRecyclerViewData(list: List<String?>?) {
        // Null entries are dropped, so the adapter receives only non-null strings, while a null
        // list is passed on as null.
        mBaseStringItemAdapter.updateAdapterDataList(list?.filterNotNull())
    }

    override fun updateTitle(title: String?) {
        findViewById<TextView>(R.id.toolbar_title).text = title
    }

    override fun setSelectedPosition(position: Int) {
        mBaseStringItemAdapter.setCurrentSelectPosition(position)
    }

    override fun finishAc() {
        super.finishAc()
        mActivity.finish()
    }

    override fun setIntentResult(resultCode: Int, data: Intent?) {
        super.setIntentResult(resultCode, data)
        // The result is set before finishAc closes the screen, so the caller receives it on
        // return.
        setResult(resultCode, data)
        finishAc()
    }

    override fun showProgressDialog() {
        super.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super.dismissProgressDialog()
        dismissLoadingProgress()
    }


}
