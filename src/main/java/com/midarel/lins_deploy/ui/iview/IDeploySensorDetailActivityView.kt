/*
 * Declares what a sensor-detail screen must offer beyond toasts and a progress dialog: serial,
 * sensor type with logo, name and place text, a dialog of deploy record items, contact and tag
 * lists, and a flag for the next step.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.DeployRecordItem

import java.util.ArrayList

interface IDeploySensorDetailActivityView : IToast, IProgressDialog {
    fun setSn(sn: String?)
    fun setSensorType(name: String?, logo: String?)
    fun setName(name: String?)
    fun updatePlaceInfo(value: String)
    fun showFastDialog(items: List<DeployRecordItem>?)
    fun setDoNextEnable(enable: Boolean)
    fun updateContactList(contacts: ArrayList<Contact>)
    fun updateTagList(tagList: ArrayList<String>)
}
