/*
 * Declares what the add-contact screen offers its presenter: toasts, progress, and updates to the
 * contact list, history list, input fields and confirm button.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.Contact

interface IAddDeployContactActivityView : IToast, IProgressDialog {
    fun updateContactList(list: ArrayList<Contact>)
    fun clearInputData()
    fun setConfirmEnable(enable: Boolean)
    fun setCurrentContact(name: String, phone: String)
    fun updateContactHistoryList(list: ArrayList<Contact>)
}
