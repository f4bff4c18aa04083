/*
 * Lets the user choose a camera's stream mode. The current mode comes from the video-and-audio
 * part of the config in the launching intent. setStreamMode sends the chosen mode to the server.
 * Once the server accepts it, the mode is shown and posted on the default EventBus for any
 * registered subscriber. The config object held here is read only in initData and is not changed
 * afterwards.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.VideoAndAudio
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.model.StreamMode
import com.midarel.lingsi.ui.imainviews.ICameraStreamModeSettingView

import org.greenrobot.eventbus.EventBus

class CameraStreamModeSettingPresenter : BasePresenter<ICameraStreamModeSettingView>() {
    private var mCameraId: String? = null
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null

    override fun initData(activity: AppCompatActivity?) {
        activity?.intent?.apply {
            mCameraId = getStringExtra("extra_device_id")
            mCameraConfigDetailInfo = getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            // Runs only when the config, its videoAndAudio block and iStreamControl are all
            // present, otherwise no mode is shown at start.
            mCameraConfigDetailInfo?.videoAndAudio?.iStreamControl?.toInt()?.apply {
                val enumKeyOf = StreamMode.enumKeyOf(this)
                view.updateStreamMode(enumKeyOf)
            }
        }
    }

    /**
     * mode.type is sent as iStreamControl, and the progress dialog shown first is dismissed by
     * either callback below.
     */
    fun setStreamMode(mode: StreamMode) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance()
                .videoAndAudioCmd(
                        mCameraId,
                        VideoAndAudio(iStreamControl = mode.type)
                )
                .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(t: HttpResult<Any>?) {
                        view.dismissProgressDialog()
                        view.updateStreamMode(mode)
                        // Posting comes after the view update and only on success, so subscribers
                        // see only modes the server accepted.
                        EventBus.getDefault().post(mode)
                    }

                    // On failure the previously shown mode stays, because updateStreamMode runs
                    // only on success.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
    }

    override fun onDestroy() {
    }

}
