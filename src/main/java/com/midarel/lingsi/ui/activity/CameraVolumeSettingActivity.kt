/*
 * Edits one volume value with a tick seek bar and commits it through the presenter.
 * mPresenter.initData starts loading, and the presenter sends back the title through updateTitle
 * and the stored value through updateVolume. The toolbar confirm button is enabled only when the
 * seek bar position differs from the last reported value. This is checked after each drag and each
 * update. Pressing confirm passes the current progress to setVolume.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toColorStateList
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraVolumeSettingBinding
import com.midarel.lingsi.ui.imainviews.ICameraVolumeSettingView
import com.midarel.lingsi.ui.presenter.CameraVolumeSettingPresenter
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar

class CameraVolumeSettingActivity : BaseActivity<ICameraVolumeSettingView, CameraVolumeSettingPresenter, ActivityCameraVolumeSettingBinding>(),
        ICameraVolumeSettingView {
    /**
     * Last value reported by the presenter; stays -1 until updateVolume runs, so a drag before
     * then is compared against -1.
     */
    private var mOrientationVolume = -1
    override fun initViewBinding(): ActivityCameraVolumeSettingBinding = ActivityCameraVolumeSettingBinding.inflate(layoutInflater)

    override fun createPresenter(): CameraVolumeSettingPresenter {
        return CameraVolumeSettingPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        val textView = findViewById<TextView>(R.id.toolbar_right_tv)
        textView.setText(R.string.determine)
        textView.setTextColor(R.color.toolbar_right_text_selector.toColorStateList())
        // Stays disabled until a drag or an update leaves the seek bar away from the reported
        // value.
        textView.isEnabled = false
        textView.setOnClickListener {
            mPresenter.setVolume(mBind.volumeSeekBar.progress)
        }
        mBind.volumeSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
            }

            // Only the end of a drag re-evaluates the button, not each onSeeking step.
            override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
                val textViewTemp = findViewById<TextView>(R.id.toolbar_right_tv)
                textViewTemp.isEnabled = mOrientationVolume != mBind.volumeSeekBar.progress
            }

        })
    }

    override fun updateTitle(title: String) {
        findViewById<TextView>(R.id.toolbar_title).text = title

    }

    override fun updateVolume(volume: Int) {
        mOrientationVolume = volume
        // The comparison runs right after this assignment, so the button is disabled whenever the
        // seek bar keeps the value exactly as given.
        mBind.volumeSeekBar.progress = volume
        val textViewTemp = findViewById<TextView>(R.id.toolbar_right_tv)
        textViewTemp.isEnabled = mOrientationVolume != mBind.volumeSeekBar.progress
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
        // The intent must be non-null; the !! operator throws NullPointerException otherwise.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }
}
