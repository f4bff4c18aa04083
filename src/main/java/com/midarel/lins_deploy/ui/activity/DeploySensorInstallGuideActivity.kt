/*
 * Shows a sensor's serial number, its type name and logo, and an install guide page in a web view,
 * and passes the Next button on to the presenter. The activity is a passive view: onCreateInit
 * wires the Next click and the toolbar, then calls the presenter's initData, which sends data back
 * through setSn, setSensorType and loadUrl. The presenter also drives the loading dialog, a
 * Bluetooth-disabled prompt and a lock-config failure prompt. Both prompts reuse one lazily built
 * confirm dialog. Closing the screen goes through the presenter while a lock deployment is active.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.view.View

import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonBinding
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ActivityDeploySensorInstallGuideBinding
import com.midarel.lins_deploy.ui.iview.IDeploySensorInstallGuideActivityView
import com.midarel.lins_deploy.ui.presenter.DeploySensorInstallGuideActivityPresenter

class DeploySensorInstallGuideActivity :
    BaseActivity<IDeploySensorInstallGuideActivityView, DeploySensorInstallGuideActivityPresenter, ActivityDeploySensorInstallGuideBinding>(),
    IDeploySensorInstallGuideActivityView {

    lateinit var toolbarCommonBinding: ToolbarCommonBinding

    override fun initViewBinding(): ActivityDeploySensorInstallGuideBinding {
        return ActivityDeploySensorInstallGuideBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeploySensorInstallGuideActivityPresenter {
        return DeploySensorInstallGuideActivityPresenter()
    }

    /**
     * initData runs last, so the click listener and toolbar are in place before the presenter
     * starts calling back into this view.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        initTopBar()
        mPresenter.initData(this)
    }

    private fun initView() {
        mBind.tvNext.setOnClickListener { mPresenter.doNext() }
    }


    private fun initTopBar() {
        // The toolbar is an included layout, found by id under the root and then bound. Its title
        // text is set but hidden a few lines below, so only the back arrow shows.
        toolbarCommonBinding = ToolbarCommonBinding.bind(mBind.root.findViewById(R.id.toolbar_common))
        toolbarCommonBinding.root.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        toolbarCommonBinding.toolbarTitle.text = getString(R.string.title_device_base_setting)
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarRightTv.visibility = View.GONE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        toolbarCommonBinding.toolbarBack.setOnClickListener {
            // During a lock deployment the presenter decides when to close, after the CANCEL step.
            // Otherwise the arrow just finishes the screen.
            if (mPresenter.isLockDeploy()) {
                mPresenter.sendLockDeployStep("CANCEL")
            } else {
                finish()
            }
        }
    }

    override fun setSn(sn: String) {
        mBind.tvSensorSn.text = sn
    }

    override fun setSensorType(name: String, logo: String) {
        mBind.tvSensorType.text = name
        mBind.ivSensorType.loadImage(logo)
    }

    override fun loadUrl(installGuideUrl: String) {
        mBind.webView.loadUrl(installGuideUrl)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * The activity keeps its own loading dialog besides the base one. When it is already showing,
     * only the text is updated, so show is not called a second time.
     */
    override fun showProgressDialogWithMsg(loadingMsg: String?) {
        super.showProgressDialogWithMsg(loadingMsg)
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.setLoadingMsg(loadingMsg)
        } else {
            mLoadingDialog.setLoadingMsg(loadingMsg).show()
        }
    }

    override fun dismissProgressDialog() {
        // Both the base class's progress and the local loading dialog are dismissed, because
        // showProgressDialogWithMsg may have opened either one.
        dismissLoadingProgress()
        mLoadingDialog.dismiss()
    }

    override fun showBleDisableDialog() {
        showBleDialog()
    }

    private fun showBleDialog() {
        // The shared confirm dialog is set up again on each call, overwriting the title, message
        // and listener of any earlier prompt. Confirm dismisses it and asks the presenter to turn
        // Bluetooth on, while Cancel only dismisses.
        dialog.setTitle(R.string.ble_disable_tip.toStringValue())
            .setLogoVisible(false)
            .setMessage(R.string.ble_disable_msg.toStringValue())
            .setConfirmText(R.string.determine.toStringValue())
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                override fun onConfirmClick() {
                    dialog.dismiss()
                    mPresenter.turnOnBluetooth()
                }
            }).show()
    }

    override fun showLockConfigFail() {
        dialog.setTitle("配置失败")
            .setLogoVisible(false)
            .setMessageVisible(false)
            .setConfirmText(R.string.back_to_retry.toStringValue())
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                // Confirm retries through the presenter's doLockConfig, and Cancel leaves the
                // screen as it is.
                override fun onConfirmClick() {
                    dialog.dismiss()
                    mPresenter.doLockConfig()
                }
            }).show()
    }

    /**
     * Built on first use with the shared settings: title size 20 and a cancel label. Each prompt
     * adds its own settings on top of these.
     */
    private val dialog: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(this).setTitleTextSize(20F).setMessageVisible(true).setCancelText(R.string.cancel.toStringValue())
    }

    private val mLoadingDialog: LoadingDialog by lazy {
        // setCancelOutside(false) stops a touch outside the dialog from dismissing it while work
        // is running.
        LoadingDialog.Builder(this).setCancelOutside(false).create()
    }


    // As with the toolbar back arrow, a lock deployment does not close the screen here: it sends
    // the "CANCEL" step, whose answer closes it.
    override fun onBackPressed() {
        if (mPresenter.isLockDeploy()) {
            mPresenter.sendLockDeployStep("CANCEL")
        } else {
            super.onBackPressed()
        }
    }
}
