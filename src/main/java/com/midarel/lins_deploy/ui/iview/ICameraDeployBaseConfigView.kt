/*
 * Declares the calls a presenter uses to fill the camera base-config screen: lens orientation,
 * place, contacts, install method, access direction and tags. It can also start activities and
 * receive their results.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IActivityIntentResult
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.Contact

interface ICameraDeployBaseConfigView : IActivityIntent, IActivityIntentResult, IToast {
    fun setLenOrientation(orientation: String?)
    fun updatePlaceInfo(address: String)
    fun updateContactList(list: ArrayList<Contact>)
    fun setDeployAiBoxState()
    fun setInstallMethod(installMethod: String?)
    fun setDeployLockState()
    fun setAccessDirection(accessDirection: String?)
    fun updateTagList(list: ArrayList<String>?)
}
