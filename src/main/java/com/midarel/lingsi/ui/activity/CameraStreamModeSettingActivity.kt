/*
 * Lets the user choose between variable and constant stream mode for the camera. A tap on either
 * label sends the matching StreamMode to the presenter. The presenter reports the current mode
 * back through updateStreamMode, which marks the chosen label with its right arrow. Navigation and
 * progress display go through startAC, finishAc and the progress dialog overrides.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraStreamModeSettingBinding
import com.midarel.lingsi.model.StreamMode
import com.midarel.lingsi.ui.imainviews.ICameraStreamModeSettingView
import com.midarel.lingsi.ui.presenter.CameraStreamModeSettingPresenter

class CameraStreamModeSettingActivity : BaseActivity<ICameraStreamModeSettingView, CameraStreamModeSettingPresenter, ActivityCameraStreamModeSettingBinding>(),
    ICameraStreamModeSettingView {
    override fun initViewBinding(): ActivityCameraStreamModeSettingBinding = ActivityCameraStreamModeSettingBinding.inflate(layoutInflater)

    override fun createPresenter(): CameraStreamModeSettingPresenter = CameraStreamModeSettingPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        (findViewById<View>(R.id.toolbar_title) as TextView).text = R.string.stream_control.toStringValue()
        mBind.variableStreamLabel.setOnClickListener {
            // The tap marks no label by itself; the marking changes only when updateStreamMode is
            // called.
            mPresenter.setStreamMode(StreamMode.VARIABLE_STREAM)
        }
        mBind.constantStreamLabel.setOnClickListener {
            mPresenter.setStreamMode(StreamMode.CONSTANT_STREAM)
        }
    }

    override fun updateStreamMode(mode: StreamMode) {
        // Clearing both arrows first means at most one label is ever marked. Any mode other than
        // the two listed leaves both labels unmarked.
        resetLabel()
        when (mode) {
            StreamMode.VARIABLE_STREAM -> mBind.variableStreamLabel.setRightArrowVisibility(true)
            StreamMode.CONSTANT_STREAM -> mBind.constantStreamLabel.setRightArrowVisibility(true)
            else -> {}
        }
    }

    private fun resetLabel() {
        mBind.variableStreamLabel.setRightArrowVisibility(false)
        mBind.constantStreamLabel.setRightArrowVisibility(false)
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
