/*
 * Fills a RelationAlarmDetailActivityPresenter's fields from server responses, then tells its view
 * what to show. onCompleted receives either an AlarmDetailInfo or an AlarmCameras payload. The
 * first sets the device name, camera serial number, cover image, capture time and coverImageList.
 * The second sets the record URL, videoList, live URL, online status and liveList. Video entries
 * take their thumbnails from coverImageList, so the AlarmDetailInfo payload must be handled before
 * AlarmCameras for those thumbnails to be filled. onTaskEndComplete picks a layout from the card
 * type, and onErrorMsg reports failures differently while the first load is still pending.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.AlarmCameras
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.notNull
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R

class RelationAlarmDetailRequestObserver(private val presenter: RelationAlarmDetailActivityPresenter, basePresenter: BasePresenter<*>) : CityObserver<HttpResult<*>>(basePresenter) {
    override fun onCompleted(value: HttpResult<*>?) {
        // Dispatches on the runtime type of the payload. A null result, or data of any other type,
        // leaves the presenter unchanged.
        when (value?.data) {
            is AlarmDetailInfo -> {
                presenter.alarmDetailInfo = value.data as AlarmDetailInfo
                // Sets a provisional name from the first camera, or null if there is none. The
                // AlarmCameras branch overwrites deviceName later.
                presenter.deviceName = presenter.alarmDetailInfo?.cameras?.firstOrNull()?.name
                presenter.alarmDetailInfo?.let {
                    it.device?.sn?.let { sn ->
                        presenter.mCameraSn = sn
                    }
                }
                presenter.alarmDetailInfo?.triggerEvent?.metadata?.capture?.sceneUrl?.let {
                    presenter.coverImage = it
                }
                presenter.alarmDetailInfo?.triggerEvent?.metadata?.capture?.captureTime?.let {
                    presenter.mCaptureTime = it
                }
                // The list is cleared before refilling so a repeated response does not append
                // duplicates. Only the first two URLs are used: index 0 is the visible-light image
                // and index 1 the thermal one. For example, three URLs give two entries and the
                // third is ignored.
                presenter.coverImageList.clear()
                val imageUrls = presenter.alarmDetailInfo?.card?.capture?.imageUrls
                if (imageUrls != null) {
                    for ((index, urlString) in imageUrls.withIndex()) {
                        if (index == 0) {
                            val siteInfo = ImageItem()
                            siteInfo.path = urlString
                            siteInfo.fromUrl = true
                            // The tag is set only when the rule's action type is exactly
                            // "gbThermalCamera.alarm". Other rules leave the tag unset.
                            if (presenter.alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm")
                                siteInfo.tag = R.string.visible_light.toStringValue()
                            presenter.coverImageList.add(siteInfo)
                        } else if (index == 1) {
                            val siteInfo = ImageItem()
                            siteInfo.path = urlString
                            siteInfo.fromUrl = true
                            if (presenter.alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm")
                                siteInfo.tag = R.string.hot_light.toStringValue()
                            presenter.coverImageList.add(siteInfo)
                        }
                    }
                }
            }
            is AlarmCameras -> {
                presenter.alarmCameras = value.data as AlarmCameras
                presenter.alarmCameras?.let {
                    // The record URL comes from the first video of the first playback item of the
                    // first playback. If any level is empty, recordUrl keeps its previous value.
                    it.playbacks?.let { playbacks ->
                        playbacks.firstOrNull()?.playbackList?.firstOrNull()?.videoList?.firstOrNull()?.let { videoItem ->
                            presenter.recordUrl = videoItem.objectSignUrl
                        }
                        // videoList is cleared only when playbacks is non-null. Otherwise the
                        // previous entries remain.
                        presenter.videoList.clear()
                        // Overwrites deviceName, to null when playbacks is empty. The video
                        // entries below copy this value at the time they are built.
                        presenter.deviceName = playbacks.firstOrNull()?.device?.name
                        playbacks.firstOrNull()?.playbackList?.forEachIndexed { index, playbackItem ->
                            if (index == 0) {
                                val siteInfo = ImageItem()
                                // The thumbnail pairs with the cover image at the same index. It
                                // is null when coverImageList has not been filled yet. A playback
                                // item without videos adds no entry, so videoList can hold fewer
                                // than two items.
                                siteInfo.thumbPath = if (presenter.coverImageList.size > 0) presenter.coverImageList[0].path else null
                                playbackItem.videoList?.firstOrNull()?.let { videoItem ->
                                    siteInfo.path = videoItem.objectSignUrl
                                    siteInfo.fromUrl = true
                                    if (presenter.alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm")
                                        siteInfo.tag = R.string.visible_light.toStringValue()
                                    siteInfo.name = presenter.deviceName
                                    presenter.videoList.add(siteInfo)
                                }
                            } else if (index == 1) {
                                val siteInfo = ImageItem()
                                siteInfo.thumbPath = if (presenter.coverImageList.size > 1) presenter.coverImageList[1].path else null
                                playbackItem.videoList?.firstOrNull()?.let { videoItem ->
                                    siteInfo.path = videoItem.objectSignUrl
                                    siteInfo.fromUrl = true
                                    if (presenter.alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm")
                                        siteInfo.tag = R.string.hot_light.toStringValue()
                                    siteInfo.name = presenter.deviceName
                                    presenter.videoList.add(siteInfo)
                                }
                            }
                        }
                    }
                }
                // Online means status equals exactly 1. If cameras is null or empty, liveUrl and
                // isCameraOnLine keep their previous values.
                presenter.alarmCameras?.cameras?.firstOrNull()?.let {
                    it.videoPullUrl?.let { liveUrl ->
                        presenter.liveUrl = liveUrl
                    }
                    presenter.isCameraOnLine = it.status == 1
                }
                // Overwrites deviceName again, to null when gbCameras is null or empty. Video
                // entries have already captured the earlier name, so only live entries and later
                // readers see this value.
                presenter.deviceName = presenter.alarmCameras?.gbCameras?.firstOrNull()?.name
                presenter.alarmCameras?.gbCameras?.firstOrNull()?.let {
                    // liveList is cleared only when streams is non-null. Each of the first two
                    // streams supplies its own cover image and RTMP URL, so this list does not
                    // depend on coverImageList.
                    it.streams?.let { streams ->
                        presenter.liveList.clear()
                        streams.forEachIndexed { index, streamsItem ->
                            if (index == 0) {
                                val siteInfo = ImageItem()
                                siteInfo.thumbPath = streamsItem.coverImg
                                siteInfo.path = streamsItem.rtmpUrl
                                siteInfo.fromUrl = true
                                if (presenter.alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm")
                                    siteInfo.tag = R.string.visible_light.toStringValue()
                                siteInfo.name = presenter.deviceName
                                presenter.liveList.add(siteInfo)
                            } else if (index == 1) {
                                val siteInfo = ImageItem()
                                siteInfo.thumbPath = streamsItem.coverImg
                                siteInfo.path = streamsItem.rtmpUrl
                                siteInfo.fromUrl = true
                                if (presenter.alarmDetailInfo?.rule?.actionType == "gbThermalCamera.alarm")
                                    siteInfo.tag = R.string.hot_light.toStringValue()
                                siteInfo.name = presenter.deviceName
                                presenter.liveList.add(siteInfo)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        // Both progress indicators are dismissed first. While isFirst holds, network and failure
        // codes show full error screens and any other code shows a toast. After the first
        // completed load, every error is shown only as a toast.
        presenter.view.dismissProgressDialog()
        presenter.view.onRefreshFinished()
        if (presenter.isFirst) {
            when (errorCode) {
                CityObserver.ERR_CODE_NET -> presenter.view.showNetError()
                CityObserver.ERR_CODE_FAIL -> presenter.view.showFailError()
                else -> {
                    presenter.view.toastShort(errorMsg)
                }
            }
        } else {
            presenter.view.toastShort(errorMsg)
        }
    }

    override fun onTaskEndComplete() {
        super.onTaskEndComplete()
        presenter.view.dismissProgressDialog()
        presenter.view.onRefreshFinished()
        // isFirst is cleared here, so any later error takes the toast-only path.
        presenter.isFirst = false
        presenter.alarmDetailInfo?.let {
            // SimpleReportCard updates the bar only when the trigger event's metadata id is
            // non-null. MultiCaptureCard passes the three lists instead of single URLs. Any other
            // type behaves like SimpleReportCard but skips the id check. In both single-URL cases,
            // the scene video loads only when recordUrl is set.
            when (it.card.type) {
                "SimpleReportCard" -> {
                    it.triggerEvent?.metadata?.id.notNull { _ ->
                        presenter.view.updateNavBarLayout(it.card.type, presenter.coverImage, presenter.recordUrl, presenter.liveUrl)
                        val videoUrl = presenter.recordUrl
                        videoUrl?.let {
                            presenter.view.loadSceneVideo(presenter.coverImage, videoUrl)
                        } ?: Unit
                    }
                }
                "MultiCaptureCard" -> {
                    presenter.view.updateNavBarLayout(it.card.type, presenter.coverImageList, presenter.videoList, presenter.liveList)
                }
                else -> {
                    presenter.view.updateNavBarLayout(it.card.type, presenter.coverImage, presenter.recordUrl, presenter.liveUrl)
                    val videoUrl = presenter.recordUrl
                    videoUrl?.let {
                        presenter.view.loadSceneVideo(presenter.coverImage, videoUrl)
                    }
                }
            }
            // buildUI runs only when alarmDetailInfo is set. If only the camera response has
            // arrived, nothing is rebuilt.
            presenter.buildUI()
        }
    }
}
