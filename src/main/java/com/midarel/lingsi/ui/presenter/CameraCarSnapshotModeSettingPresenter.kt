/*
 * Shows and changes the car snapshot capture mode of one camera. initData reads the camera id and
 * its config from the launching intent and shows the stored mode. setCarSnapshotMode then sends
 * the new mode under that id, so initData has to run first. On success the view shows the chosen
 * mode and EventBus subscribers receive it.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.CarSnapshotSettingCmd
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.model.CarSnapshotMode
import com.midarel.lingsi.ui.imainviews.ICameraCarSnapshotModeSettingView

import org.greenrobot.eventbus.EventBus

class CameraCarSnapshotModeSettingPresenter : BasePresenter<ICameraCarSnapshotModeSettingView>() {
    private var mCameraId: String? = null
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null
    override fun initData(mActivity: AppCompatActivity?) {
        mActivity?.intent?.apply {
            mCameraId = getStringExtra("extra_device_id")
            mCameraConfigDetailInfo =
                getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            // A mode is shown only when the config, its snapshot and car parts and the mode value
            // are all present; otherwise the view is not updated.
            mCameraConfigDetailInfo?.snapshot?.car?.iCarCaptureMode?.let {
                view.updateCarSnapshotMode(CarSnapshotMode.enumKeyOf(it.toInt()))
            }
        }
    }

    override fun onDestroy() {
    }

    fun setCarSnapshotMode(mode: CarSnapshotMode) {
        view.showProgressDialog()
        // The command sets only iCarCaptureMode; mCameraId is still null if initData found no id
        // extra.
        RetrofitServiceHelper.getInstance().carSnapshotSettingCmd(mCameraId, CarSnapshotSettingCmd().apply {
            iCarCaptureMode = mode.type
        }).subscribe(object : CityObserver<HttpResult<Any>>(this) {
            override fun onCompleted(t: HttpResult<Any>?) {
                view.dismissProgressDialog()
                // The view is updated from the requested mode, not from the response body, which
                // is not read.
                view.updateCarSnapshotMode(mode)
                EventBus.getDefault().post(mode)
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                // The dialog is closed on error too, so a failed request does not leave it open.
                view.dismissProgressDialog()
                view.toastShort(errorMsg)
            }
        })
    }
}
