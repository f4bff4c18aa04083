/*
 * Keeps the contact list for a deployment screen and applies add, update and delete edits to it.
 * originPath picks the route: with DeploySensor each edit is applied at once in doLocalModify, and
 * otherwise it goes to the server through doSaveContacts and reaches the list only when the
 * request completes. mEditContact holds the contact being replaced from the call that starts an
 * edit until the step that finishes it, then returns to null. Both routes put the edited contact
 * at the front of the saved contact history and post an EventBus event with the result. initData
 * must run first, since it sets mActivity and loads the list.
 */
package com.midarel.lins_deploy.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.RegexUtils
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.iview.IDeviceContactsView
import org.greenrobot.eventbus.EventBus

class DeviceContactsPresenter : BasePresenter<IDeviceContactsView>() {

    private lateinit var mActivity: AppCompatActivity
    private var currentPosition = -1

    /**
     * Stays DeploySensor unless the bundle's origin extra is a DeployInfoOrigin, so a missing
     * extra means local-only edits.
     */
    private var originPath: DeployInfoOrigin = DeployInfoOrigin.DeploySensor
    private var deviceSN: String? = null
    /**
     * Shared with the view and with posted events; new contacts go in at index 0, so the newest is
     * shown first.
     */
    val contacts = arrayListOf<Contact>()
    /**
     * The activity must not be null, because the !! throws. Each extra is used only if it has the
     * expected type, and a missing one keeps the default. The list cast is unchecked, so its
     * elements are taken to be Contact.
     */
    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity!!
        val editContact = activity.getBundleValue("extra_deploy_contact")
        val contactList = activity.getBundleValue("extra_deploy_contact_list")
        val originValue = activity.getBundleValue("extra_origin_path")
        val deviceSN = activity.getBundleValue("extra_device_sn")
        if (originValue is DeployInfoOrigin) {
            originPath = originValue
        }
        if (deviceSN is String) {
            this.deviceSN = deviceSN
        }
        if (contactList is ArrayList<*>) {
            contacts.addAll(contactList as ArrayList<Contact>)
            view.updateContactList(contacts)
        }
        if (editContact is Contact) {
            view.editContact(editContact)
        }
    }

    /**
     * The 10-contact cap is enforced here only, so callers check it before offering a new contact
     * to doAddContact.
     */
    fun canAddContacts(): Boolean {
        if (contacts.size >= 10) {
            view.toastShort("最多可添加10名联系人")
            return false
        }
        return true
    }


    /**
     * Clearing mEditContact marks this edit as an add, which is how doLocalModify tells an add
     * from an update.
     */
    fun doAddContact(contact: Contact) {
        mEditContact = null
        if (originPath == DeployInfoOrigin.DeploySensor) {
            doLocalModify(contact, false)
            return
        }
        if (contact.name.isNullOrBlank()) {
            view.toastShort("请输入联系人")
            return
        }
        if (!RegexUtils.CheckMobilePhoneNum(contact.contact)) {
            view.toastShort("请输入正确的电话号码")
            return
        }
        // The duplicate test uses contains, so what counts as a duplicate follows Contact's
        // equality.
        if (contacts.contains(contact)) {
            view.toastShort("联系人不能重复！")
            return
        }
        doSaveContacts(contact, null, null)
    }

    private var mEditContact: Contact? = null

    /**
     * editContact is stored so that later steps can find the old entry's position and replace it.
     */
    fun doUpdateContact(index: Int, editContact: Contact?, contact: Contact) {
        mEditContact = editContact
        if (originPath == DeployInfoOrigin.DeploySensor) {
            doLocalModify(contact, false)
            return
        }
        if (contact.name.isNullOrBlank()) {
            view.toastShort("请输入联系人")
            return
        }
        if (!RegexUtils.CheckMobilePhoneNum(contact.contact)) {
            view.toastShort("请输入正确的电话号码")
            return
        }
        doSaveContacts(null, null, contact)
    }

    /**
     * Locally, every entry equal to contact is removed. The server route sends only the index, and
     * the list changes after the reply.
     */
    fun doDeleteContact(index: Int, contact: Contact) {
        if (originPath == DeployInfoOrigin.DeploySensor) {
            doLocalModify(contact, true)
            return
        }
        doSaveContacts(null, index, null)
    }


    /**
     * Builds the new list in temp and then swaps it into contacts. On delete, temp keeps every
     * entry not equal to contact. On add or update the name and phone are checked first, and an
     * invalid one returns before the list, history or event change.
     */
    private fun doLocalModify(contact: Contact, isDel: Boolean) {
        val temp = arrayListOf<Contact>()
        if (isDel) {
            contacts.forEach {
                if (it != contact) {
                    temp.add(it)
                }
            }
        } else {
            if (contact.name.isNullOrBlank()) {
                view.toastShort("请输入联系人")
                return
            }
            if (!RegexUtils.CheckMobilePhoneNum(contact.contact)) {
                view.toastShort("请输入正确的电话号码")
                return
            }
            // A null mEditContact means add, which inserts at the front. Otherwise the entry at
            // the old contact's position is overwritten in place.
            if (mEditContact == null) {
                //添加
                if (contacts.contains(contact)) {
                    view.toastShort("联系人不能重复！")
                    return
                }
                contacts.add(0, contact)
            } else {
                //修改
                val indexOf = contacts.indexOf(mEditContact!!)
                contacts[indexOf] = contact
            }
            contacts.forEach {
                temp.add(it)
            }
        }
        // The old version is dropped from history and contact goes to the front. With no edit in
        // progress, remove(null) finds nothing.
        val contactsCache = PreferenceManager.contactHistory.toMutableList()
        contactsCache.remove(mEditContact)
        contactsCache.add(0, contact)
        PreferenceManager.saveContactHistory(contactsCache)
        contacts.clear()
        contacts.addAll(temp)
        view.updateContactList(contacts)
        mEditContact = null
        // The event carries the live contacts list, not a copy.
        val data = EventData().apply {
            code = "event_data_deploy_contact"
            this.data = contacts
        }
        EventBus.getDefault().post(data)
    }


    /**
     * Each caller passes exactly one non-null argument. Each one is wrapped in a one-element list,
     * or sent as null.
     */
    private fun doSaveContacts(contactsAdd: Contact?, contactsDelete: Int?, contactsUpdate: Contact?) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        val add = if (contactsAdd != null) {
            arrayListOf(contactsAdd)
        } else {
            null
        }
        val delete = if (contactsDelete != null) {
            arrayListOf(contactsDelete)
        } else {
            null
        }
        // idx is set to the old contact's position, which is -1 if it is not in the list.
        val update = if (contactsUpdate != null) {
            if (mEditContact != null) {
                val indexOf = contacts.indexOf(mEditContact!!)
                contactsUpdate.idx = indexOf
            }
            arrayListOf(contactsUpdate)
        } else {
            null
        }

        // Only the add, delete and update lists are filled; all other fields of the request are
        // null.
        RetrofitServiceHelper.getInstance()
            .modifyDeployInfo(deviceSN, null, null,
                null, null, add, delete, update, null, null, null)
            .subscribe(object : CityObserver<HttpResult<Any>>(this@DeviceContactsPresenter) {
                // Applies to the local list the same change the server accepted: an add goes to
                // the front, an update replaces the old entry, and a delete removes by index. The
                // update and delete steps are range-checked. History gains only the added contact.
                override fun onCompleted(t: HttpResult<Any>) {
                    view.dismissProgressDialog()
                    val contactsCache = PreferenceManager.contactHistory.toMutableList()
                    if (mEditContact != null) {
                        contactsCache.remove(mEditContact)
                    }
                    if (contactsAdd != null) {
                        contactsCache.add(0, contactsAdd)
                        contacts.add(0, contactsAdd)
                        view.updateContactList(contacts)
                    }
                    if (mEditContact != null && contactsUpdate != null) {
                        val indexOf = contacts.indexOf(mEditContact!!)
                        if (indexOf >= 0 && indexOf < contacts.size) {
                            contacts[indexOf] = contactsUpdate
                        }
                    }
                    if (contactsDelete != null) {
                        val index = contactsDelete.toInt()
                        if (index >= 0 && index < contacts.size) {
                            contacts.removeAt(index)
                        }
                    }
                    view.updateContactList(contacts)
                    PreferenceManager.saveContactHistory(contactsCache)
                    mEditContact = null
                    // Detail screens get a toast, plus a modify-result event carrying deviceSN,
                    // but only when the reply has data. Other origins get the contacts event, as
                    // in the local route.
                    if (originPath == DeployInfoOrigin.SensorDetail || originPath == DeployInfoOrigin.CameraDetail) {
                        view.toastShort(mActivity.getString(R.string.contract_modified_success))
                        if (t.data != null) {
                            val data = EventData().apply {
                                code = "event_deploy_info_modify_result"
                                this.data = deviceSN
                            }
                            EventBus.getDefault().post(data)
                        }
                    } else {
                        val data = EventData().apply {
                            code = "event_data_deploy_contact"
                            this.data = contacts
                        }
                        EventBus.getDefault().post(data)
                    }

                }

                // No change was applied before the reply, so the list stays as it was. The edit
                // state is cleared and the server message is shown.
                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    if (mEditContact != null) {
                        val indexOf = contacts.indexOf(mEditContact!!)
                        if (indexOf >= 0 && indexOf < contacts.size) {
                            contacts[indexOf] = mEditContact!!
                        }
                    }
                    mEditContact = null
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }

            })
    }

    /**
     * The presenter has nothing to release, so the body is empty.
     */
    override fun onDestroy() {
    }
}
