/*
 * Shows a settings screen with two choices for the face snapshot angle and marks the chosen one
 * with a right arrow. A click on either label passes the matching SnapshotAngle to the presenter's
 * setSnapshotMode. updateSnapshotAngle, the view callback, redraws the marks. The presenter comes
 * from createPresenter and receives this view through initData before any click listener is set,
 * and the layout comes from the generated binding.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraFaceSnapshotAngleSettingBinding
import com.midarel.lingsi.model.SnapshotAngle
import com.midarel.lingsi.ui.imainviews.ICameraFaceSnapshotAngleSettingView
import com.midarel.lingsi.ui.presenter.CameraFaceSnapshotAngleSettingPresenter

class CameraFaceFaceSnapshotAngleSettingActivity : BaseActivity<ICameraFaceSnapshotAngleSettingView, CameraFaceSnapshotAngleSettingPresenter,
        ActivityCameraFaceSnapshotAngleSettingBinding>(), ICameraFaceSnapshotAngleSettingView {
    override fun initViewBinding(): ActivityCameraFaceSnapshotAngleSettingBinding {
        return ActivityCameraFaceSnapshotAngleSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraFaceSnapshotAngleSettingPresenter {
        return CameraFaceSnapshotAngleSettingPresenter()
    }

    /**
     * Hands the view to the presenter first, so it is attached before either label can forward a
     * click; the toolbar back button simply closes the screen.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener { mActivity.finish() }
        val mToolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        mToolbarTitle.text = R.string.camera_snapshot_angle.toStringValue()
        mBind.faceLabel.setOnClickListener {
            mPresenter.setSnapshotMode(SnapshotAngle.POSI_FACE)
        }
        mBind.humanLabel.setOnClickListener {
            mPresenter.setSnapshotMode(SnapshotAngle.HAVE_MAN)
        }
    }

    /**
     * Clears both arrows before showing one, so at most one option appears selected; an angle with
     * no branch leaves none shown.
     */
    override fun updateSnapshotAngle(angle: SnapshotAngle) {
        resetLabel()
        when (angle) {
            SnapshotAngle.POSI_FACE -> {
                mBind.faceLabel.setRightArrowVisibility(true)
            }

            SnapshotAngle.HAVE_MAN -> {
                mBind.humanLabel.setRightArrowVisibility(true)
            }

            else -> {

            }
        }
    }

    private fun resetLabel() {
        mBind.faceLabel.setRightArrowVisibility(false)
        mBind.humanLabel.setRightArrowVisibility(false)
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
     * Requires a non-null intent, since the !! throws before any activity is started.
     */
    override fun startAC(intent: Intent?) {
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }
}
