/*
 * Declares what a contact-list screen must offer: it can start activities, show toasts and a
 * progress dialog, refresh its contact list and take one Contact for editing.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.Contact

import java.util.ArrayList

interface IDeviceContactsView : IActivityIntent, IProgressDialog, IToast {

    fun updateContactList(contacts: ArrayList<Contact>)
    fun editContact(contact: Contact)
}
