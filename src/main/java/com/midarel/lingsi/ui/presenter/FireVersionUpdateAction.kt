/*
 * Builds the new-firmware dialog and starts the update when the user confirms it. invoke reads the
 * latest firmware version and publish time from the presenter's deviceInfoBean into a message. It
 * then configures the presenter's shared confirmDialogUtils. On confirm it checks that Bluetooth
 * is on and that a BLE password exists, then hands the firmware URL, device SN and password to
 * presenter.doUpdateVersion. The presenter's updateLoadDialog is opened before that call and
 * dismissed here only when the password is missing.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BaseApplication
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R

internal class FireVersionUpdateAction(private val presenter: DeviceDetailPresenter) : Function0<Unit> {

    override fun invoke() {
        val versionInfo = StringBuilder()
        // The version line is added only when the version is neither null nor empty.
        if (presenter.deviceInfoBean?.firmwareVersion?.latest?.version != null) {
            if (!presenter.deviceInfoBean?.firmwareVersion?.latest?.version.isNullOrEmpty()) {
                versionInfo.append("最新版本").append("：").append("V").append(presenter.deviceInfoBean?.firmwareVersion?.latest?.version)
            }
        }
        if (presenter.deviceInfoBean?.firmwareVersion?.latest?.publishedTime != null) {
            val date = DateUtil.getDate(presenter.deviceInfoBean?.firmwareVersion?.latest?.publishedTime!!)
            // A newline goes in only when a version line comes before the date, so a date-only
            // message does not start with an empty line.
            if (!versionInfo.isNullOrBlank()) {
                versionInfo.append("\n")
                versionInfo.append("固件发布日期").append("：").append(date)
            } else {
                versionInfo.append("固件发布日期").append("：").append(date)
            }
        }
        presenter.confirmDialogUtils
                .setLogoVisible(false)
                .setTitleTextSize(18f)
                .setCancelText(R.string.cancel.toStringValue())
                .setConfirmText("固件更新")
                .setTitle("发现新版本")
                .setMessageVisible(!versionInfo.isNullOrBlank())
                .setMessage(versionInfo.toString())
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        presenter.confirmDialogUtils.dismiss()
                    }

                    override fun onConfirmClick() {
                        presenter.confirmDialogUtils.dismiss()
                        val bleDeviceManager = BaseApplication.getInstance().bleDeviceManager
                        // Returns before the progress dialog opens, so nothing needs dismissing;
                        // the toast is skipped if the view is detached.
                        if (!bleDeviceManager.isBluetoothEnabled) {
                            if (presenter.isAttachedView) {
                                presenter.view.toastShort("手机蓝牙未开启，请开启后重试")
                            }
                            return
                        }
                        presenter.updateLoadDialog.updateDialog("正在准备固件更新")
                        val blePassword = presenter.deviceInfoBean?.bluetooth?.blePassword
                        if (blePassword != null) {
                            // The firmware URL may be null here and is passed to doUpdateVersion
                            // unchanged.
                            presenter.doUpdateVersion(presenter.deviceInfoBean?.firmwareVersion?.latest?.url, presenter.deviceSN, blePassword)
                        } else {
                            presenter.updateLoadDialog.dismiss()
                            presenter.view.toastShort("为获取到蓝牙密码")
                        }
                    }
                })
                .show()
    }
}
