/*
 * Shows and changes a camera's face snapshot mode. initData reads the camera id and the config
 * detail from the launching intent and pushes the stored mode, if any, to the view.
 * setSnapshotMode needs that id, so initData must run first. It sends a command holding only the
 * new mode, keeps the progress dialog up until the server answers, and updates the view only on
 * success. It also broadcasts the FaceSnapshotMode on the default EventBus for other listeners. On
 * failure, the server's error message is shown and the displayed mode stays as it was.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.SnapshotSettingCmd
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.model.FaceSnapshotMode
import com.midarel.lingsi.ui.imainviews.ICameraFaceSnapshotModeSettingView
import org.greenrobot.eventbus.EventBus

class CameraFaceSnapshotModeSettingPresenter : BasePresenter<ICameraFaceSnapshotModeSettingView>() {

    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null
    private var mCameraId: String? = null

    /**
     * Each link of the chain is null-safe, so any missing extra or config field leaves the view
     * untouched.
     */
    override fun initData(mActivity: AppCompatActivity?) {
        mActivity?.intent?.let {
            mCameraId = it.getStringExtra("extra_device_id")
            // The safe cast turns an absent or differently typed extra into null.
            mCameraConfigDetailInfo = it.getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            mCameraConfigDetailInfo?.let { cameraConfigDetailInfo ->
                cameraConfigDetailInfo.snapshot?.face?.let { snapshotConfigFace ->
                    snapshotConfigFace.iFaceCaptureMode?.let { snapshotConfigFaceMode ->
                        view.updateSnapshotMode(FaceSnapshotMode.enumKeyOf(snapshotConfigFaceMode.toInt()))
                    }
                }
            }
        }
    }

    override fun onDestroy() {

    }

    fun setSnapshotMode(mode: FaceSnapshotMode) {
        view.showProgressDialog()
        // Only iFaceCaptureMode is set, from the enum's numeric type.
        RetrofitServiceHelper.getInstance().snapshotSettingCmd(mCameraId, SnapshotSettingCmd().apply { iFaceCaptureMode = mode.type })
                .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(result: HttpResult<Any>?) {
                        view.dismissProgressDialog()
                        view.updateSnapshotMode(mode)
                        // The enum itself is posted, so subscribers match it by its type.
                        EventBus.getDefault().post(mode)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })

    }

}
