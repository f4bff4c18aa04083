/*
 * Shows a camera's audio and video settings and hands every user action to
 * CameraAudioVideoSettingPresenter, which gets this activity as its view through initData. Row
 * clicks ask the presenter to open a detail screen or change a setting. The overriding update
 * methods only write values into the bound widgets: stream and mirror text, the resolution label,
 * the corridor switch, and the mic and speaker switch, volume and row visibility. Navigation goes
 * the other way: the presenter hands an Intent to startAC, and finishAc closes the screen.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.CommonTextLabelView
import com.midarel.constantlib.bean.Resolution
import com.midarel.constantlib.bean.Resolution400
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraAudioVideoSettingBinding
import com.midarel.lingsi.ui.imainviews.ICameraAudioVideoSettingView
import com.midarel.lingsi.ui.presenter.CameraAudioVideoSettingPresenter

class CameraAudioVideoSettingActivity :
    BaseActivity<ICameraAudioVideoSettingView, CameraAudioVideoSettingPresenter, ActivityCameraAudioVideoSettingBinding>(),
    ICameraAudioVideoSettingView {

    override fun initViewBinding(): ActivityCameraAudioVideoSettingBinding {
        return ActivityCameraAudioVideoSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraAudioVideoSettingPresenter {
        return CameraAudioVideoSettingPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // The presenter receives this activity as its view before any click listener is attached.
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        val toolbarTile = findViewById<TextView>(R.id.toolbar_title)
        toolbarTile.text = R.string.audio_video_setting.toStringValue()
        mBind.streamLabel.setOnClickListener {
            mPresenter.toStreamModeSettingActivity()
        }
        mBind.resolutionLabel.setOnClickListener {
            mPresenter.toResolutionSettingActivity()
        }
        mBind.mirrorLabel.setOnClickListener {
            mPresenter.toMirrorModeSettingActivity()
        }
        mBind.corridorLabel.setOnClickListener {
            // Sends the opposite of what the switch shows now; for example, with the switch on it
            // sends false. The switch is not flipped here and only changes when updateCorridorMode
            // is called.
            mPresenter.toggleCorridorMode(!mBind.corridorLabel.isSwitchOn)
        }
        mBind.osdLabel.setOnClickListener {
            mPresenter.toOSDSettingActivity()
        }
        mBind.micLabel.setOnClickListener {
            mPresenter.toMicVolumeSettingActivity()
        }
        mBind.speakerLabel.setOnClickListener {
            mPresenter.toSpeakerVolumeSettingActivity()
        }
        // Tapping the mic switch toggles the mic and passes the seek bar's current progress with
        // it. The mic volume row (micRl) and the mic label both open the same mic volume screen.
        mBind.micLabel.switchView.setOnClickListener {
            mPresenter.setMicVolume(!mBind.micLabel.isSwitchOn, mBind.micSeekBar.progress)
        }
        mBind.speakerLabel.switchView.setOnClickListener {
            // Works like the mic switch: it sends the inverted speaker state together with the
            // current speaker seek bar progress.
            mPresenter.setSpeakerVolume(!mBind.speakerLabel.isSwitchOn, mBind.speakerSeekBar.progress)
        }
        mBind.micRl.setOnClickListener {
            mPresenter.toMicVolumeSettingActivity()
        }
        mBind.speakerRl.setOnClickListener {
            mPresenter.toSpeakerVolumeSettingActivity()
        }
    }

    override fun showProgressDialog() {
        // Runs the interface's default implementation first, then shows the base activity's
        // loading indicator.
        super<ICameraAudioVideoSettingView>.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super<ICameraAudioVideoSettingView>.dismissProgressDialog()
        dismissLoadingProgress()
    }

    override fun updateStreamMode(mode: String) {
        mBind.streamLabel.valueView.text = mode
    }

    /**
     * The resolution arrives as an index, and it is turned into display text by getValueString.
     */
    override fun updateResolution(resolution: Resolution, currentResolution: Int) {
        mBind.resolutionLabel.valueView.text = getValueString(resolution, currentResolution)
    }

    /**
     * The same index means a different resolution depending on the Resolution type. For
     * Resolution400, index 0, 1 and 2 map to 2K, 1080p and 480p. For any other type they map to
     * 1080p, 720p and 480p. So index 1 reads 1080p on a Resolution400 but 720p otherwise, and an
     * index outside 0 to 2 falls back to the index 0 text.
     */
    private fun getValueString(resolution: Resolution, currentResolution: Int): String {
        return when (resolution) {
            is Resolution400 -> {
                when (currentResolution) {
                    0 -> R.string.resolution_fhd_2k.toStringValue()
                    1 -> R.string.resolution_fhd_1080p.toStringValue()
                    2 -> R.string.resolution_sd_480p.toStringValue()
                    else -> R.string.resolution_fhd_2k.toStringValue()
                }
            }
            else -> {
                when (currentResolution) {
                    0 -> R.string.resolution_fhd_1080p.toStringValue()
                    1 -> R.string.resolution_hd_720p.toStringValue()
                    2 -> R.string.resolution_sd_480p.toStringValue()
                    else -> R.string.resolution_fhd_1080p.toStringValue()
                }
            }
        }
    }


    override fun updateMirrorMode(mode: String) {
        mBind.mirrorLabel.valueView.text = mode
    }

    override fun updateCorridorMode(state: Boolean) {
        mBind.corridorLabel.isSwitchOn = state
    }

    /**
     * The seek bar and the number are set even when the mic is off. Turning the mic on shows the
     * volume row and the line and removes the label's bottom divider. Turning it off hides both
     * views and gives the label a bottom divider.
     */
    override fun updateMicState(state: Boolean, volume: Int) {
        mBind.micLabel.isSwitchOn = state
        mBind.micRl.visibleOrGone(state)
        mBind.line.visibleOrGone(state)
        mBind.micSeekBar.setProgress(volume)
        mBind.micVolumeTv.text = volume.toString()
        if (state) {
            mBind.micLabel.setDividerMode(CommonTextLabelView.DividerMode.NONE)
        } else {
            mBind.micLabel.setDividerMode(CommonTextLabelView.DividerMode.BOTTOM)
        }
    }

    /**
     * Same pattern as the mic, except there is no separate line view to toggle.
     */
    override fun updateSpeakerState(state: Boolean, volume: Int) {
        mBind.speakerLabel.isSwitchOn = state
        mBind.speakerRl.visibleOrGone(state)
        mBind.speakerSeekBar.setProgress(volume)
        mBind.speakerVolumeTv.text = volume.toString()
        if (state) {
            mBind.speakerLabel.setDividerMode(CommonTextLabelView.DividerMode.NONE)
        } else {
            mBind.speakerLabel.setDividerMode(CommonTextLabelView.DividerMode.BOTTOM)
        }
    }

    override fun startAC(intent: Intent?) {
        // A null intent throws a NullPointerException here.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }


}
