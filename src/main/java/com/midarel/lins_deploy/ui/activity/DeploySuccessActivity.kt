/*
 * Shows the result screen after a device is deployed, with a presenter deciding what is shown. The
 * presenter pushes titles, device details, colours and visibility flags back through the
 * view-interface methods below, and each one writes straight into the bound layout. The activity
 * itself only binds views, forwards the three button clicks to the presenter and blocks the back
 * key.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonBinding
import com.midarel.common.utils.visibleOrGone
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ActivityDeploySuccessBinding
import com.midarel.lins_deploy.ui.iview.IDeploySuccessActivityView
import com.midarel.lins_deploy.ui.presenter.DeploySuccessActivityPresenter

class DeploySuccessActivity : BaseActivity<IDeploySuccessActivityView, DeploySuccessActivityPresenter, ActivityDeploySuccessBinding>(), IDeploySuccessActivityView {
    private lateinit var toolbarCommonBinding: ToolbarCommonBinding

    override fun initViewBinding(): ActivityDeploySuccessBinding {
        return ActivityDeploySuccessBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeploySuccessActivityPresenter {
        return DeploySuccessActivityPresenter()
    }

    /**
     * The top bar and click listeners are set up first, and only then does the presenter's
     * initData run, which is given this activity as its view.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        mPresenter.initData(this)
    }

    private fun initTopBar() {
        // The toolbar is an included layout, so it is found by id inside the root binding and
        // bound on its own.
        toolbarCommonBinding = ToolbarCommonBinding.bind(mBind.root.findViewById(R.id.toolbar_common))
        toolbarCommonBinding.root.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        // All five toolbar controls are hidden, leaving the bar as a plain white strip.
        toolbarCommonBinding.toolbarBack.visibility = View.GONE
        toolbarCommonBinding.toolbarTitle.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarRightTv.visibility = View.GONE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        toolbarCommonBinding.toolbarBack.setOnClickListener { finish() }
    }

    private fun initView() {
        mBind.tvHome.setOnClickListener { mPresenter.doHome() }
        mBind.tvDeploy.setOnClickListener { mPresenter.doScan() }
        mBind.tvDeviceDetail.setOnClickListener { mPresenter.doGoDetail() }
    }

    override fun updateTitle(title: String) {
        mBind.tvResultTitle.text = title
    }

    override fun setDeviceStatusVisible(visible: Boolean) {
        mBind.tvDeviceStatus.visibleOrGone(visible)
    }

    override fun setDeviceLayoutVisible(visible: Boolean) {
        mBind.llDeviceStateLayout.visibleOrGone(visible)
    }

    /**
     * This and updateDeviceContactVisible both toggle the same llContact layout, so whichever runs
     * last decides its visibility.
     */
    override fun setContactLayoutVisible(visible: Boolean) {
        mBind.llContact.visibleOrGone(visible)
    }

    override fun setDetailBtnVisible(visible: Boolean) {
        mBind.tvDeviceDetail.visibleOrGone(visible)
    }

    override fun updateDeviceStatus(deviceStatus: String, bgcolor: Int, textColor: Int) {
        mBind.tvDeviceStatus.text = deviceStatus
        // mutate() gives this view its own copy of the background drawable, so the tint does not
        // spread to other views that share it.
        mBind.tvDeviceStatus.background.mutate().setTint(bgcolor)
        mBind.tvDeviceStatus.setTextColor(textColor)
    }

    override fun updateDeviceSignal(signal: String, filterColor: Int) {
        mBind.tvDeviceSignal.text = signal
        mBind.tvDeviceSignal.background.mutate().setTint(filterColor)
    }

    override fun updateDeviceSn(sn: String) {
        mBind.tvDeviceSn.text = sn
    }

    override fun updateDeviceName(name: String) {
        mBind.tvDeviceName.text = name
    }

    override fun updateDevicePlace(place: String) {
        mBind.tvDevicePlace.text = place
        // The whole place row is collapsed when the place is an empty string.
        mBind.llPlace.visibleOrGone(place.isNotEmpty())
    }

    override fun updateDeviceContact(contact: String) {
        mBind.tvDeviceContact.text = contact
    }

    override fun updateDevicePosition(position: String) {
        mBind.tvDevicePosition.text = position
    }

    override fun updateDeviceContactVisible(visible: Boolean) {
        mBind.llContact.visibleOrGone(visible)
    }

    /**
     * The reason text is only written when visible is true; hiding it leaves the earlier text in
     * place.
     */
    override fun setForceDeployReason(visible: Boolean, reason: String?) {
        mBind.tvForceDeployReason.visibleOrGone(visible)
        if (visible) {
            mBind.tvForceDeployReason.text = reason
        }
    }

    // The back key is swallowed on this screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true marks the back key as handled, so the activity is not closed by it; every
        // other key goes to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
