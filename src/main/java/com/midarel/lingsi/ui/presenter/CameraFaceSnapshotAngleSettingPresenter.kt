/*
 * Shows and changes a camera's face snapshot angle. initData reads the camera id and the config
 * detail from the launching intent and pushes the stored angle, if any, to the view.
 * setSnapshotMode relies on that id, so initData must run first. It sends a command holding only
 * the new angle, keeps the progress dialog up until the server answers, and updates the view only
 * on success. It also broadcasts the SnapshotAngle on the default EventBus so other screens can
 * follow. On failure, the server's message is shown and the view keeps its previous angle.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.SnapshotSettingCmd
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.model.SnapshotAngle
import com.midarel.lingsi.ui.imainviews.ICameraFaceSnapshotAngleSettingView
import org.greenrobot.eventbus.EventBus

class CameraFaceSnapshotAngleSettingPresenter : BasePresenter<ICameraFaceSnapshotAngleSettingView>() {

    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null
    private var mCameraId: String? = null

    /**
     * Every step is null-safe: a missing intent, extra or nested field simply leaves the view
     * unchanged.
     */
    override fun initData(mActivity: AppCompatActivity?) {
        mActivity?.intent?.let {
            mCameraId = it.getStringExtra("extra_device_id")
            // The safe cast yields null when the extra is absent or of another type.
            mCameraConfigDetailInfo = it.getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            mCameraConfigDetailInfo?.let { cameraConfigDetailInfo ->
                cameraConfigDetailInfo.snapshot?.face?.let { snapshotConfigFace ->
                    snapshotConfigFace.iFaceCaptureAngle?.let { iFaceCaptureAngle ->
                        view.updateSnapshotAngle(SnapshotAngle.enumKeyOf(iFaceCaptureAngle.toInt()))
                    }
                }
            }
        }
    }

    override fun onDestroy() {

    }

    fun setSnapshotMode(angle: SnapshotAngle) {
        view.showProgressDialog()
        // Only iFaceCaptureAngle is filled in; the command carries the enum's numeric type.
        RetrofitServiceHelper.getInstance().snapshotSettingCmd(mCameraId, SnapshotSettingCmd().apply { iFaceCaptureAngle = angle.type })
                .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(result: HttpResult<Any>?) {
                        view.dismissProgressDialog()
                        view.updateSnapshotAngle(angle)
                        // The enum value itself is posted, so subscribers receive it by its type.
                        EventBus.getDefault().post(angle)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })

    }

}
