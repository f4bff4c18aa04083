/*
 * Shows and edits the camera's face and car snapshot settings, with a presenter doing the work and
 * calling back into the view. Setup passes this activity to the presenter first, then wires each
 * row's click to a presenter call. Switch rows send the opposite of their current state, and
 * navigation rows ask the presenter to open a sub-screen. The presenter then calls the update
 * methods to show values and switch states. Each enable switch shows or hides its own detail
 * group, and the deduplication row is rechecked whenever either enable switch changes.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.constantlib.bean.DeviceType
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraSnapshotSettingBinding
import com.midarel.lingsi.ui.imainviews.ICameraSnapshotSettingView
import com.midarel.lingsi.ui.presenter.CameraSnapshotSettingPresenter

class CameraSnapshotSettingActivity :
    BaseActivity<ICameraSnapshotSettingView, CameraSnapshotSettingPresenter, ActivityCameraSnapshotSettingBinding>(),
    ICameraSnapshotSettingView {


    override fun initViewBinding(): ActivityCameraSnapshotSettingBinding =
        ActivityCameraSnapshotSettingBinding.inflate(layoutInflater)

    override fun createPresenter(): CameraSnapshotSettingPresenter = CameraSnapshotSettingPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {


        // The presenter gets this view before any listener exists, so the update callbacks it
        // makes go to this activity.
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        findViewById<TextView>(R.id.toolbar_title).text =
            R.string.camera_snapshot_setting.toStringValue()
        // The listener asks for the inverted switch state and does not set the switch itself; the
        // switch is meant to change when the presenter calls updateFaceSnapshotEnable. For
        // example, tapping while on requests false.
        mBind.faceSnapshotStateLabel.setOnClickListener {
            mPresenter.toggleFaceSnapshotEnable(!mBind.faceSnapshotStateLabel.isSwitchOn)
        }
        mBind.faceSnapshotModeLabel.setOnClickListener {
            mPresenter.toFaceSnapshotModeSettingActivity()
        }
        mBind.faceSnapshotSizeLabel.setOnClickListener {
            mPresenter.toFaceSnapshotSizeSettingActivity()
        }
        mBind.faceSnapshotAngleLabel.setOnClickListener {
            mPresenter.toFaceSnapshotAngleSettingActivity()
        }
        mBind.faceSnapshotRectStateLabel.setOnClickListener {
            mPresenter.toggleFaceSnapshotRectState(!mBind.faceSnapshotRectStateLabel.isSwitchOn)
        }

        // The area row has no presenter call; tapping it only shows a short toast.
        mBind.faceSnapshotAreaLabel.setOnClickListener {
            toastShort("该功能暂不支持")
        }

        //car
        mBind.carSnapshotStateLabel.setOnClickListener {
            mPresenter.toggleCarSnapshotEnable(!mBind.carSnapshotStateLabel.isSwitchOn)
        }
        mBind.carSnapshotModeLabel.setOnClickListener {
            mPresenter.toCarSnapshotModeSettingActivity()
        }
        mBind.carSnapshotWayLabel.setOnClickListener {
            toastShort("该功能暂不支持")
        }
        mBind.carWayTypeLabel.setOnClickListener {
            mPresenter.toCarSnapshotWayTypeSettingActivity()
        }



        mBind.carSnapshotRectStateLabel.setOnClickListener {
            mPresenter.toggleCarSnapshotRectState(!mBind.carSnapshotRectStateLabel.isSwitchOn)
        }

        mBind.snapshotDeduplicationLabel.setOnClickListener {
            mPresenter.toSnapshotDeduplicationSettingActivity()
        }
    }

    /**
     * Turning face snapshot on shows its detail group, and turning it off hides it. The
     * deduplication row is rechecked afterwards because its visibility depends on both enable
     * switches.
     */
    override fun updateFaceSnapshotEnable(enable: Boolean) {
        mBind.faceSnapshotStateLabel.isSwitchOn = enable
        mBind.faceSnapshotRl.visibleOrGone(enable)
        updateSnapshotDeduplicationLabelState()
    }

    override fun updateFaceSnapshotMode(mode: String) {
        mBind.faceSnapshotModeLabel.valueView.text = mode
    }

    override fun updateFaceSnapshotSize(size: String) {
        mBind.faceSnapshotSizeLabel.valueView.text = size
    }

    override fun updateFaceSnapshotAngle(angle: String) {
        mBind.faceSnapshotAngleLabel.valueView.text = angle
    }

    override fun updateFaceSnapshotRectState(enable: Boolean) {
        mBind.faceSnapshotRectStateLabel.isSwitchOn = enable
    }

    /**
     * This mirrors updateFaceSnapshotEnable for the car section, including the deduplication
     * recheck.
     */
    override fun updateCarSnapshotEnable(enable: Boolean) {
        mBind.carSnapshotStateLabel.isSwitchOn = enable
        mBind.carSnapshotRl.visibleOrGone(enable)
        updateSnapshotDeduplicationLabelState()
    }

    override fun updateCarSnapshotRectState(enable: Boolean) {
        mBind.carSnapshotRectStateLabel.isSwitchOn = enable
    }

    override fun updateCarSnapshotMode(mode: String) {
        mBind.carSnapshotModeLabel.valueView.text = mode
    }

    override fun updateCarSnapshotWorkMode(mode: String) {
        mBind.carWayTypeLabel.valueView.text = mode
    }

    override fun updateSnapshotDeduplication(mode: String) {
        mBind.snapshotDeduplicationLabel.valueView.text = mode
    }

    /**
     * This method only makes views visible and never hides any. Any device type not listed leaves
     * the layout as it is. FULL_TARGET_CAMERA shows both sections. A later
     * updateFaceSnapshotEnable(false) or updateCarSnapshotEnable(false) still hides that group
     * again, so the final visibility depends on the order of the presenter's calls.
     */
    override fun updateUiByDeviceType(deviceType: DeviceType) {
        when (deviceType) {
            DeviceType.FACE_GRABBER, DeviceType.PORTRAIT_GRABBER -> {
                mBind.faceSnapshotStateLabel.visible()
                mBind.faceSnapshotRl.visible()
            }
            DeviceType.VEHICLE_GRABBER -> {
                mBind.carSnapshotStateLabel.visible()
                mBind.carSnapshotRl.visible()
            }
            DeviceType.FULL_TARGET_CAMERA -> {
                mBind.faceSnapshotStateLabel.visible()
                mBind.faceSnapshotRl.visible()
                mBind.carSnapshotStateLabel.visible()
                mBind.carSnapshotRl.visible()
            }
            else -> {

            }

        }
    }

    /**
     * The size row is shown or hidden on its own, apart from the face enable switch.
     */
    override fun updateFaceSnapshotSizeVisibility(isShow: Boolean) {
        mBind.faceSnapshotSizeLabel.visibleOrGone(isShow)
    }

    /**
     * This runs the interface's default first and then shows the base class's loading indicator;
     * dismissProgressDialog follows the same order.
     */
    override fun showProgressDialog() {
        super<ICameraSnapshotSettingView>.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super<ICameraSnapshotSettingView>.dismissProgressDialog()
        dismissLoadingProgress()
    }

    /**
     * The presenter's navigation requests are started from the hosting activity.
     */
    override fun startAC(intent: Intent?) {
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()

    }

    override fun toastLong(msg: String?) {
        super<ICameraSnapshotSettingView>.toastLong(msg)
    }

    override fun toastShort(msg: String?) {
        super<ICameraSnapshotSettingView>.toastShort(msg)
    }


    // Deduplication applies only while face or car snapshot is switched on
    private fun updateSnapshotDeduplicationLabelState() {
        // The non-short-circuit `or` returns true if either switch is on. For example, face off
        // and car on gives true, so the row is shown; with both off, it is hidden.
        mBind.snapshotDeduplicationLabel
            .visibleOrGone(mBind.faceSnapshotStateLabel.isSwitchOn or mBind.carSnapshotStateLabel.isSwitchOn)
    }
}
