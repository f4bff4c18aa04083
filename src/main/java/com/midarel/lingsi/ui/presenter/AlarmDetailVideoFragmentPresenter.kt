/*
 * Drives the video detail screen for one alarm. initArguments copies the alarm detail and camera
 * data from a Bundle into fields. initData or fresh then push those fields to the view as the nav
 * bar, the scene photo and the recorded clip. getRecordVideo and getLiveUrl replay the stored URLs
 * on demand, and the siren toggle asks for confirmation before sending the command. initArguments
 * must run before initData, or the alarm-specific view updates are skipped.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmCameras
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.server.bean.AlarmReq
import com.midarel.common.server.response.CmdRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity
import com.midarel.lingsi.ui.imainviews.IAlarmDetailVideoFragmentView

import java.io.Serializable

class AlarmDetailVideoFragmentPresenter : BaseAlarmBusinessFragmentPresenter<IAlarmDetailVideoFragmentView>() {

    private var alarmDetailInfo: AlarmDetailInfo? = null

    private var alarmCameras: AlarmCameras? = null

    private var recordUrl: String? = null

    private var liveUrl: String? = null

    private var isCameraOnLine = true//摄像头是否在线

    var deviceName: String? = null

    /**
     * This stays empty when the alarm has no scene URL, and it is still passed as the cover to
     * updateNavBarLayout and loadSceneVideo.
     */
    private var coverImage: String = ""

    private var mCameraSn: String = ""

    /**
     * If the capture has no time, this falls back to the moment the presenter was created; it is
     * the timestamp given to downloadRecord.
     */
    private var mCaptureTime: Long = System.currentTimeMillis()

    /**
     * The dialog is built on first use because it needs mActivity; doToggleAlarm resets its title,
     * message and listener every time it is shown.
     */
    private val operationDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConfirmDialogUtils(mActivity)
                .setTitleTextSize(20f)
                .setConfirmText("确定")
                .setCancelable(true)
                .setCancelText("取消").setTitleTextSize(20f).setTitle("操作提醒").setMessage("此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?").setMessageVisible(true)
    }

    /**
     * A field is overwritten only when the new value is present, so on a repeat call from fresh,
     * anything missing from the new bundle keeps its old value. deviceName comes first from the
     * alarm's first camera and is then replaced by the first playback's device name if that
     * exists.
     */
    fun initArguments(bundle: Bundle?): AlarmDetailVideoFragmentPresenter {
        val detailArg = bundle?.getSerializable("alarm_detail")
        if (detailArg is AlarmDetailInfo) {
            alarmDetailInfo = detailArg
            alarmDetailInfo?.triggerEvent?.metadata?.capture?.sceneUrl?.let {
                coverImage = it
            }
            alarmDetailInfo?.cameras?.firstOrNull()?.name?.let {
                deviceName = it
            }
            alarmDetailInfo?.device?.sn?.let {
                mCameraSn = it
            }
            alarmDetailInfo?.triggerEvent?.metadata?.capture?.captureTime?.let {
                mCaptureTime = it
            }
        }

        val camerasArg = bundle?.getSerializable("alarm_camera")
        if (camerasArg is AlarmCameras) {
            alarmCameras = camerasArg
            alarmCameras?.playbacks?.let { playbacks ->
                playbacks.firstOrNull()?.playbackList?.firstOrNull()?.videoList?.firstOrNull()?.let {
                    recordUrl = it.objectSignUrl
                }
                playbacks.firstOrNull()?.device?.name?.let {
                    deviceName = it
                }
            }
            alarmCameras?.cameras?.firstOrNull()?.let {
                it.videoPullUrl?.let { url ->
                    liveUrl = url
                }
                // Any status other than 1 marks the camera offline, and loadLiveVideo receives
                // that flag.
                isCameraOnLine = it.status == 1
            }
        }
        return this
    }

    override fun onDestroy() {

    }

    override fun initData(activity: AppCompatActivity?) {
        super.initData(activity)
        // Nothing reaches the view without alarm detail, even if the camera bundle supplied record
        // or live URLs.
        alarmDetailInfo?.let { data ->
            view.updateNavBarLayout(data.card.type, coverImage, recordUrl, liveUrl)
            data.triggerEvent.metadata?.capture?.sceneUrl?.let {
                view.updatePhotoLayout(it)
            }

            recordUrl?.let {
                view.loadSceneVideo(coverImage,
                        it
                )
            }
        }
    }

    /**
     * Reads a new bundle into the same presenter and repeats initData's view updates, without
     * calling super.initData again.
     */
    fun fresh(bundle: Bundle?) {
        initArguments(bundle)
        alarmDetailInfo?.let { data ->
            view.updateNavBarLayout(data.card.type, coverImage, recordUrl, liveUrl)
            data.triggerEvent.metadata?.capture?.sceneUrl?.let {
                view.updatePhotoLayout(it)
            }

            recordUrl?.let {
                view.loadSceneVideo(coverImage, it)
            }
        }
    }

    fun getRecordVideo() {
        recordUrl?.let {
            view.loadSceneVideo(coverImage, it)
        }
    }

    fun getLiveUrl() {
        liveUrl?.let {
            view.loadLiveVideo(it, isCameraOnLine)
        }
    }

    fun doViewIdentifyRecord() {
        if (isAttachedView) {
            val intent = Intent(mActivity, IdentificationRecordNewActivity::class.java)
            val personId = alarmDetailInfo?.triggerEvent?.metadata?.capture?.personId ?: ""
            intent.putExtra("extra_person_id", personId)
            val deviceSn = alarmDetailInfo?.device?.sn ?: ""
            intent.putExtra("extra_device_sn", deviceSn)
            val faceId = alarmDetailInfo?.triggerEvent?.metadata?.capture?.faceId ?: ""
            intent.putExtra("extra_face_id", faceId)
            val captureTime = alarmDetailInfo?.triggerEvent?.metadata?.capture?.captureTime
            // The capture time goes in as a nullable Serializable, so a missing time becomes a
            // null extra, while the other extras fall back to empty strings.
            intent.putExtra("extra_capture_time", captureTime as Serializable?)
            val deviceName = alarmDetailInfo?.device?.name ?: ""
            intent.putExtra("extra_device_name", deviceName)
            val imageUrl = alarmDetailInfo?.triggerEvent?.metadata?.capture?.imageUrl ?: ""
            intent.putExtra("extra_image_url", imageUrl)
            startAC(mActivity, intent)
        }

    }


    fun doToggleAlarm(alarmOn: Boolean) {
        val sourceId = alarmDetailInfo?.device?.sourceId
        // Without a sourceId there is no device to command, so neither the dialog nor the request
        // happens.
        if (sourceId.isNullOrEmpty()) return
        if (alarmOn) {
            operationDialog.setTitle("操作提醒").setMessage("此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?")
                    .setMessageVisible(true)
                    .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                        override fun onCancelClick() {
                            operationDialog.dismiss()
                        }

                        // The on command is sent only after confirmation; switching off skips the
                        // dialog entirely.
                        override fun onConfirmClick() {
                            doToggleAlarmServer(alarmOn)
                            operationDialog.dismiss()
                        }
                    }).show()
        } else {
            doToggleAlarmServer(alarmOn)
        }
    }

    fun doToggleAlarmServer(alarmState: Boolean) {
        // The request encodes on as 1 and off as 2.
        val alarmReq = AlarmReq(if (alarmState) 1 else 2)
        RetrofitServiceHelper.getInstance().sendAlarmCmd(alarmDetailInfo?.device?.sourceId.toString(), alarmReq).subscribe(object : CityObserver<HttpResult<CmdRsp>>(this) {
            // On success the server's countdown is handed to the view; a reply without data
            // changes nothing, and errors are shown as a toast.
            override fun onCompleted(t: HttpResult<CmdRsp>?) {
                t?.data?.let {
                    view.doAlarmCountdown(it.countdown)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.toastShort(errorMsg)
            }
        })
    }

    //点击其他摄像头在线控制弹窗
    fun showOnlineControl() {
        if (isAttachedView) {
            view.showCameraLivePop()
        }
    }

    /**
     * Passes the stored camera serial and capture time to the base-class download, together with
     * the URL the view supplies.
     */
    fun downLoadRecord(playUrl: String) {
        downloadRecord(mCameraSn, mCaptureTime, playUrl)
    }
}
