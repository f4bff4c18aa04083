/*
 * Builds image, playback and live-stream item lists for a multi-video alarm detail screen from the
 * serialized arguments, then hands them to the view. initArguments must run before initData. It
 * reads the alarm detail to fill the cover images and camera serial, then reads the camera bundle
 * to fill videoList and liveList. Each playback item takes as its thumbnail the cover at the same
 * index. initData pushes the card type and both lists, reloadPageData re-pushes one list for a
 * tab, and downLoadRecord passes the stored serial and time to the base download.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.AlarmCameras
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IAlarmDetailMultiVideoFragmentView

import java.util.ArrayList

class AlarmDetailMultiVideoFragmentPresenter : BaseAlarmBusinessFragmentPresenter<IAlarmDetailMultiVideoFragmentView>() {
    private var alarmDetailInfo: AlarmDetailInfo? = null
    private var alarmCameras: AlarmCameras? = null
    /**
     * Cover images from the alarm capture. Index 0 is later the thumbnail of the first playback
     * item, and index 1 of the second.
     */
    private val coverImageList: ArrayList<ImageItem> = ArrayList()
    private val videoList = ArrayList<ImageItem>()
    private val liveList = ArrayList<ImageItem>()
    var deviceName: String? = null
    /**
     * Set when the presenter is created and not reassigned in this class, so downloads use that
     * instant rather than a value from the alarm data.
     */
    private var mCaptureTime = System.currentTimeMillis()
    /**
     * Stays empty unless the alarm detail carries a device serial, and downloads then receive an
     * empty serial.
     */
    private var mCameraSn = ""

    fun initArguments(bundle: Bundle?): AlarmDetailMultiVideoFragmentPresenter {
        val data = bundle?.getSerializable("alarm_detail")
        if (data is AlarmDetailInfo) {
            alarmDetailInfo = data
            alarmDetailInfo?.device?.sn?.let { mCameraSn = it }
            coverImageList.clear()
            // Only URLs at index 0 and 1 are kept, so a third URL is ignored. For thermal alarms
            // index 0 is labelled visible light and index 1 hot light, and the playback and live
            // lists below use the same pairing.
            alarmDetailInfo?.card?.capture?.imageUrls?.forEachIndexed { index, s ->
                if (index == 0) {
                    val imageItem = ImageItem()
                    imageItem.path = s
                    imageItem.fromUrl = true
                    if (alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm") {
                        imageItem.tag = R.string.visible_light.toStringValue()
                    }
                    coverImageList.add(imageItem)
                } else if (index == 1) {
                    val imageItem = ImageItem()
                    imageItem.path = s
                    imageItem.fromUrl = true
                    if (alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm") {
                        imageItem.tag = R.string.hot_light.toStringValue()
                    }
                    coverImageList.add(imageItem)
                }
            }
        }
        val alarmcameras = bundle?.getSerializable("alarm_camera")
        if (alarmcameras is AlarmCameras) {
            alarmCameras = alarmcameras
            alarmCameras?.playbacks?.let {
                videoList.clear()
                // Temporary name taken from the first playback's device; it is replaced at the
                // gbCameras step further down.
                deviceName = alarmCameras?.playbacks?.firstOrNull()?.device?.name
                // Only the first playback group is read, and only its first two entries. With two
                // covers and two entries, the pairs are (cover0, entry0) and (cover1, entry1).
                // With one cover, the second item gets a null thumbnail.
                alarmCameras?.playbacks?.firstOrNull()?.playbackList?.forEachIndexed { index, item ->
                    if (index == 0) {
                        val imageItem = ImageItem()
                        imageItem.thumbPath = if (coverImageList.size > 0) coverImageList[0].path else null
                        // An entry with no video still adds an item holding just the thumbnail, so
                        // positions in videoList keep matching the indexes.
                        item.videoList?.firstOrNull()?.let {
                            imageItem.path = it.objectSignUrl
                            imageItem.fromUrl = true
                            if (alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm") {
                                imageItem.tag = R.string.visible_light.toStringValue()
                            }
                            imageItem.name = deviceName
                        }
                        videoList.add(imageItem)
                    } else if (index == 1) {
                        val imageItem = ImageItem()
                        imageItem.thumbPath = if (coverImageList.size > 1) coverImageList[1].path else null
                        item.videoList?.firstOrNull()?.let {
                            imageItem.path = it.objectSignUrl
                            imageItem.fromUrl = true
                            if (alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm") {
                                imageItem.tag = R.string.hot_light.toStringValue()
                            }
                            imageItem.name = deviceName
                        }
                        videoList.add(imageItem)
                    }
                }
            }
            // Overwrites the playback device name, and becomes null when there are no gb cameras.
            // Video items built above keep the name they already copied.
            deviceName = alarmCameras?.gbCameras?.firstOrNull()?.name


            // Built from the first gb camera's streams, first two only. If that camera or its
            // streams are null, liveList is not cleared and keeps any earlier items.
            alarmCameras?.gbCameras?.firstOrNull()?.streams?.let {
                liveList.clear()
                it.forEachIndexed { index, stream ->
                    if (index == 0) {
                        val imageItem = ImageItem()
                        imageItem.thumbPath = stream.coverImg
                        imageItem.path = stream.rtmpUrl
                        imageItem.fromUrl = true
                        if (alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm") {
                            imageItem.tag = R.string.visible_light.toStringValue()
                        }
                        imageItem.name = deviceName
                        liveList.add(imageItem)
                    } else if (index == 1) {
                        val imageItem = ImageItem()
                        imageItem.thumbPath = stream.coverImg
                        imageItem.path = stream.rtmpUrl
                        imageItem.fromUrl = true
                        if (alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm") {
                            imageItem.tag = R.string.hot_light.toStringValue()
                        }
                        imageItem.name = deviceName
                        liveList.add(imageItem)
                    }

                }
            }
        }

        return this
    }


    override fun initData(activity: AppCompatActivity?) {
        super.initData(activity)
        alarmDetailInfo?.let {
            // Runs only when an alarm detail was parsed. Without one the view gets nothing, even
            // if the camera lists were filled.
            view.updateNavBarLayout(it.card.type, videoList,liveList)
            view.updateVideoList(videoList)
            view.updateLiveList(liveList)
        }

    }


    override fun onDestroy() {}

    /**
     * 重新加载数据
     */
    fun reloadPageData(type: String) {
        // Skipped while no view is attached, because the updates below go straight to the view.
        if (isAttachedView.not()) {
            return
        }
        // Any tab key other than the two listed leaves the view unchanged.
        when (type) {
            "alarm_tab_video" -> {
                view.updateVideoList(videoList)
            }
            "alarm_tab_live" -> {
                view.updateLiveList(liveList)
            }
            else -> {
                // 暂不处理
            }
        }
    }

    fun downLoadRecord(playUrl: String?) {

        // Serial and time come from the fields set earlier; playUrl may be null and is passed
        // through as is.
        downloadRecord(mCameraSn, mCaptureTime, playUrl)


    }
}
