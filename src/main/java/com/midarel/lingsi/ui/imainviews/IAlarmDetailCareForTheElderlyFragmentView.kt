/*
 * Declares the view for an elderly care alarm fragment: contacts, water and power monitoring
 * charts, and a person card. The caller fills every card field through its own setter, and each of
 * those setters accepts null.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.RoomInfoMonitorItem

interface IAlarmDetailCareForTheElderlyFragmentView : IBaseBusinessView {
    fun updateContact(contacts: List<Contact>?)
    fun updateWaterCharViewData(roomInfoMonitors:ArrayList<RoomInfoMonitorItem>)
    fun updatePowerCharViewData(roomInfoMonitors:ArrayList<RoomInfoMonitorItem>)

    fun setPersonInfoVisible(isVisible:Boolean)
    fun setHeaderUrl(headerUrl: String?)
    fun setName(name: String?)
    fun setSex(sex: String?)
    fun setRecentlyTime(recentlyTime: String?)
    fun setTheElderType(type: String?)

    /**
     * Each chart's visibility is set on its own.
     */
    fun setChartVisible(isWaterVisible:Boolean,isPowerVisible:Boolean)
    fun setMoreBtnVisible(isFirstBtnVisible:Boolean,isCloseAlarmVisible:Boolean)
}
