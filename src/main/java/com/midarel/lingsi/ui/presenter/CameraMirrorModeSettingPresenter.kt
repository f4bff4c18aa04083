/*
 * Shows and changes a camera's mirror mode. initData reads the camera id and a config snapshot
 * from the intent, then shows the current mirror setting if the snapshot has one. setMirrorMode
 * sends a VideoAndAudio that carries the new iMirrorSet. Only after the server accepts it does the
 * view change and the chosen MirrorMode get posted on the default EventBus for other subscribers.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.VideoAndAudio
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.model.MirrorMode
import com.midarel.lingsi.ui.imainviews.ICameraMirrorModeSettingView
import org.greenrobot.eventbus.EventBus

class CameraMirrorModeSettingPresenter: BasePresenter<ICameraMirrorModeSettingView>() {

    private var mCameraId: String? = null
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null

    override fun initData(activity: AppCompatActivity?) {
        activity?.intent?.let {
            mCameraId = it.getStringExtra("extra_device_id")
            // as? gives null when the extra is missing or is another type. In that case no initial
            // mode is shown.
            mCameraConfigDetailInfo = it.getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            mCameraConfigDetailInfo?.videoAndAudio?.iMirrorSet?.let {
                getView().updateMirrorMode(MirrorMode.enumKeyOf(it))
            }
        }
    }

    fun setMirrorMode(mode: MirrorMode) {
        getView().showProgressDialog()
        // Only iMirrorSet is passed to VideoAndAudio; its other fields keep their constructor
        // defaults.
        RetrofitServiceHelper.getInstance().videoAndAudioCmd(mCameraId, VideoAndAudio(iMirrorSet = mode.type))
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    getView().dismissProgressDialog()
                    // The view and the event change only on success. After an error, no new mode
                    // is pushed to the view.
                    getView().updateMirrorMode(mode)
                    EventBus.getDefault().post(mode)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    getView().dismissProgressDialog()
                    getView().toastShort(errorMsg)
                }
            })
    }

    override fun onDestroy() {

    }
}
