/*
 * Declares what a deploy-success screen must offer; unlike most views here it extends no toast or
 * dialog interface and only displays results: title, device name, serial, status, contact,
 * position, signal and place.
 */
package com.midarel.lins_deploy.ui.iview

interface IDeploySuccessActivityView {
    fun updateTitle(title: String)
    fun updateDeviceName(deviceName: String)
    fun updateDeviceSn(sn: String)
    /**
     * The status colours are passed as Int values beside the status text.
     */
    fun updateDeviceStatus(alarmStringStatus: String, bgColor: Int, textColor: Int)
    fun setDeviceStatusVisible(isShow: Boolean)
    fun setContactLayoutVisible(isContactVisible: Boolean)
    fun updateDeviceContact(contact: String)
    fun updateDevicePosition(value: String)
    fun updateDeviceSignal(value: String, imageResourceId: Int)
    fun updateDevicePlace(value: String)

    /**
     * These flags toggle layouts, the detail button and the force-deploy reason.
     */
    fun setDeviceLayoutVisible(isShow: Boolean)
    fun setDetailBtnVisible(isShow: Boolean)
    fun updateDeviceContactVisible(isBoxType: Boolean)
    fun setForceDeployReason(isShow: Boolean, deployStatus: String?)
}
