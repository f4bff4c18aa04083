/*
 * Screen for device settings that wires each row either to a presenter navigation call or to a
 * confirmation dialog whose confirm button starts the matching presenter action: network or BLE
 * reboot, parameter reset or full reset. The presenter gets this activity as its view in
 * onCreateInit and reports back through the ICameraSettingView overrides. Those overrides update
 * the network type label, start or finish activities, toggle a loading indicator and show a
 * Bluetooth-disabled notice. Two lazily built dialogs are kept: one reused by all three
 * destructive prompts, the other only for the Bluetooth notice.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraSettingBinding
import com.midarel.lingsi.ui.imainviews.ICameraSettingView
import com.midarel.lingsi.ui.presenter.CameraSettingPresenter

class CameraSettingActivity : BaseActivity<ICameraSettingView, CameraSettingPresenter, ActivityCameraSettingBinding>(), ICameraSettingView {

    /**
     * Shared by the reboot, parameter-reset and full-reset prompts. Each prompt overwrites the
     * title, message visibility and listener before show(), so the last caller's settings win and
     * every show method sets message visibility itself.
     */
    private val mConfirmDialog by lazy {
        ConfirmDialogUtils(this@CameraSettingActivity).setConfirmText(R.string.confirm.toStringValue())
                .setCancelText(R.string.cancel.toStringValue())
                .setTitleTextSize(20f)
                .setMessageTextSize(14f)
    }

    /**
     * Built with the message visible and only cancel text set; showBleDialog adds the confirm text
     * later.
     */
    private val dialog by lazy { ConfirmDialogUtils(this@CameraSettingActivity).setTitleTextSize(20f).setMessageVisible(true).setCancelText(R.string.cancel.toStringValue()) }

    override fun toastLong(msg: String?) {
        super.toastLong(msg)
    }

    override fun toastShort(msg: String?) {
        super.toastShort(msg)
    }

    override fun initViewBinding(): ActivityCameraSettingBinding {
        return ActivityCameraSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraSettingPresenter {
        return CameraSettingPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Hands this activity to the presenter as its view before any row listener is attached.
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener { mActivity.finish() }
        findViewById<TextView>(R.id.toolbar_title).text = R.string.device_setting.toStringValue()
        mBind.netConfigLabel.setOnClickListener { mPresenter.toNetSettingActivity() }
        mBind.snapshotSettingLabel.setOnClickListener { mPresenter.toSnapshotSettingActivity() }
        mBind.videoSettingLabel.setOnClickListener { mPresenter.toAudioVideoSettingActivity() }
        mBind.storageSettingLabel.setOnClickListener { mPresenter.toStorageSettingActivity() }
        // Both reboot rows open the same prompt, and the flag picks the action on confirm:
        // bleRebootLabel passes true, which leads to doRebootDeviceByBle, while this row passes
        // false, which leads to doRebootDeviceByNet.
        mBind.rebootLabel.setOnClickListener { showRebootConfirmDialog(false) }
        mBind.resetParamLabel.setOnClickListener { showResetParamConfirmDialog() }
        mBind.resetLabel.setOnClickListener { showResetConfirmDialog() }
        mBind.bleRebootLabel.setOnClickListener { showRebootConfirmDialog(true) }
    }

    override fun updateNetType(netType: String) {
        mBind.netConfigLabel.valueView.text = netType
    }

    /**
     * Runs the base hook first, then launches the presenter-supplied intent from mActivity.
     */
    override fun startAC(intent: Intent) {
        super.startAC(intent)
        mActivity.startActivity(intent)
    }

    override fun finishAc() {
        super.finishAc()
        mActivity.finish()
    }

    /**
     * Sets the title and hides the message, then captures isRebootByBle in the listener so the
     * confirm click knows which reboot path to take.
     */
    private fun showRebootConfirmDialog(isRebootByBle: Boolean) {
        mConfirmDialog.setTitle(R.string.reboot_device_confirm_warn.toStringValue())
                .setMessageVisible(false)
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        mConfirmDialog.dismiss()
                    }

                    override fun onConfirmClick() {
                        // Dismisses before calling the presenter, so the prompt is closed before
                        // the action starts.
                        mConfirmDialog.dismiss()
                        if (isRebootByBle) {
                            mPresenter.doRebootDeviceByBle()
                        } else {
                            mPresenter.doRebootDeviceByNet()
                        }
                    }
                }).show()
    }

    private fun showResetParamConfirmDialog() {
        // Hides the message line, which showResetConfirmDialog may have left visible on the shared
        // dialog.
        mConfirmDialog.setTitle(R.string.reset_param_confirm_warn.toStringValue())
                .setMessageVisible(false)
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        mConfirmDialog.dismiss()
                    }

                    override fun onConfirmClick() {
                        mConfirmDialog.dismiss()
                        mPresenter.doResetParam()
                    }
                }).show()
    }

    private fun showResetConfirmDialog() {
        // The only prompt with a message body, so it sets the text and turns message visibility
        // back on.
        mConfirmDialog.setTitle(R.string.reset_confirm_warn.toStringValue())
                .setMessage(R.string.reset_device_warn_msg.toStringValue())
                .setMessageVisible(true)
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        mConfirmDialog.dismiss()
                    }

                    override fun onConfirmClick() {
                        mConfirmDialog.dismiss()
                        mPresenter.doResetAll()
                    }
                }).show()
    }

    /**
     * Runs the base hook, then shows the loading indicator; dismissProgressDialog mirrors this
     * order.
     */
    override fun showProgressDialog() {
        super.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super.dismissProgressDialog()
        dismissLoadingProgress()
    }

    /**
     * Uses the separate dialog, so the notice does not replace the listener of the shared
     * confirmation dialog.
     */
    override fun showBleDisableDialog() {
        showBleDialog()
    }

    private fun showBleDialog() {
        dialog.setTitle(R.string.ble_disable_tip.toStringValue())
                .setMessage(R.string.ble_disable_msg.toStringValue())
                .setConfirmText(R.string.determine.toStringValue())
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        dialog.dismiss()
                    }

                    // Confirm and cancel both only dismiss; the notice triggers no presenter
                    // action.
                    override fun onConfirmClick() {
                        dialog.dismiss()
                    }
                }).show()
    }
}
