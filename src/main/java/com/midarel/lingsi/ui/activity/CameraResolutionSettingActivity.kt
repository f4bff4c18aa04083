/*
 * Shows the resolutions available for the current camera and lets the user pick one. The presenter
 * loads the camera's resolution value and calls updateResolutionUI, which finds the matching
 * resolution set and fills the adapter. Tapping a row sends that ResolutionItem to the presenter,
 * and its reply through updateResolution marks the current choice.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.constantlib.bean.ResolutionItem
import com.midarel.constantlib.bean.ResolutionManager
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.CameraResolutionSettingAdapter
import com.midarel.lingsi.databinding.ActivityCameraResolutionSettingBinding
import com.midarel.lingsi.ui.imainviews.ICameraResolutionSettingView
import com.midarel.lingsi.ui.presenter.CameraResolutionSettingPresenter

class CameraResolutionSettingActivity : BaseActivity<ICameraResolutionSettingView, CameraResolutionSettingPresenter, ActivityCameraResolutionSettingBinding>(), ICameraResolutionSettingView {

    /**
     * The click lambda casts the row item to ResolutionItem, so the adapter must hold only
     * ResolutionItem entries.
     */
    private val mResolutionListAdapter =
        CameraResolutionSettingAdapter().apply {
            setOnItemClickListener { _: Int, resolutionItem: Any -> mPresenter.setResolution(resolutionItem as ResolutionItem) }
        }

    override fun initViewBinding(): ActivityCameraResolutionSettingBinding {
        return ActivityCameraResolutionSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraResolutionSettingPresenter {
        return CameraResolutionSettingPresenter()
    }

    /**
     * The presenter is initialised before the list is attached. The toolbar back button closes the
     * activity.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener { mActivity.finish() }
        findViewById<TextView>(R.id.toolbar_title).text = R.string.resolution.toStringValue()
        mBind.rvResolution.run {
            layoutManager = SLinearLayoutManager(this@CameraResolutionSettingActivity)
            adapter = mResolutionListAdapter
        }
    }

    /**
     * The camera's resolution value selects a set through ResolutionManager. The adapter receives
     * both the set and its resolutionList as its rows.
     */
    override fun updateResolutionUI(videoResolution: Int) {
        val resolutionByCameraType = ResolutionManager.getResolutionByCameraType(videoResolution)
        mResolutionListAdapter.setVideoResolution(resolutionByCameraType)
        mResolutionListAdapter.updateAdapterDataList(resolutionByCameraType.resolutionList())
    }

    /**
     * Marks the new current resolution and redraws every row, so the previous selection is cleared
     * too.
     */
    override fun updateResolution(resolution: Int) {
        mResolutionListAdapter.setCurrentResolution(resolution)
        mResolutionListAdapter.notifyDataSetChanged()
    }

    override fun showProgressDialog() {
        super.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super.dismissProgressDialog()
        dismissLoadingProgress()
    }

    /**
     * The intent must be non-null; a null one throws at !!.
     */
    override fun startAC(intent: Intent?) {
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }
}
