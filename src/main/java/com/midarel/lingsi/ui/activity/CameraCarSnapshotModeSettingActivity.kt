/*
 * Lets the user choose which vehicles the camera snapshots: motor vehicles, non-motor vehicles, or
 * both. Each of the three rows sends its CarSnapshotMode to CameraCarSnapshotModeSettingPresenter,
 * and tapping a row does not change the screen directly. The selection is shown only when
 * updateCarSnapshotMode runs: it clears the right arrow on every row and then shows it on the
 * matching one. Progress display and navigation are handed to the base activity's loading
 * indicator and to startActivity and finish.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraCarSnapshotModeSettingBinding
import com.midarel.lingsi.model.CarSnapshotMode
import com.midarel.lingsi.ui.imainviews.ICameraCarSnapshotModeSettingView
import com.midarel.lingsi.ui.presenter.CameraCarSnapshotModeSettingPresenter

class CameraCarSnapshotModeSettingActivity :
    BaseActivity<ICameraCarSnapshotModeSettingView, CameraCarSnapshotModeSettingPresenter, ActivityCameraCarSnapshotModeSettingBinding>(),
    ICameraCarSnapshotModeSettingView {

    override fun initViewBinding(): ActivityCameraCarSnapshotModeSettingBinding {
        return ActivityCameraCarSnapshotModeSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraCarSnapshotModeSettingPresenter {
        return CameraCarSnapshotModeSettingPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        val toolbarTile = findViewById<TextView>(R.id.toolbar_title)
        toolbarTile.text = R.string.camera_snapshot_mode.toStringValue()
        mBind.motorVehicleLabel.setOnClickListener {
            mPresenter.setCarSnapshotMode(CarSnapshotMode.MOTOR_VEHICLE)
        }
        mBind.nonMotorVehicleLabel.setOnClickListener {
            mPresenter.setCarSnapshotMode(CarSnapshotMode.NON_MOTOR_VEHICLE)
        }
        mBind.vehicleLabel.setOnClickListener {
            // vehicleLabel is the row for the combined MOTOR_NON_MOTOR_VEHICLE mode.
            mPresenter.setCarSnapshotMode(CarSnapshotMode.MOTOR_NON_MOTOR_VEHICLE)
        }
    }

    /**
     * Clearing all three arrows first means at most one row shows an arrow. A mode other than
     * these three leaves every arrow hidden.
     */
    override fun updateCarSnapshotMode(mode: CarSnapshotMode) {
        resetLabel()
        when (mode) {
            CarSnapshotMode.MOTOR_VEHICLE -> {
                mBind.motorVehicleLabel.setRightArrowVisibility(true)
            }
            CarSnapshotMode.NON_MOTOR_VEHICLE -> {
                mBind.nonMotorVehicleLabel.setRightArrowVisibility(true)
            }
            CarSnapshotMode.MOTOR_NON_MOTOR_VEHICLE -> {
                mBind.vehicleLabel.setRightArrowVisibility(true)
            }
            else -> {}
        }
    }

    private fun resetLabel() {
        mBind.motorVehicleLabel.setRightArrowVisibility(false)
        mBind.nonMotorVehicleLabel.setRightArrowVisibility(false)
        mBind.vehicleLabel.setRightArrowVisibility(false)
    }


    override fun showProgressDialog() {
        // Runs the interface's default implementation, then shows the base activity's loading
        // indicator.
        super<ICameraCarSnapshotModeSettingView>.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super<ICameraCarSnapshotModeSettingView>.dismissProgressDialog()
        dismissLoadingProgress()
    }

    override fun startAC(intent: Intent?) {
        // As in the audio and video screen, a null intent throws a NullPointerException here.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }


}
