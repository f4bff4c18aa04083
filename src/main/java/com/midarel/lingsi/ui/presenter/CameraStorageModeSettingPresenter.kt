/*
 * Lets the user choose how a camera records video. The current mode comes from the camera config
 * in the launching intent and is shown at once. A chosen mode is sent to the server. Only after
 * the server confirms does the view switch to it, the config held here take the new type, and the
 * mode get posted on the default EventBus. Subscribers such as the storage settings page use that
 * event to refresh.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.Other
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.model.StorageMode
import com.midarel.lingsi.ui.imainviews.ICameraStorageModeSettingView

import org.greenrobot.eventbus.EventBus

class CameraStorageModeSettingPresenter : BasePresenter<ICameraStorageModeSettingView>() {
    private var mActivity: Activity? = null
    private var mCameraId: String? = null
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        activity?.intent?.apply {
            mCameraId = getStringExtra("extra_device_id")
            mCameraConfigDetailInfo = getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            // The view is told nothing when the config, its others block or the record type is
            // missing, so it keeps its initial state.
            mCameraConfigDetailInfo?.others?.iVideoRecType?.toInt()?.apply {
                val enumKeyOf = StorageMode.enumKeyOf(this)
                view.updateStorageMode(enumKeyOf)
            }
        }
    }

    /**
     * mode.type is sent as iVideoRecType, and the progress dialog shown first is dismissed by
     * either callback below.
     */
    fun setStorageMode(mode: StorageMode) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance()
                .othersCmd(
                        mCameraId,
                        Other(iVideoRecType = mode.type)
                )
                .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(t: HttpResult<Any>?) {
                        view.dismissProgressDialog()
                        view.updateStorageMode(mode)
                        mCameraConfigDetailInfo?.others?.iVideoRecType = mode.type
                        // The event is sent only after the local state is updated, so a subscriber
                        // never sees a mode the server rejected.
                        EventBus.getDefault().post(mode)
                    }

                    // On failure the server message is toasted and the previously shown mode
                    // stays, because updateStorageMode runs only on success.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                        view.dismissProgressDialog()
                    }
                })
    }

    override fun onDestroy() {
    }

}
