/*
 * Lets the user pick a camera video resolution. initData reads the device id and a serialized
 * camera config from the launching activity's intent, and shows the current resolution values from
 * that config. setResolution then sends the chosen value to the server through the Retrofit
 * helper. On success it updates the view and posts the chosen item on EventBus. initData has to
 * run first, because setResolution sends whatever mCameraId holds, which is null until initData
 * sets it.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.VideoAndAudio
import com.midarel.common.server.response.HttpResult
import com.midarel.constantlib.bean.ResolutionItem
import com.midarel.lingsi.ui.imainviews.ICameraResolutionSettingView
import org.greenrobot.eventbus.EventBus

class CameraResolutionSettingPresenter : BasePresenter<ICameraResolutionSettingView>() {
    private var mCameraId: String? = null
    /**
     * Kept only so the second block of initData can read it again; nothing else in this class uses
     * it.
     */
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null
    override fun initData(activity: AppCompatActivity?) {
        if (activity != null) {
            val intent = activity.intent
            if (intent != null) {
                mCameraId = intent.getStringExtra("extra_device_id")
                val cameraConfigDetailInfo =
                    intent.getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
                mCameraConfigDetailInfo = cameraConfigDetailInfo
                // Each of the two view updates below is skipped on its own when its field is null,
                // so a config that carries only one of them still refreshes that part.
                if (cameraConfigDetailInfo != null) {
                    val videoResolution = cameraConfigDetailInfo.videoResolution
                    if (videoResolution != null) {
                        view.updateResolutionUI(videoResolution)
                    }

                }
                if (mCameraConfigDetailInfo != null) {
                    val videoAndAudio = mCameraConfigDetailInfo!!.videoAndAudio
                    if (videoAndAudio != null) {
                        val iVideoResolutionSet = videoAndAudio.iVideoResolutionSet
                        if (iVideoResolutionSet != null) {
                            view.updateResolution(iVideoResolutionSet)
                        }
                    }
                }

            }
        }
    }

    fun setResolution(resolution: ResolutionItem) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance()
            .videoAndAudioCmd(
                mCameraId,
                VideoAndAudio(iVideoResolutionSet = resolution.resolution)
            )
            .subscribe(object : CityObserver<HttpResult<Any?>?>(this) {
                override fun onCompleted(any: HttpResult<Any?>?) {
                    view.dismissProgressDialog()
                    // The view changes only after the server confirms the command; on error the
                    // previous selection stays shown.
                    view.updateResolution(resolution.resolution)
                    // Posts the ResolutionItem object itself, so only EventBus subscribers for
                    // that type receive it.
                    EventBus.getDefault().post(resolution)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    // The progress dialog is dismissed in both outcomes, so neither path leaves it
                    // open.
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)

                }
            })
    }

    override fun onDestroy() {}
}
