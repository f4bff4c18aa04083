/*
 * Runs a screen that edits one camera volume, either microphone or speaker, depending on the
 * volume type in the launching intent. initData reads the camera id, the volume type and the
 * camera config from intent extras, then shows the stored level and the matching title. setVolume
 * sends a change for one setting through doSetting. On success the new setting goes to the view,
 * to the cached config and to EventBus listeners.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.MicSet
import com.midarel.common.server.bean.SpeakerSet
import com.midarel.common.server.bean.VideoAndAudio
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.model.VolumeType
import com.midarel.lingsi.ui.imainviews.ICameraVolumeSettingView

import org.greenrobot.eventbus.EventBus

class CameraVolumeSettingPresenter : BasePresenter<ICameraVolumeSettingView>() {
    private var mVolumeType: VolumeType? = null
    private var mCameraId: String? = null
    private var mActivity: Activity? = null
    /**
     * Config read from the intent. doSetting writes each confirmed setting back into its
     * videoAndAudio, so it holds the latest accepted values.
     */
    internal var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        activity?.run {
            intent?.run {
                mCameraId = getStringExtra("extra_device_id")
                mVolumeType = getSerializableExtra("extra_volume_type") as? VolumeType
                mCameraConfigDetailInfo = getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
                // The nested runs stop at the first missing piece. Without config, videoAndAudio
                // or volume type, neither volume nor title is shown. A missing mic or speaker
                // setting still shows the title, and a null level shows as 0.
                mCameraConfigDetailInfo?.run {
                    videoAndAudio?.run {
                        mVolumeType?.run {
                            when (this) {
                                VolumeType.MIC -> {
                                    sMicSet?.run {
                                        view.updateVolume(iVolumeValue ?: 0)
                                    }
                                    view.updateTitle(R.string.mic_setting.toStringValue())
                                }
                                VolumeType.SPEAKER -> {
                                    sSpeakerSet?.run {
                                        view.updateVolume(iVolumeValue ?: 0)
                                    }
                                    view.updateTitle(R.string.speaker_setting.toStringValue())
                                }
                            }
                        }
                    }

                }
            }
        }
    }


    override fun onDestroy() {

    }

    /**
     * Builds a VideoAndAudio holding only the setting for the current type, with its first
     * argument fixed at 1. If no volume type came from the intent, the call does nothing.
     */
    fun setVolume(volume: Int) {
        when (mVolumeType) {
            VolumeType.MIC -> {
                doSetting(VideoAndAudio(sMicSet = MicSet(1, volume)))
            }
            VolumeType.SPEAKER -> {
                doSetting(VideoAndAudio(sSpeakerSet = SpeakerSet(1, volume)))
            }
            null -> {}
        }
    }

    private fun doSetting(videoAndAudio: VideoAndAudio) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().videoAndAudioCmd(mCameraId, videoAndAudio)
            .subscribe(object : CityObserver<HttpResult<Any>>(this@CameraVolumeSettingPresenter) {
                // On failure the cached config and the shown level stay as they were, and only the
                // message is shown.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                    view.dismissProgressDialog()
                }

                // The sent object is reused as the result. Whichever setting it carried updates
                // the view's volume, replaces the cached setting and is posted on EventBus.
                // Subscribers therefore get the request body, not the server's reply.
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.dismissProgressDialog()
                    videoAndAudio.sMicSet?.run {
                        view.updateVolume(iVolumeValue ?: 0)
                        mCameraConfigDetailInfo?.videoAndAudio?.sMicSet=this
                    }

                    videoAndAudio.sSpeakerSet?.run {
                        view.updateVolume(iVolumeValue ?: 0)
                        mCameraConfigDetailInfo?.videoAndAudio?.sSpeakerSet=this
                    }
                    EventBus.getDefault().post(videoAndAudio)
                }
            })

    }

}
