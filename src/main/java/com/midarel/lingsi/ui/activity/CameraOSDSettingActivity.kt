/*
 * Shows a camera on-screen-display settings screen with switches for the device name and the
 * weekday. Each switch tap asks the presenter for the opposite of the switch's current state. The
 * presenter reports results back through the update methods, which set the switches and show or
 * hide the device-name label in the preview box. The preview box is resized to a 16:9 height when
 * the screen is created.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.view.updateLayoutParams

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraOsdSettingBinding
import com.midarel.lingsi.ui.imainviews.ICameraOSDSettingView
import com.midarel.lingsi.ui.presenter.CameraOSDSettingPresenter

class CameraOSDSettingActivity :
    BaseActivity<ICameraOSDSettingView, CameraOSDSettingPresenter, ActivityCameraOsdSettingBinding>(), ICameraOSDSettingView {

    // 16:9 preview height for the screen width minus 24dp margins on each side
    private val mHeight by lazy {
        (DensityUtil.getScreenWidth() - 2 * DensityUtil.dp2px(24f)) * 1080 / 1920
    }

    override fun initViewBinding(): ActivityCameraOsdSettingBinding {
        return ActivityCameraOsdSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraOSDSettingPresenter {
        return CameraOSDSettingPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        mBind.screenRl.updateLayoutParams {
            height = mHeight
        }
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        findViewById<TextView>(R.id.toolbar_title).text = R.string.osd_setting.toStringValue()
        mBind.deviceNameStateLabel.setOnClickListener {
            // The switch is not flipped here; it changes only when the presenter calls
            // updateOSDDeviceNameState.
            mPresenter.setOSDDeviceNameState(!mBind.deviceNameStateLabel.isSwitchOn)
        }
        mBind.weekStateLabel.setOnClickListener {
            mPresenter.setOSDWeekState(!mBind.weekStateLabel.isSwitchOn)
        }
    }

    override fun updateOSDDeviceNameState(state: Boolean) {
        mBind.deviceNameStateLabel.isSwitchOn = state
        // Hides the name overlay inside the preview when the option is off.
        mBind.deviceNameTv.visibleOrGone(state)
    }

    override fun updateOSDWeekState(state: Boolean) {
        mBind.weekStateLabel.isSwitchOn = state
    }

    override fun showProgressDialog() {
        // Runs the interface default before the base activity's loader.
        super<ICameraOSDSettingView>.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super<ICameraOSDSettingView>.dismissProgressDialog()
        dismissLoadingProgress()
    }

    override fun startAC(intent: Intent?) {
        // A null intent throws here.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }

}
