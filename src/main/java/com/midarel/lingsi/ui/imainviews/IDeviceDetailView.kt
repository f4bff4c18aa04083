/*
 * Declares every screen update a device detail page must support, on top of the inherited
 * progress-dialog, toast and error-page members. Each piece of device data arrives through its own
 * method. Many blocks come in pairs: a set...Visible call that shows or hides the block, and an
 * update... call that fills it. No call order is fixed, so an implementation should accept an
 * update whether or not its block is visible yet.
 */
package com.midarel.lingsi.ui.imainviews

import android.text.SpannableString

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.PopMenuItem
import com.midarel.common.server.bean.AppSensorData
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.server.bean.EventItem
import com.midarel.common.server.bean.MediaData
import com.midarel.common.server.bean.Operation

import java.util.ArrayList

interface IDeviceDetailView : IProgressDialog, IToast, IShowErrorPageView {
    fun setIntervalVisible(visible: Boolean)
    fun setDeviceParamsMoreExpandState(isExpand: Boolean)
    fun setDeviceParamsMoreVisible(visible: Boolean)
    fun setEditViewVisible(visible: Boolean)
    fun updateTitle(deviceName: String)
    fun updateDeviceSN(sn: String)
    /**
     * Text and an Int resource id arrive together, so the implementation gets both the label and
     * the id that goes with it; battery and up time use the same pairing.
     */
    fun updateDeviceSignalLevel(signalLevel: String, levelResId: Int)
    fun updateDeviceOnLinestate(onlineState: Boolean)
    fun updateDeviceName(deviceName: SpannableString)
    fun setDeviceBatteryVisible(visible: Boolean)
    fun updateDeviceBattery(batteryLevel: String, batteryLevelResId: Int)
    fun updateDeviceUpTime(value: String, resID: Int)
    fun setTagsVisible(visible: Boolean)
    fun updateDeviceTags(tags: List<String>)
    fun setPlaceVisible(value: Boolean)
    fun updateDevicePlace(place: String)
    fun updateDeviceInterval(interval: String)
    fun setSettingVisible(visible: Boolean, iconResId: Int)
    fun setWarnReasonVisible(visible: Boolean)
    fun updateWarnReason(value: String, color: Int)
    fun updateDeviceModel(value: String)
    fun showDeviceErrorPageVisible(isVisible: Boolean)
    fun updateDeviceDeployTime(deviceDeployTime: String)
    fun updateDeviceDeployPosition(devicePosition: String)
    fun updateDeviceTypeInfo(typeInfo: String, deviceTypeUrl: String)
    fun setHasNewDeviceFireVersionVisible(visible: Boolean)
    /**
     * This parameter and several list parameters below are nullable, so implementations must
     * handle null rather than assume the data is present.
     */
    fun setProjectInfo(deviceFromName: String?)
    fun setProjectOwnerInfo(projectOwnerItemName: String?)
    fun setDeviceContactsMoreVisible(visible: Boolean, contactVisible: Boolean)
    fun updateDeviceContacts(contacts: List<Contact>)
    fun updateMainDeviceInfo(visible: Boolean, info: String?)
    fun updateSubDeviceList(visible: Boolean, mSubList: List<DeviceInfoBean>?)
    fun updateEventCount(eventCount: Int)
    /**
     * The chart count is a Long while updateEventCount takes an Int, so passing one value to both
     * needs a conversion.
     */
    fun updateChartEventCount(eventCount: Long)
    fun updateDeviceParams(list: MutableList<AppSensorData>?)
    fun updateEventView(countArray: ArrayList<EventItem>?)
    fun setDeviceFireVersionMangerVisible(visible: Boolean)
    fun setDeviceFireVersionUpdateVisible(visible: Boolean)
    fun updateDeviceFireVersion(version: String)
    fun updateDeviceCMD(operationArrays: List<Operation>?)
    fun showDialog(menuItems: ArrayList<PopMenuItem>)
    fun loadMapImage(url: String)
    fun setCopyVisible(visible: Boolean)
    fun updateDeviceDeployImages(list: MutableList<MediaData>?)

}
