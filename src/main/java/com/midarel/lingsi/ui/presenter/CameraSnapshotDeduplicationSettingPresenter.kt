/*
 * Lets the user set the face snapshot de-duplication mode of a camera. initData reads the device
 * id and a serialized camera config from the launching activity's intent. It shows the current
 * iFaceUpMode, reached through snapshot then face, with each level checked for null.
 * setSnapshotDeduplication sends a new mode through the Retrofit helper. On success it refreshes
 * the view and broadcasts the raw value in an EventData. initData must run before it, or a null
 * device id is sent.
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
import com.midarel.lingsi.model.SnapshotDeduplication
import com.midarel.lingsi.ui.imainviews.ICameraSnapshotDeduplicationSettingView
import org.greenrobot.eventbus.EventBus

class CameraSnapshotDeduplicationSettingPresenter : BasePresenter<ICameraSnapshotDeduplicationSettingView>() {
    private var mCameraId: String? = null
    private var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null
    override fun initData(activity: AppCompatActivity?) {
        if (activity != null) {
            val intent = activity.intent
            if (intent != null) {
                mCameraId = intent.getStringExtra("extra_device_id")
                val cameraConfigDetailInfo =
                    intent.getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
                mCameraConfigDetailInfo = cameraConfigDetailInfo
                if (cameraConfigDetailInfo != null) {
                    val snapshot = cameraConfigDetailInfo.snapshot
                    if (snapshot != null) {
                        val face = snapshot.face
                        if (face != null) {
                            val iFaceUpMode = face.iFaceUpMode
                            if (iFaceUpMode != null) {
                                // The view gets both the enum that enumKeyOf finds for the stored
                                // int and the raw int itself.
                                view.updateSnapshotDeduplication(SnapshotDeduplication.enumKeyOf(iFaceUpMode), iFaceUpMode)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Despite its name, size is the iFaceUpMode value to send, not a size.
     */
    fun setSnapshotDeduplication(size: Int) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance()
            .snapshotSettingCmd(mCameraId, SnapshotSettingCmd().also { it.iFaceUpMode = size })
            .subscribe(object : CityObserver<HttpResult<Any?>?>(this) {
                override fun onCompleted(any: HttpResult<Any?>?) {
                    view.dismissProgressDialog()
                    val snapshotDeduplication = SnapshotDeduplication.enumKeyOf(size)
                    // A value that maps to MODE_TIMER does not update the view here. The event
                    // below is still posted with that value.
                    if (snapshotDeduplication != SnapshotDeduplication.MODE_TIMER) {
                        view.updateSnapshotDeduplication(snapshotDeduplication, size)
                    }
                    val eventData = EventData("event_camera_snapshot_deduplication_update")
                    // Subscribers receive the raw int rather than the enum, under the
                    // "event_camera_snapshot_deduplication_update" key.
                    eventData.data = size
                    EventBus.getDefault().post(eventData)

                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    // On failure the view keeps its previous mode and no event is posted; only the
                    // server's message is shown.
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)

                }
            })
    }

    override fun onDestroy() {}
}
