/*
 * Shows and changes a camera's face snapshot size. initData reads the camera id and the config
 * detail from the launching intent and shows the stored size, if any. setSnapshotSize uses that
 * id, so initData must run first. It sends a command carrying only the size, keeps the progress
 * dialog up until the reply, and updates the view only after success. Unlike the angle and mode
 * screens, it broadcasts an EventData keyed "event_camera_snapshot_size_update" whose data is the
 * size. On failure, the server's message is shown and the view keeps the old size.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.SnapshotSettingCmd
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.ui.imainviews.ICameraFaceSnapshotSizeSettingView
import org.greenrobot.eventbus.EventBus

class CameraFaceSnapshotSizeSettingPresenter : BasePresenter<ICameraFaceSnapshotSizeSettingView>() {

    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null
    private var mCameraId: String? = null

    /**
     * A missing intent, extra or nested size field leaves the view unchanged.
     */
    override fun initData(mActivity: AppCompatActivity?) {
        mActivity?.intent?.let {
            mCameraId = it.getStringExtra("extra_device_id")
            mCameraConfigDetailInfo = it.getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            mCameraConfigDetailInfo?.let { cameraConfigDetailInfo ->
                cameraConfigDetailInfo.snapshot?.face?.let { snapshotConfigFace ->
                    snapshotConfigFace.iFaceCaptureSize?.let { iFaceCaptureSize ->
                        view.updateSnapshotSize(iFaceCaptureSize.toInt())
                    }
                }
            }
        }
    }

    override fun onDestroy() {

    }

    fun setSnapshotSize(size: Int) {
        view.showProgressDialog()
        // Only iFaceCaptureSize is set on the command.
        RetrofitServiceHelper.getInstance().snapshotSettingCmd(mCameraId, SnapshotSettingCmd().apply { iFaceCaptureSize = size })
                .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(result: HttpResult<Any>?) {
                        view.dismissProgressDialog()
                        view.updateSnapshotSize(size)
                        // Listeners must check the event key and read the size from data.
                        EventBus.getDefault().post(EventData("event_camera_snapshot_size_update").apply { data = size })
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })

    }

}
