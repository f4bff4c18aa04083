/*
 * Declares the alarm detail view, which is filled piece by piece: media cards built from
 * AlarmMetadata and CardInfo, a nav bar with image, video and live sources, and gateway and device
 * facts. It also takes the alarm's name, type, status and star state, and refresh and download
 * signals. Most text setters accept null, so the view must cope with missing fields.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.AlarmMetadata
import com.midarel.common.server.bean.CardInfo
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.Template
import com.midarel.lingsi.model.AlarmTabItem

import java.util.ArrayList

interface IRelationAlarmDetailActivityView : IToast, IProgressDialog, IShowErrorPageView {


    /***云端录制视频*/
    fun updateSimpleRecordCardTempleView(imgList: ArrayList<Template>?, videoList: ArrayList<Template>?)


    /**
     * Replaces the set of tabs with the given AlarmTabItem list.
     */
    fun updateTabType(tabTypeList: ArrayList<AlarmTabItem>)

    /**抓拍对比*/
    fun updateCaptureContrastCardView(info: AlarmMetadata, cardInfo: CardInfo)

    /**抓拍场景*/
    fun updateCaptureSceneCardView(info: AlarmMetadata, cardInfo: CardInfo)

    /**抓拍目标*/
    fun updateCaptureTargetCardView(info: AlarmMetadata, cardInfo: CardInfo)

    /**
     * This overload takes lists of ImageItem for each media kind, while the one below takes single
     * nullable URLs. Both take a String flag first.
     */
    fun updateNavBarLayout(flag: String, imgaeList: ArrayList<ImageItem>, videoList: ArrayList<ImageItem>, liveUrlList: ArrayList<ImageItem>)


    /**
     * Any of the three URLs may be null, so a nav entry may have no source.
     */
    fun updateNavBarLayout(flag: String, imaegUrl: String?, videoUrl: String?, liveUrl: String?)

    /**上下布局图片*/
    fun updatePhotoLayout(imageUrl: String)

    /*上下布局实时预览视频*/
    fun loadLiveVideo(liveUrl: String, cameraOnline: Boolean)

    /*上下布局现场视频*/
    fun loadSceneVideo(cover: String, videoUrl: String)

    /**
     * Takes separate image, video and live lists, like the list overload of updateNavBarLayout.
     */
    fun updateMultiVideoCardView(imageList: ArrayList<ImageItem>, videoList: ArrayList<ImageItem>, liveList: ArrayList<ImageItem>)

    /*环境监测告警联立*/
    fun updateSensorCardView(info: AlarmMetadata, cardInfo: CardInfo)


    /***下载图片成功*/
    fun setDownloadImageSuccess(tag: Int)

    fun setDownloadStateComplete()

    /**网关联系人*/
    fun updateMerchantContact(result: List<Contact>)

    /**网关地址*/
    fun updateMerchantAddress(merchantAddress: String?)


    /**网关名称*/
    fun updateMerchantName(merchantName: String?)

    /**网关类型*/
    fun updateMerchantType(merchantType: String?)


    /**设备联系人*/
    fun updateDeviceContact(result: List<Contact>)

    /**设备位置*/
    fun updateDeviceLocation(deviceLocation: String?)


    /**设备编号*/
    fun updateDeviceNum(deviceNum: String?)

    /**设备类型*/
    fun updateDeviceType(deviceType: String?)


    /**
     * The new star state arrives as a String, not a Boolean.
     */
    fun updateStarStateSuccess(starState: String)

    /**告警卡片刷新完毕*/
    fun onRefreshFinished()


    fun setAlarmCardType(type: String)


    /**
     * The status comes as display text plus an Int colour id, which the view applies together.
     */
    fun updateAlarmStatus(text: String, colorId: Int)

    /*更新告警名称*/
    fun setAlarmName(name: String)


    /*设置类型*/
    fun setAlarmType(alarmType: String)


    fun updateSimpleRecordCardView(info: AlarmMetadata, cardInfo: CardInfo)


    /**
     * The logo is given as an Int, whereas updateSensorLogo takes a String.
     */
    fun updateSimpleRecordLogo(logoResid: Int)


    fun updateSensorLogo(logo: String)

}
