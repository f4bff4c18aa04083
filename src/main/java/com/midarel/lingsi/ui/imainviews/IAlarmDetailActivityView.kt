/*
 * Declares what an alarm detail screen must offer to the code that drives it, adding toast,
 * progress dialog and error page support from its three parent interfaces. A caller pushes header
 * data (name, level, time, status text with colour), place, project and owner details, the alarm
 * card, the timeline, tabs, linked devices and contacts into the view. The caller also decides
 * whether the bottom and more buttons are shown. Event handling goes through four dialogs, each
 * opened with a nullable AlarmDealModel and closed by its own diss method.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.AlarmDealModel
import com.midarel.common.model.PopMenuItem
import com.midarel.common.server.bean.AlarmAssoDevice
import com.midarel.common.server.bean.AlarmCameras
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.server.bean.Contact
import com.midarel.lingsi.model.AlarmTabItem
import com.midarel.lingsi.model.TimeLineModel

interface IAlarmDetailActivityView : IToast, IProgressDialog, IShowErrorPageView {
    fun setAlarmName(alarmName:String)
    fun setAlarmType(alarmLevel:String)
    fun setFavoriteView(favoriteId: String?)
    fun onRefreshFinished()
    fun updateTime(alarmTime:String)
    fun updateAlarmStatus(statusText:String,color:Int)
    fun setDownloadStateComplete()
    fun showCameraLivePop()
    fun updateBottomBtnVisible(isVisible:Boolean)
    /**
     * Every bottom bar flag arrives in this one call, so the bar is laid out from a single set of
     * values; status may be null.
     */
    fun updateBottomBtnView(status:String?,hasContactBtn:Boolean,hasOnlineControlBtn:Boolean,hasOrderControlBtn:Boolean,isMultiLevelViewMode:Boolean)
    fun setOnlineControlVisible(isVisible:Boolean)
    fun setPlaceInfo(address:String?,lnglatArray:ArrayList<Double>?)
    fun setProjectInfo(project:String?)
    fun setProjectOwnerInfo(owner:String?)
    fun setAlarmCardType(alarmDetailInfo: AlarmDetailInfo?,alarmCameras:AlarmCameras?)
    fun updateTimeLine(timeLineArray: ArrayList<TimeLineModel>)
    fun setFavoriteViewVisible(isVisible:Boolean)
    fun setMoreBtnVisible(isFirstBtnVisible:Boolean,isCloseAlarmVisible:Boolean)
    fun showMoreBtnDialog(popMenuItems: ArrayList<PopMenuItem>?)

    fun updateTabType(types:ArrayList<AlarmTabItem>)
    fun updateAssoDevice(assoDevice:MutableList<AlarmAssoDevice>)
    fun updateContact(contacts:MutableList<Contact>)



    /**
     * Each dialog below has its own show and diss pair, and the two calls differ only in the
     * dialog they target.
     */
    fun showEventDealDialog(alarmDealModel: AlarmDealModel?)
    fun dissEventDealDialog()

    fun showEventDealCameraDialog(alarmDealModel: AlarmDealModel?)
    fun dissEventDealCameraDialog()

    fun showEventFinishDialog(alarmDealModel: AlarmDealModel?)
    fun dissEventFinishDialog()

    fun showEventSupplementDialog(alarmDealModel: AlarmDealModel?)
    fun dissEventSupplementDialog()
}
