/*
 * Runs the audio/video settings screen for one camera, using the device id and config snapshot
 * taken from the launching intent. On start it pushes each stored value into the view. It opens
 * the sub-setting screens with that same snapshot. Mic, speaker and corridor changes go through
 * doSetting, which sends a partial VideoAndAudio to the server and, on success, updates the view
 * and the cached config, then posts the object on EventBus. The @Subscribe handlers take results
 * back from the sub-screens and patch the cached config, so screens opened later see current
 * values. initData registers with EventBus and onDestroy unregisters, so the two calls must be
 * paired.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.MicSet
import com.midarel.common.server.bean.OSD
import com.midarel.common.server.bean.SpeakerSet
import com.midarel.common.server.bean.VideoAndAudio
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.constantlib.bean.ResolutionItem
import com.midarel.constantlib.bean.ResolutionManager
import com.midarel.lingsi.model.MirrorMode
import com.midarel.lingsi.model.StreamMode
import com.midarel.lingsi.model.VolumeType
import com.midarel.lingsi.ui.activity.CameraMirrorModeSettingActivity
import com.midarel.lingsi.ui.activity.CameraOSDSettingActivity
import com.midarel.lingsi.ui.activity.CameraResolutionSettingActivity
import com.midarel.lingsi.ui.activity.CameraStreamModeSettingActivity
import com.midarel.lingsi.ui.activity.CameraVolumeSettingActivity
import com.midarel.lingsi.ui.imainviews.ICameraAudioVideoSettingView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CameraAudioVideoSettingPresenter : BasePresenter<ICameraAudioVideoSettingView>() {

    /**
     * Device id read from the intent extra; it is sent with every server command and forwarded to
     * every sub-screen, and stays null if the extra is absent.
     */
    private var mCameraId: String? = null

    private var mActivity: Activity? = null

    /**
     * Cached config, changed in place by doSetting and the event handlers; null when the extra is
     * missing or of another type, in which case every cache write is skipped.
     */
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null

    override fun initData(activity: AppCompatActivity?) {
        // Registering here lets the handlers below receive events; without the matching unregister
        // in onDestroy, EventBus would keep delivering to this presenter.
        EventBus.getDefault().register(this)
        this.mActivity = activity as Activity?
        activity?.intent?.also { intent ->
            mCameraId = intent.getStringExtra("extra_device_id")
            // The safe cast gives null instead of throwing when the extra is missing or of another
            // type.
            mCameraConfigDetailInfo =
                intent.getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            this.mCameraConfigDetailInfo?.also {
                it.videoAndAudio?.also {
                    // Each field is optional and only present ones reach the view, so a missing
                    // field leaves that row as the view set it.
                    it.iStreamControl?.also {
                        view.updateStreamMode(StreamMode.enumKeyOf(it).stringResId.toStringValue())
                    }
                    // The resolution row needs both the chosen value and the camera type; the type
                    // selects the list of resolutions passed with the current one.
                    it.iVideoResolutionSet?.also {
                        this.mCameraConfigDetailInfo?.videoResolution?.also { cameraType ->
                            view.updateResolution(ResolutionManager.getResolutionByCameraType(cameraType), it)

                        }
                    }
                    it.iMirrorSet?.also {
                        view.updateMirrorMode(MirrorMode.enumKeyOf(it).stringResId.toStringValue())
                    }
                    it.iCorridorMode?.also {
                        // Only 1 counts as on; any other number shows as off.
                        view.updateCorridorMode(it == 1)
                    }
                    it.sMicSet?.also {
                        // Enable flag 1 means on; a missing volume is shown as 0.
                        view.updateMicState(it.iEnable == 1, it.iVolumeValue ?: 0)
                    }
                    it.sSpeakerSet?.also {
                        view.updateSpeakerState(it.iEnable == 1, it.iVolumeValue ?: 0)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    fun toStreamModeSettingActivity() {
        // If mActivity is null, startAC is handed a null intent.
        view.startAC(mActivity?.let {
            Intent(it, CameraStreamModeSettingActivity::class.java).apply {
                fillIntentArguments(
                    "extra_device_id" to mCameraId,
                    "extra_camera_config_detail_info" to mCameraConfigDetailInfo
                )
            }
        })
    }

    /**
     * Skips the request when nothing changed, e.g. cached iEnable 1 and volume 50 with a call
     * (true, 50) sends nothing; if the cache or its sMicSet is missing, isChanged stays true and
     * the request is sent.
     */
    fun setMicVolume(state: Boolean, volume: Int) {
        var isChanged = true
        mCameraConfigDetailInfo?.also {
            it.videoAndAudio?.also {
                it.sMicSet?.also {
                    if (it.iEnable == (if (state) 1 else 0) && it.iVolumeValue == volume) {
                        isChanged = false
                    }
                }
            }
        }
        if (isChanged) {
            // Only the mic part is given, so doSetting's success handler updates just the mic row
            // and cache.
            val videoAndAudio =
                VideoAndAudio(sMicSet = MicSet(if (state) 1 else 0, volume))
            doSetting(videoAndAudio)
        }
    }

    /**
     * Same change check as setMicVolume, applied to the cached speaker settings.
     */
    fun setSpeakerVolume(state: Boolean, volume: Int) {
        var isChanged = true
        mCameraConfigDetailInfo?.also {
            it.videoAndAudio?.also {
                it.sSpeakerSet?.also {
                    if (it.iEnable == (if (state) 1 else 0) && it.iVolumeValue == volume) {
                        isChanged = false
                    }
                }
            }
        }
        if (isChanged) {
            val videoAndAudio =
                VideoAndAudio(sSpeakerSet = SpeakerSet(if (state) 1 else 0, volume))
            doSetting(videoAndAudio)
        }
    }

    fun toResolutionSettingActivity() {
        view.startAC(mActivity?.let {
            Intent(it, CameraResolutionSettingActivity::class.java).apply {
                fillIntentArguments(
                    "extra_device_id" to mCameraId,
                    "extra_camera_config_detail_info" to mCameraConfigDetailInfo
                )
            }
        })
    }

    fun toMirrorModeSettingActivity() {
        view.startAC(mActivity?.let {
            Intent(it, CameraMirrorModeSettingActivity::class.java).apply {
                fillIntentArguments(
                    "extra_device_id" to mCameraId,
                    "extra_camera_config_detail_info" to mCameraConfigDetailInfo
                )
            }
        })
    }

    /**
     * Unlike the volume setters, this sends a request without comparing against the cached value.
     */
    fun toggleCorridorMode(state: Boolean) {
        val videoAndAudio = VideoAndAudio(iCorridorMode = if (state) 1 else 0)
        doSetting(videoAndAudio)
    }

    fun toOSDSettingActivity() {
        view.startAC(mActivity?.let {
            Intent(it, CameraOSDSettingActivity::class.java).apply {
                fillIntentArguments(
                    "extra_device_id" to mCameraId,
                    "extra_camera_config_detail_info" to mCameraConfigDetailInfo
                )
            }
        })
    }

    /**
     * The mic and speaker screens share one activity; extra_volume_type tells it which one to
     * edit.
     */
    fun toMicVolumeSettingActivity() {
        view.startAC(mActivity?.let {
            Intent(it, CameraVolumeSettingActivity::class.java).apply {
                fillIntentArguments(
                    "extra_volume_type" to VolumeType.MIC,
                    "extra_device_id" to mCameraId,
                    "extra_camera_config_detail_info" to mCameraConfigDetailInfo
                )
            }
        })
    }

    fun toSpeakerVolumeSettingActivity() {
        view.startAC(mActivity?.let {
            Intent(it, CameraVolumeSettingActivity::class.java).apply {
                fillIntentArguments(
                    "extra_volume_type" to VolumeType.SPEAKER,
                    "extra_device_id" to mCameraId,
                    "extra_camera_config_detail_info" to mCameraConfigDetailInfo
                )
            }
        })
    }

    private fun doSetting(videoAndAudio: VideoAndAudio) {
        // The dialog is shown before the request and dismissed on both the error and success
        // paths.
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().videoAndAudioCmd(mCameraId, videoAndAudio)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                // On failure the cache and view are left unchanged and only the server's message
                // is shown.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                    view.dismissProgressDialog()
                }

                override fun onCompleted(t: HttpResult<Any>?) {
                    view.dismissProgressDialog()
                    // Only fields set on the request object are applied, so a corridor request
                    // does not touch the mic or speaker state.
                    videoAndAudio.sMicSet?.also {
                        view.updateMicState(it.iEnable == 1, it.iVolumeValue ?: 0)
                        // Writing the sent object into the cache makes later sub-screens receive
                        // the new value; skipped when the cache has no videoAndAudio.
                        mCameraConfigDetailInfo?.videoAndAudio?.sMicSet = it
                    }
                    videoAndAudio.sSpeakerSet?.also {
                        view.updateSpeakerState(it.iEnable == 1, it.iVolumeValue ?: 0)
                        mCameraConfigDetailInfo?.videoAndAudio?.sSpeakerSet = it
                    }
                    videoAndAudio.iCorridorMode?.also {
                        view.updateCorridorMode(it == 1)
                        mCameraConfigDetailInfo?.videoAndAudio?.iCorridorMode = it
                    }
                    // Because this presenter is registered, its own onMessageEvent also receives
                    // this post and applies the mic or speaker values a second time.
                    EventBus.getDefault().post(videoAndAudio)
                }
            })
    }

    @Subscribe
    fun onMessageReceived(mode: StreamMode) {
        // The cache is updated before the view so that screens opened afterwards carry the new
        // stream mode.
        mCameraConfigDetailInfo?.videoAndAudio?.iStreamControl = mode.type
        view.updateStreamMode(StreamMode.enumKeyOf(mode.type).stringResId.toStringValue())
    }

    @Subscribe
    fun onMessageReceived(resolution: ResolutionItem) {
        mCameraConfigDetailInfo?.videoAndAudio?.iVideoResolutionSet = resolution.resolution
        // The view is refreshed only when the camera type is known, though the cache takes the new
        // value either way.
        mCameraConfigDetailInfo?.videoResolution?.also { cameraType ->
            view.updateResolution(ResolutionManager.getResolutionByCameraType(cameraType), resolution.resolution)
        }
    }

    @Subscribe
    fun onMessageReceived(mirrorMode: MirrorMode) {
        mCameraConfigDetailInfo?.videoAndAudio?.iMirrorSet = mirrorMode.type
        view.updateMirrorMode(MirrorMode.enumKeyOf(mirrorMode.type).stringResId.toStringValue())
    }

    @Subscribe
    fun onMessageReceived(osd: OSD) {
        osd.sOsdName?.let {
            // Copies only the enable flag into the existing OSD name object instead of replacing
            // it; nothing changes if the cache has no OSD name.
            mCameraConfigDetailInfo?.osd?.sOsdName?.iEnable = it.iEnable
        }
        osd.iEnableWeek?.also {
            mCameraConfigDetailInfo?.osd?.iEnableWeek = it
        }
    }

    /**
     * Applies mic and speaker results from other screens or from doSetting's post; a corridor-mode
     * value in the event is ignored here.
     */
    @Subscribe
    fun onMessageEvent(videoAndAudio: VideoAndAudio) {
        videoAndAudio.sMicSet?.also {
            mCameraConfigDetailInfo?.videoAndAudio?.sMicSet = it
            view.updateMicState(it.iEnable == 1, it.iVolumeValue ?: 0)
        }
        videoAndAudio.sSpeakerSet?.also {
            mCameraConfigDetailInfo?.videoAndAudio?.sSpeakerSet = it
            view.updateSpeakerState(it.iEnable == 1, it.iVolumeValue ?: 0)
        }
    }
}
