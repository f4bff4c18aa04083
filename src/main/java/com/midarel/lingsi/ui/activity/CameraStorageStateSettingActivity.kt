/*
 * Shows the camera's storage status and capacity, and lets the user format the storage after
 * confirming. The presenter is set up in onCreateInit. It delivers a CameraStorage through
 * updateStorageState, which fills in the status text, the free and total sizes and a usage bar.
 * Tapping the format text opens a shared confirm dialog. Its confirm button closes the dialog and
 * calls formatStorage on the presenter, while cancel only closes it.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.CameraStorage
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraStorageStateSettingBinding
import com.midarel.lingsi.ui.imainviews.ICameraStorageStateSettingView
import com.midarel.lingsi.ui.presenter.CameraStorageStateSettingPresenter

class CameraStorageStateSettingActivity : BaseActivity<ICameraStorageStateSettingView, CameraStorageStateSettingPresenter, ActivityCameraStorageStateSettingBinding>(),
    ICameraStorageStateSettingView {

    /**
     * Built on first use and then reused for every format request; the title, message and click
     * listener are set again each time the dialog is shown.
     */
    private val mConfirmDialog: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(this)
            .setConfirmText(R.string.confirm.toStringValue())
            .setCancelText(R.string.cancel.toStringValue()).setTitleTextSize(20f).setMessageTextSize(14f)
    }

    override fun initViewBinding(): ActivityCameraStorageStateSettingBinding  = ActivityCameraStorageStateSettingBinding.inflate(layoutInflater)

    override fun createPresenter(): CameraStorageStateSettingPresenter= CameraStorageStateSettingPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        (findViewById<View>(R.id.toolbar_title) as TextView).text = R.string.camera_storage_setting.toStringValue()
        mBind.formatTv.setOnClickListener {
            showFormatConfirmDialog()
        }
    }

    override fun updateStorageState(cameraStorage: CameraStorage) {
        mBind.storageStateTv.apply {
            // Only a status of exactly 1 is shown as normal; every other value, including 0 or
            // negative, shows the inspection exception text.
            if (cameraStorage.status == 1) {
                this.text = R.string.normal.toStringValue()
            } else {
                this.text = R.string.inspection_exception.toStringValue()
            }
        }
        // Free space is total minus cnt, shown with two decimals; for example, a total of 32 and a
        // cnt of 8 show 24.00G.
        mBind.storageLeftTv.text = String.format("%.2fG", cameraStorage.total - cameraStorage.cnt)
        mBind.storageTotalTv.text = String.format("%.2fG", cameraStorage.total)
        // The check keeps a zero or negative total out of the division, and the bar then reads 0.
        // Otherwise the bar shows cnt as a percentage of total, cut down to an integer; for
        // example, 8 * 100 / 32 gives 25.
        if (cameraStorage.total > 0) {
            mBind.storageInfoSb.progress = (cameraStorage.cnt * 100 / cameraStorage.total).toInt()
        } else {
            mBind.storageInfoSb.progress = 0
        }
    }

    private fun showFormatConfirmDialog() {
        mConfirmDialog.setTitle(R.string.format_camera_storage_confirm_warn.toStringValue())
            .setMessage(R.string.format_camera_storage_warn.toStringValue())
            .setMessageVisible(true)
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    mConfirmDialog.dismiss()
                }

                override fun onConfirmClick() {
                    // The dialog is closed before formatting is requested, so it is no longer on
                    // screen while the presenter works.
                    mConfirmDialog.dismiss()
                    mPresenter.formatStorage()
                }
            }).show()
    }
}
