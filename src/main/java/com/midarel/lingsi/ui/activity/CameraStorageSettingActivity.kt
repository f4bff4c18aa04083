/*
 * Shows the camera storage settings screen. The presenter is set up in onCreateInit and asked for
 * storage info on every resume. It sends the mode and state text back through updateStorageMode
 * and updateStorageState. Taps on the two labels go to the presenter, which can open another
 * screen through startAC or close this one through finishAc. Progress display goes through the
 * showProgressDialog and dismissProgressDialog overrides.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraStorageSettingBinding
import com.midarel.lingsi.ui.imainviews.ICameraStorageSettingView
import com.midarel.lingsi.ui.presenter.CameraStorageSettingPresenter

class CameraStorageSettingActivity : BaseActivity<ICameraStorageSettingView, CameraStorageSettingPresenter, ActivityCameraStorageSettingBinding>(),
    ICameraStorageSettingView {
    override fun initViewBinding(): ActivityCameraStorageSettingBinding = ActivityCameraStorageSettingBinding.inflate(layoutInflater)

    override fun createPresenter(): CameraStorageSettingPresenter = CameraStorageSettingPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Runs before any click listener is attached, so no tap reaches the presenter before
        // initData.
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        (findViewById<View>(R.id.toolbar_title) as TextView).text = R.string.camera_storage_setting.toStringValue()
        mBind.storageModeLabel.setOnClickListener {
            mPresenter.toStorageModeSettingActivity()
        }
        mBind.storageStateLabel.setOnClickListener {
            mPresenter.toStorageStateActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than once in onCreateInit refreshes both labels each time this
        // screen comes back to the foreground, such as after returning from a screen opened by a
        // label tap.
        mPresenter.requestCameraStorageInfo()
    }

    override fun updateStorageMode(mode: String) {
        mBind.storageModeLabel.valueView.text = mode
    }

    override fun updateStorageState(state: String) {
        mBind.storageStateLabel.valueView.text = state
    }

    override fun showProgressDialog() {
        super.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super.dismissProgressDialog()
        dismissLoadingProgress()
    }

    override fun startAC(intent: Intent?) {
        // The caller must pass a non-null intent, because the !! operator throws a
        // NullPointerException on null.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }
}
