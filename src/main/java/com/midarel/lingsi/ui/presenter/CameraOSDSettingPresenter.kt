/*
 * Shows and toggles two on-screen display options of a camera: the device-name overlay and the
 * weekday display. initData reads the camera id and a config snapshot from the intent and sets
 * both switches from it. Each setter builds an OSD that carries only the field it changes and
 * hands it to updateOsd. updateOsd sends it and, on success, refreshes the view from whichever
 * fields are non-null in that OSD before posting the same OSD on the default EventBus.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.OSD
import com.midarel.common.server.bean.OsdName
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.ui.imainviews.ICameraOSDSettingView
import org.greenrobot.eventbus.EventBus

class CameraOSDSettingPresenter: BasePresenter<ICameraOSDSettingView>() {

    private var mCameraId: String? = null
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null
    private var mActivity: Activity? = null

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        activity?.intent?.let {
            mCameraId = it.getStringExtra("extra_device_id")
            mCameraConfigDetailInfo = it.getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            mCameraConfigDetailInfo?.osd?.let {
                // The name switch is set only when the snapshot has sOsdName. The week switch is
                // set whenever osd exists, and any value other than 1, including null, shows as
                // off.
                it.sOsdName?.let {
                    getView().updateOSDDeviceNameState(it.iEnable == 1)
                }
                getView().updateOSDWeekState(it.iEnableWeek == 1)
            }
        }
    }

    fun setOSDDeviceNameState(state: Boolean) {
        // true maps to 1 and false to 0. Only sOsdName is passed, so the request targets the name
        // overlay.
        val sOsdName = OsdName(
            if (state) 1 else 0,
        )
        val osd = OSD(
            sOsdName = sOsdName,
        )
        updateOsd(osd)
    }

    fun setOSDWeekState(state: Boolean) {
        // For example, true sends iEnableWeek = 1, and only the week switch is refreshed on
        // success.
        val osd = OSD(iEnableWeek = if (state) 1 else 0)
        updateOsd(osd)
    }

    /**
     * The progress dialog is shown for the request, and both result handlers dismiss it.
     */
    private fun updateOsd(osd: OSD) {
        getView().showProgressDialog()
        RetrofitServiceHelper.getInstance().osdCmd(mCameraId, osd)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    // On failure only a toast is shown, and no switch state is pushed to the view.
                    getView().toastShort(errorMsg)
                    getView().dismissProgressDialog()
                }

                override fun onCompleted(t: HttpResult<Any>?) {
                    getView().dismissProgressDialog()
                    // Null fields are skipped, so only the switch that was changed is updated.
                    osd.sOsdName?.let {
                        getView().updateOSDDeviceNameState(it.iEnable == 1)
                    }
                    osd.iEnableWeek?.let {
                        getView().updateOSDWeekState(it == 1)
                    }
                    // Subscribers receive the partial OSD that was sent, not a full configuration.
                    EventBus.getDefault().post(osd)
                }
            })
    }

    override fun onDestroy() {
    }


}
