/*
 * Drives the snapshot settings screen for a camera's face and car capture. initData reads the
 * camera id, a cached CameraConfigDetailInfo and the device type from the launching intent, fills
 * the view from that cache, then registers with EventBus. Enable and rectangle toggles send a
 * one-field command to the server and copy that field into the cache only on success. The other
 * options are edited in sub-screens that receive the same id and cache; events posted back reach
 * the @Subscribe handlers, which write the new value into the cache and refresh the view, so the
 * next sub-screen opens with current values.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.CarSnapshotSettingCmd
import com.midarel.common.server.bean.SnapshotSettingCmd
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.intentFor
import com.midarel.common.utils.toStringValue
import com.midarel.constantlib.bean.DeviceType
import com.midarel.lingsi.model.CarSnapshotMode
import com.midarel.lingsi.model.CarSnapshotWorkType
import com.midarel.lingsi.model.FaceSnapshotMode
import com.midarel.lingsi.model.SnapshotAngle
import com.midarel.lingsi.model.SnapshotDeduplication
import com.midarel.lingsi.ui.activity.CameraCarSnapshotModeSettingActivity
import com.midarel.lingsi.ui.activity.CameraCarSnapshotWorkTypeSettingActivity
import com.midarel.lingsi.ui.activity.CameraFaceFaceSnapshotAngleSettingActivity
import com.midarel.lingsi.ui.activity.CameraFaceFaceSnapshotModeSettingActivity
import com.midarel.lingsi.ui.activity.CameraFaceFaceSnapshotSizeSettingActivity
import com.midarel.lingsi.ui.activity.CameraSnapshotDeduplicationSettingActivity
import com.midarel.lingsi.ui.imainviews.ICameraSnapshotSettingView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CameraSnapshotSettingPresenter : BasePresenter<ICameraSnapshotSettingView>() {

    /**
     * Used to build sub-screen intents; if initData got a null activity, intentFor is never called
     * and startAC receives null.
     */
    private var mActivity: Activity? = null
    /**
     * Device id sent with every command and handed to each sub-screen; stays null if the intent
     * lacks the extra.
     */
    private var mCameraId: String? = null
    /**
     * Local copy of the camera config, kept in step with the screen after each successful command
     * and each event. When it is null, initData fills nothing from it, and the handlers still
     * refresh the view but store nothing.
     */
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null

    /**
     * Must run before any other method, since the commands and sub-screen launches all read the
     * fields set here.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        activity?.intent?.let { intent ->
            mCameraId = intent.getStringExtra("extra_device_id")
            mCameraConfigDetailInfo = intent.getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            (intent.getSerializableExtra("extra_device_type") as? DeviceType)?.let {
                view.updateUiByDeviceType(it)
            }
        }
        // Each field is applied only when present, so a missing face section leaves every face
        // widget untouched.
        mCameraConfigDetailInfo?.snapshot?.face?.let {
            // Flags are ints where 1 means on; any other value, including 0, shows as off.
            view.updateFaceSnapshotEnable(it.iFaceEnable == 1)
            it.iFaceCaptureMode?.let { type ->
                val stringValue = FaceSnapshotMode.enumKeyOf(type)
                view.updateFaceSnapshotMode(stringValue.stringResId.toStringValue())
                // The size row is hidden in BODY mode, the same rule the FaceSnapshotMode event
                // handler applies.
                view.updateFaceSnapshotSizeVisibility(stringValue != FaceSnapshotMode.BODY)
            }
            // Goes through dealSnapshotSize so the code-to-pixel mapping lives in one place;
            // writing the same value back to the cache changes nothing.
            it.iFaceCaptureSize?.let { size ->
                dealSnapshotSize(size)
            }
            it.iFaceCaptureAngle?.let { angle ->
                val stringValue = SnapshotAngle.enumKeyOf(angle)
                view.updateFaceSnapshotAngle(stringValue.stringResId.toStringValue())
            }
            it.iFaceUpMode?.let { deduplication ->
                dealSnapshotDeduplication(deduplication)
            }
            it.iFaceVGAEnable?.let { enable ->
                view.updateFaceSnapshotRectState(enable == 1)
            }
        }

        mCameraConfigDetailInfo?.snapshot?.car?.let {
            view.updateCarSnapshotEnable(it.iCarEnable == 1)
            it.iCarCaptureMode?.let { type ->
                val stringValue = CarSnapshotMode.enumKeyOf(type)
                view.updateCarSnapshotMode(stringValue.stringResId.toStringValue())
            }
            it.iCarWorkMode?.let { type ->
                val stringValue = CarSnapshotWorkType.enumKeyOf(type)
                view.updateCarSnapshotWorkMode(stringValue.stringResId.toStringValue())
            }
            it.iCarVGAEnable?.let { enable ->
                view.updateCarSnapshotRectState(enable == 1)
            }
        }


        // Registering last means no event reaches a handler before the cache and view are filled;
        // onDestroy is where it is undone.
        EventBus.getDefault().register(this)
    }

    // Size codes 0 and 1 stand for 60 and 80 pixels; any other value is the pixel size itself
    private fun dealSnapshotSize(size: Int) {
        // Worked values: 1 gives "80*80", 0 gives "60*60", 112 gives "112*112". The cache keeps
        // the raw code (1), not the pixel count.
        var pix = size
        if (size == 1) {
            pix = 80
        } else if (size == 0) {
            pix = 60
        }
        view.updateFaceSnapshotSize("${pix}*$pix")
        mCameraConfigDetailInfo?.snapshot?.face?.iFaceCaptureSize = size
    }

    /**
     * The code is stored before its label is shown, so the next deduplication sub-screen opens
     * with it.
     */
    private fun dealSnapshotDeduplication(value: Int) {
        mCameraConfigDetailInfo?.snapshot?.face?.iFaceUpMode = value
        view.updateSnapshotDeduplication(SnapshotDeduplication.enumKeyOf(value).stringResId.toStringValue())
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    fun toggleFaceSnapshotEnable(enable: Boolean) {
        // The command carries only iFaceEnable; its other fields stay null, which is how
        // updateFaceSnapshotSetting tells which field changed.
        val snapshotSettingCmd = SnapshotSettingCmd()
        snapshotSettingCmd.iFaceEnable = if (enable) 1 else 0
        updateFaceSnapshotSetting(snapshotSettingCmd)
    }

    fun toggleFaceSnapshotRectState(enable: Boolean) {
        val snapshotSettingCmd = SnapshotSettingCmd()
        snapshotSettingCmd.iFaceVGAEnable = if (enable) 1 else 0
        updateFaceSnapshotSetting(snapshotSettingCmd)
    }

    private fun updateFaceSnapshotSetting(snapshotSettingCmd: SnapshotSettingCmd) {
        // The progress dialog is shown before the request and dismissed on both the success and
        // the error path.
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().snapshotSettingCmd(mCameraId, snapshotSettingCmd)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    // Only fields set on the command are copied. For
                    // toggleFaceSnapshotEnable(true), iFaceEnable 1 is stored and the switch shown
                    // on, while the null iFaceVGAEnable is skipped.
                    snapshotSettingCmd.iFaceEnable?.let {
                        mCameraConfigDetailInfo?.snapshot?.face?.iFaceEnable = snapshotSettingCmd.iFaceEnable
                        view.updateFaceSnapshotEnable(it == 1)
                    }
                    snapshotSettingCmd.iFaceVGAEnable?.let {
                        mCameraConfigDetailInfo?.snapshot?.face?.iFaceVGAEnable = snapshotSettingCmd.iFaceVGAEnable
                        view.updateFaceSnapshotRectState(it == 1)
                    }
                    view.dismissProgressDialog()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    // On failure the server's message is shown and the cache keeps its previous
                    // value.
                    view.toastShort(errorMsg)
                    view.dismissProgressDialog()
                }
            })
    }

    fun toFaceSnapshotModeSettingActivity() {
        // The sub-screen gets the id and the current cache; a FaceSnapshotMode event posted to the
        // bus is handled by onMessageEvent below.
        view.startAC(mActivity?.intentFor<CameraFaceFaceSnapshotModeSettingActivity>(
            "extra_device_id" to mCameraId,
            "extra_camera_config_detail_info" to mCameraConfigDetailInfo
        ))
    }

    fun toFaceSnapshotAngleSettingActivity() {
        view.startAC(mActivity?.intentFor<CameraFaceFaceSnapshotAngleSettingActivity>(
            "extra_device_id" to mCameraId,
            "extra_camera_config_detail_info" to mCameraConfigDetailInfo
        ))
    }

    fun toFaceSnapshotSizeSettingActivity() {
        view.startAC(mActivity?.intentFor<CameraFaceFaceSnapshotSizeSettingActivity>(
            "extra_device_id" to mCameraId,
            "extra_camera_config_detail_info" to mCameraConfigDetailInfo
        ))
    }

    fun toggleCarSnapshotEnable(enable: Boolean) {
        // Car counterpart of the face toggle: only iCarEnable is set on the command.
        val carSnapshotSettingCmd = CarSnapshotSettingCmd()
        carSnapshotSettingCmd.iCarEnable = if (enable) 1 else 0
        updateCarSnapshotSetting(carSnapshotSettingCmd)
    }

    fun toggleCarSnapshotRectState(enable: Boolean) {
        val carSnapshotSettingCmd = CarSnapshotSettingCmd()
        carSnapshotSettingCmd.iCarVGAEnable = if (enable) 1 else 0
        updateCarSnapshotSetting(carSnapshotSettingCmd)
    }

    private fun updateCarSnapshotSetting(carSnapshotSettingCmd: CarSnapshotSettingCmd) {
        view.showProgressDialog()
        // Same flow as the face update, but results are stored under snapshot.car and the car
        // widgets are refreshed.
        RetrofitServiceHelper.getInstance().carSnapshotSettingCmd(mCameraId, carSnapshotSettingCmd)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    carSnapshotSettingCmd.iCarEnable?.let {
                        // Copied only when set, so a rectangle toggle never changes the stored
                        // enable flag.
                        mCameraConfigDetailInfo?.snapshot?.car?.iCarEnable = carSnapshotSettingCmd.iCarEnable
                        view.updateCarSnapshotEnable(it == 1)
                    }
                    carSnapshotSettingCmd.iCarVGAEnable?.let {
                        mCameraConfigDetailInfo?.snapshot?.car?.iCarVGAEnable = carSnapshotSettingCmd.iCarVGAEnable
                        view.updateCarSnapshotRectState(it == 1)
                    }
                    view.dismissProgressDialog()

                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                    view.dismissProgressDialog()
                }
            })
    }

    fun toCarSnapshotModeSettingActivity() {
        view.startAC(mActivity?.intentFor<CameraCarSnapshotModeSettingActivity>(
            "extra_device_id" to mCameraId,
            "extra_camera_config_detail_info" to mCameraConfigDetailInfo
        ))
    }

    fun toCarSnapshotWayTypeSettingActivity() {
        view.startAC(mActivity?.intentFor<CameraCarSnapshotWorkTypeSettingActivity>(
            "extra_device_id" to mCameraId,
            "extra_camera_config_detail_info" to mCameraConfigDetailInfo
        ))
    }


    fun toSnapshotDeduplicationSettingActivity() {
        // Deduplication results come back as an EventData with the deduplication code, not as an
        // enum event.
        view.startAC(mActivity?.intentFor<CameraSnapshotDeduplicationSettingActivity>(
            "extra_device_id" to mCameraId,
            "extra_camera_config_detail_info" to mCameraConfigDetailInfo
        ))
    }

    /**
     * With EventBus's default thread mode, each handler runs on the thread that posted the event.
     */
    @Subscribe
    fun onMessageEvent(snapshotMode: FaceSnapshotMode) {
        // Stored as the numeric type so the cache holds the same form that initData decodes with
        // enumKeyOf.
        mCameraConfigDetailInfo?.snapshot?.face?.iFaceCaptureMode = snapshotMode.type
        view.updateFaceSnapshotMode(snapshotMode.stringResId.toStringValue())
        view.updateFaceSnapshotSizeVisibility(snapshotMode != FaceSnapshotMode.BODY)
    }

    @Subscribe
    fun onMessageEvent(snapshotAngle: SnapshotAngle) {
        mCameraConfigDetailInfo?.snapshot?.face?.iFaceCaptureAngle = snapshotAngle.type
        view.updateFaceSnapshotAngle(snapshotAngle.stringResId.toStringValue())
    }

    @Subscribe
    fun onMessageEvent(eventData: EventData) {
        // Generic events are told apart by their code string; any other code is ignored. Both
        // known codes carry the raw Int value.
        when (eventData.code) {
            "event_camera_snapshot_size_update" -> {
                dealSnapshotSize(eventData.data as Int)
            }
            "event_camera_snapshot_deduplication_update" -> {
                dealSnapshotDeduplication(eventData.data as Int)
            }
        }

    }

    @Subscribe
    fun onMessageEvent(carSnapshotMode: CarSnapshotMode) {
        // The car mode is stored as its type code, as in the face handlers.
        mCameraConfigDetailInfo?.snapshot?.car?.iCarCaptureMode = carSnapshotMode.type
        view.updateCarSnapshotMode(carSnapshotMode.stringResId.toStringValue())
    }

    @Subscribe
    fun onMessageEvent(carSnapshotWorkType: CarSnapshotWorkType) {
        // Stores the work type code so the next work type sub-screen opens with this choice.
        mCameraConfigDetailInfo?.snapshot?.car?.iCarWorkMode = carSnapshotWorkType.type
        view.updateCarSnapshotWorkMode(carSnapshotWorkType.stringResId.toStringValue())
    }

}
