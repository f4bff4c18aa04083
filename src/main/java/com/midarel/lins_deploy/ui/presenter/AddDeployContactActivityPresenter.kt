/*
 * Manages an editable list of up to ten deploy contacts, seeded from the launching activity's
 * extras and a stored contact history. Edits go through currentPosition: -1 means the next submit
 * adds a new contact at the front, and any other value means it replaces the entry at that index.
 * Saving depends on the origin extra. From sensor detail, the list is sent to the server. From
 * anywhere else, it is posted on EventBus. Both paths merge the list into the stored history
 * before leaving.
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
import com.midarel.lins_deploy.ui.iview.IAddDeployContactActivityView
import org.greenrobot.eventbus.EventBus

class AddDeployContactActivityPresenter : BasePresenter<IAddDeployContactActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    private val contacts = ArrayList<Contact>()
    /**
     * Index of the contact being edited, or -1 when the next submit should add a new one.
     */
    private var currentPosition = -1
    /**
     * Only SensorDetail changes how doSaveContacts behaves; every other origin takes the EventBus
     * path.
     */
    private var originPath = DeployInfoOrigin.DeploySensor
    private var deviceSN: String? = null
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        // Each extra is applied only if it has the expected type, so a missing or mistyped extra
        // leaves the field's default in place.
        val o = getBundleValue(activity, "extra_deploy_contact")
        val obj = getBundleValue(mActivity, "extra_deploy_contact_list")
        val oPath = getBundleValue(mActivity, "extra_origin_path")
        val deviceSN = getBundleValue(mActivity, "extra_device_sn")
        if (oPath is DeployInfoOrigin) {
            originPath = oPath
        }
        if (deviceSN is String) {
            this.deviceSN = deviceSN
        }
        if (obj is ArrayList<*>) {
            contacts.addAll(obj as ArrayList<Contact>)
            view.updateContactList(contacts)
        }
        if (o is Contact) {
            view.setCurrentContact(o.name, o.contact)
            // indexOf relies on Contact equality; if the passed contact is not in the list this
            // yields -1, so the next submit adds instead of editing.
            currentPosition = contacts.indexOf(o)
        }
        val contactHistory = PreferenceManager.getContactHistory()
        if (contactHistory.isNotEmpty()){
            view.updateContactHistoryList(contactHistory as ArrayList<Contact>)
        }

    }

    override fun onDestroy() {
        currentPosition = -1
    }

    fun doContactDel(position: Int) {
        // Editing state is cleared because removal shifts later indices; position must be within
        // the list or removeAt throws.
        currentPosition = -1
        contacts.removeAt(position)
        view.updateContactList(contacts)
    }

    fun doContactEdit(position: Int) {
        currentPosition = position
        val contact = contacts[position]
        view.setCurrentContact(contact.name, contact.contact)
    }

    fun doAddContact(name: String, phone: String) {
        if (name.isBlank()) {
            view.toastShort("请输入联系人")
            return
        }
        // Checks run in order: a blank name is reported before the phone format.
        if (!RegexUtils.CheckMobilePhoneNum(phone)) {
            view.toastShort("请输入正确的电话号码")
            return
        }
        val contact = Contact(name, phone)
        // The ten-contact cap and the duplicate check apply only when adding; an edit replaces the
        // entry in place and skips both.
        if (currentPosition == -1) {
            if (contacts.size >= 10) {
                view.toastShort("联系人最多不超过10个！")
                return
            } else {
                if (contacts.contains(contact)) {
                    view.toastShort("联系人不能重复！")
                    return
                }
                contacts.add(0, contact)
            }
        } else {
            contacts[currentPosition] = contact
        }
        currentPosition = -1
        view.updateContactList(contacts)
        view.clearInputData()
    }

    fun clickHistory(contact: Contact) {
        // Any pending edit is dropped first, even when the history pick is then rejected by the
        // cap or duplicate check.
        currentPosition = -1
        if (contacts.size >= 10) {
            view.toastShort("联系人最多不超过10个！")
            return
        } else {
            if (contacts.contains(contact)) {
                view.toastShort("联系人不能重复！")
                return
            }
            contacts.add(0, contact)
        }
        view.updateContactList(contacts)
        view.clearInputData()
    }

    fun doSaveContacts() {
        if (originPath == DeployInfoOrigin.SensorDetail) {
            if (isAttachedView) {
                view.showProgressDialog()
            }
            // Only the device serial and the contact list are sent; all other modify fields are
            // passed as null.
            RetrofitServiceHelper.getInstance().modifyDeployInfo(deviceSN, null, null, null, null, contacts, null, null, null).subscribe(object : CityObserver<HttpResult<Any?>>(this) {
                override fun onCompleted(t: HttpResult<Any?>) {
                    view.dismissProgressDialog()
                    view.toastShort(mActivity.getString(R.string.contract_modified_success))
                    // The LinkedHashSet keeps first-seen order and drops repeats, and the list is
                    // then reversed. For example, history [A,B] with contacts [C,A] gives set
                    // [A,B,C], saved as [C,B,A]. A contact already in history therefore keeps its
                    // old place.
                    val set = LinkedHashSet<Contact>()
                    val contactHistory = PreferenceManager.getContactHistory()
                    if (contactHistory.isNotEmpty()){
                        set.addAll(contactHistory)
                    }
                    set.addAll(contacts)
                    val list= ArrayList(set)
                    list.reverse()
                    PreferenceManager.saveContactHistory(list)
                    // The modify event is posted and the screen closed only when the response
                    // carries data; otherwise the screen stays open after the success toast.
                    if (t.data != null) {
                        val eventData = EventData()
                        eventData.code = "event_deploy_info_modify_result"
                        eventData.data = deviceSN
                        EventBus.getDefault().post(eventData)
                        finishAc(mActivity)
                    }

                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
        } else {
            val eventData = EventData()
            eventData.code = "event_data_deploy_contact"
            // Subscribers receive the presenter's own contacts list object.
            eventData.data = contacts
            EventBus.getDefault().post(eventData)
            val set = LinkedHashSet<Contact>()
            val contactHistory = PreferenceManager.getContactHistory()
            if (contactHistory.isNotEmpty()){
                set.addAll(contactHistory)
            }
            set.addAll(contacts)
            val list= ArrayList(set)
            list.reverse()
            PreferenceManager.saveContactHistory(list)
            finishAc(mActivity)
        }

    }
}
