/*
 * Shows and changes the car snapshot work type of one camera, in the same way as the capture mode
 * presenter. initData reads the camera id and config from the launching intent and shows the
 * stored work type. setCarWorkType sends a command under that id, so initData has to come first.
 * On success the view shows the requested type and EventBus subscribers receive it; on error the
 * server message is shown as a short toast.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.CarSnapshotSettingCmd
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.model.CarSnapshotWorkType
import com.midarel.lingsi.ui.imainviews.ICameraCarSnapshotWorkTypeSettingView

import org.greenrobot.eventbus.EventBus

class CameraCarSnapshotWorkTypeSettingPresenter :
    BasePresenter<ICameraCarSnapshotWorkTypeSettingView>() {
    private var mCameraId: String? = null
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null
    private var mActivity: Activity? = null
    override fun initData(mActivity: AppCompatActivity?) {
        this.mActivity = mActivity
        mActivity?.intent?.apply {
            mCameraId = getStringExtra("extra_device_id")
            mCameraConfigDetailInfo =
                getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            // This runs only when every link from config to iCarWorkMode is non-null; the value is
            // converted with toInt before the enum lookup.
            mCameraConfigDetailInfo?.snapshot?.car?.iCarWorkMode?.let {
                view.updateCarWorkType(CarSnapshotWorkType.enumKeyOf(it.toInt()))
            }
        }
    }

    override fun onDestroy() {
    }

    fun setCarWorkType(carSnapshotWorkType: CarSnapshotWorkType) {
        view.showProgressDialog()
        // Only iCarWorkMode is set in this command, so the request changes the work type and not
        // the capture mode.
        RetrofitServiceHelper.getInstance().carSnapshotSettingCmd(mCameraId, CarSnapshotSettingCmd().apply {
            iCarWorkMode = carSnapshotWorkType.type
        }).subscribe(object : CityObserver<HttpResult<Any>>(this) {
            override fun onCompleted(t: HttpResult<Any>?) {
                view.dismissProgressDialog()
                view.updateCarWorkType(carSnapshotWorkType)
                // EventBus delivers by the event's class, so subscribers to CarSnapshotWorkType
                // get this and not the CarSnapshotMode events.
                EventBus.getDefault().post(carSnapshotWorkType)
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                // The dialog is closed before the toast, as in the success path.
                view.dismissProgressDialog()
                view.toastShort(errorMsg)
            }
        })
    }
}
