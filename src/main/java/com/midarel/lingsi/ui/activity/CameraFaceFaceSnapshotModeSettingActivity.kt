/*
 * Shows a settings screen with three face snapshot modes (face, body, or both) and marks the
 * current one with a right arrow. A click on each label passes its FaceSnapshotMode to the
 * presenter's setSnapshotMode, and updateSnapshotMode, the view callback, redraws the marks. The
 * view is given to the presenter through initData before the listeners are attached. The progress
 * and navigation hooks forward to the base activity's loading indicator and to the hosting
 * activity, as on the angle setting screen.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraFaceSnapshotModeSettingBinding
import com.midarel.lingsi.model.FaceSnapshotMode
import com.midarel.lingsi.ui.imainviews.ICameraFaceSnapshotModeSettingView
import com.midarel.lingsi.ui.presenter.CameraFaceSnapshotModeSettingPresenter

class CameraFaceFaceSnapshotModeSettingActivity : BaseActivity<ICameraFaceSnapshotModeSettingView, CameraFaceSnapshotModeSettingPresenter,
        ActivityCameraFaceSnapshotModeSettingBinding>(), ICameraFaceSnapshotModeSettingView {
    override fun initViewBinding(): ActivityCameraFaceSnapshotModeSettingBinding {
        return ActivityCameraFaceSnapshotModeSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraFaceSnapshotModeSettingPresenter {
        return CameraFaceSnapshotModeSettingPresenter()
    }

    /**
     * Attaches the view to the presenter before wiring the three labels, so any click reaches a
     * presenter that already holds this view.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener { mActivity.finish() }
        val mToolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        mToolbarTitle.text = R.string.camera_snapshot_mode.toStringValue()
        mBind.faceLabel.setOnClickListener {
            mPresenter.setSnapshotMode(FaceSnapshotMode.FACE)
        }
        mBind.bodyLabel.setOnClickListener {
            mPresenter.setSnapshotMode(FaceSnapshotMode.BODY)
        }
        mBind.faceBodyLabel.setOnClickListener {
            mPresenter.setSnapshotMode(FaceSnapshotMode.FACE_BODY)
        }
    }

    /**
     * Hides all three arrows, then shows the one for mode; for example BODY leaves only bodyLabel
     * marked, and an unmatched mode leaves none.
     */
    override fun updateSnapshotMode(mode: FaceSnapshotMode) {
        resetLabel()
        when (mode) {
            FaceSnapshotMode.FACE -> {
                mBind.faceLabel.setRightArrowVisibility(true)
            }

            FaceSnapshotMode.BODY -> {
                mBind.bodyLabel.setRightArrowVisibility(true)
            }

            FaceSnapshotMode.FACE_BODY -> {
                mBind.faceBodyLabel.setRightArrowVisibility(true)
            }

            else -> {

            }
        }
    }

    private fun resetLabel() {
        mBind.faceLabel.setRightArrowVisibility(false)
        mBind.bodyLabel.setRightArrowVisibility(false)
        mBind.faceBodyLabel.setRightArrowVisibility(false)
    }

    /**
     * Runs the base class hook first, then the loading indicator; dismissProgressDialog below
     * undoes them in the same order.
     */
    override fun showProgressDialog() {
        super.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super.dismissProgressDialog()
        dismissLoadingProgress()
    }

    override fun startAC(intent: Intent?) {
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }
}
