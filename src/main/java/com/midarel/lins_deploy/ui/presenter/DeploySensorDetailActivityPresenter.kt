/*
 * Presents the sensor deployment detail screen: `initData` reads a `DeployCheckResultBean` from
 * the activity extras, registers for EventBus events and fills the view from that bean. The device
 * name, tags, contacts and place are changed in place on this one bean. Changes come from direct
 * view calls (delete, edit, name text, fast fill) or from events posted back by the screens it
 * opens (contacts, tags, place). The Next button is enabled only while there is at least one
 * contact and a non-empty device name. `doNext` then hands the whole bean to
 * `DeployPerfectInfoActivity`. `initData` must run before any other method, since they all use
 * `mActivity` or the bean, and `onDestroy` undoes its EventBus registration.
 */
package com.midarel.lins_deploy.ui.presenter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.SpaceModifyResultModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.DeployRecordItem
import com.midarel.common.server.bean.FastFillData
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.RegexUtils
import com.midarel.lins_deploy.ui.activity.DeployPerfectInfoActivity
import com.midarel.lins_deploy.ui.activity.DeployTagAddActivity
import com.midarel.lins_deploy.ui.activity.DeviceContactsActivity
import com.midarel.lins_deploy.ui.iview.IDeploySensorDetailActivityView
import com.midarel.lins_deploy.widgets.ContactsAddDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeploySensorDetailActivityPresenter : BasePresenter<IDeploySensorDetailActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    /**
     * Built lazily, so it needs `mActivity` from `initData` first. Its confirm listener sends
     * edits to `doUpdateContacts` until `doContactEdit` installs its own listener.
     */
    private val mContactAddDialog by lazy {
        ContactsAddDialog(mActivity).apply {
            setMOnConfirmClickListener { editContact, newContact ->
                doUpdateContacts(editContact, newContact)
            }
        }
    }

    /**
     * The single deploy record every handler mutates. It stays uninitialized if the extra is
     * missing or has another type.
     */
    private lateinit var deployCheckResultBean: DeployCheckResultBean
    override fun initData(activity: AppCompatActivity?) {
        // A null activity throws here, before registration or any view setup happens.
        mActivity = activity!!
        EventBus.getDefault().register(this)
        val bundleValue = getBundleValue(mActivity, "extra_scan_deploy_result_data_bean")
        if (bundleValue is DeployCheckResultBean) {
            deployCheckResultBean = bundleValue
        }
        initView()
    }

    private fun initView() {
        // Without the bean nothing is rendered, and the view keeps its defaults.
        if (!::deployCheckResultBean.isInitialized) {
            return
        }
        val category = deployCheckResultBean.category
        val sn = deployCheckResultBean.sn
        val sensorDeviceConfig = PreferenceManager.getSensorDeviceConfig()
        // The category is the key into the configured category map. A missing config or key gives
        // a null name and logo.
        val sensorCategoryConfig = sensorDeviceConfig?.deviceCategory?.get(category)

        view.setSensorType(sensorCategoryConfig?.name, sensorCategoryConfig?.logo)
        // For example, one contact with an empty device name still leaves Next disabled.
        view.setDoNextEnable(deployCheckResultBean.contacts.size > 0 && !TextUtils.isEmpty(deployCheckResultBean.deviceName))
        view.setSn(sn)
        // A null name is shown as an empty string, so a previous name does not linger after
        // `fillData`.
        deployCheckResultBean.deviceName?.run {
            view.setName(this)

        } ?: view.setName("")
        view.updateTagList(deployCheckResultBean.tags)
        view.updateContactList(deployCheckResultBean.contacts)

        // A null `spaceName` leaves the place label as it was.
        deployCheckResultBean.spaceName?.run {
            view.updatePlaceInfo(this)
        }


    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posted events are delivered on the main thread, so the view calls below run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_data_deploy_contact" -> {
                // While the view is detached, contact, place and tag events are dropped; only the
                // finish event still acts.
                if (isAttachedView) {
                    val data = eventData.data
                    // The whole contact list is replaced, not merged.
                    if (data is List<*>) {
                        deployCheckResultBean.contacts.clear()
                        deployCheckResultBean.contacts.addAll(data as ArrayList<Contact>)
                        view.updateContactList(deployCheckResultBean.contacts)
                    }
                    // Recomputed even when the payload was not a list.
                    view.setDoNextEnable(deployCheckResultBean.contacts.size > 0 && !TextUtils.isEmpty(deployCheckResultBean.deviceName))
                }

            }
            "event_data_deploy_place" -> {
                if (isAttachedView) {
                    (eventData.data)?.run {
                        if (this is SpaceModifyResultModel) {
                            deployCheckResultBean.spaceName = spaceName
                            deployCheckResultBean.spaceIdList.clear()
                            deployCheckResultBean.spaceIdList.addAll(spaceIdsList)
                            view.updatePlaceInfo(spaceName)
                        }
                    }
                }


            }
            "event_data_deploy_tag" -> {
                if (isAttachedView) {
                    val data = eventData.data
                    // Tags never affect the Next state, so the button is not recomputed here.
                    if (data is List<*>) {
                        deployCheckResultBean.tags.clear()
                        deployCheckResultBean.tags.addAll(data as ArrayList<String>)
                        view.updateTagList(deployCheckResultBean.tags)
                    }
                }
            }
            "event_data_deploy_finish_tag" -> {
                // Finishes the activity whether or not the view is attached.
                finishAc(mActivity)
            }
            else -> {

            }
        }
    }

    fun doTagAddClick() {
        val intent = Intent(mActivity, DeployTagAddActivity::class.java)
        // The tag screen gets the current tags; this presenter only takes changes through the
        // `event_data_deploy_tag` event.
        intent.putExtra("extra_tags", deployCheckResultBean.tags)
        startAC(mActivity, intent)
    }

    fun doModifyPlace() {
        if (isAttachedView) {
            val bundle = Bundle()
            bundle.putBoolean("extra_space_modify",true)
            // Opened by route string with the modify flag. This presenter only takes a place
            // result through `event_data_deploy_place`.
            startActivity("/app/lingsi/ui/activity/DeviceSettingSpaceActivity",bundle, mActivity)
        }
    }

    fun doTagDelete(tagModel: String) {
        if (isAttachedView) {
            // Removes the first equal tag; an unknown tag leaves the list unchanged.
            deployCheckResultBean.tags.remove(tagModel)
            view.updateTagList(deployCheckResultBean.tags)
        }
    }

    fun doContactDel(position: Int) {
        if (isAttachedView) {
            // `position` must be a valid index into `contacts`, or `removeAt` throws.
            deployCheckResultBean.contacts.removeAt(position)
            view.updateContactList(deployCheckResultBean.contacts)
            setBtnState()
        }
    }

    fun doContactEdit(position: Int) {
        if (isAttachedView) {
            // The dialog receives the contact currently stored at `position`.
            mContactAddDialog.show(deployCheckResultBean.contacts[position])
            // Replaces the listener installed when the dialog was created
            mContactAddDialog.setMOnConfirmClickListener { editContact, newContact ->
                val currentContactName = newContact.name
                // Checks run in order: blank name, then the phone pattern, then duplicates. The
                // first failure toasts and leaves the dialog open.
                val currentContactPhone = newContact.contact
                if (currentContactName.isBlank()) {
                    view.toastShort("请输入联系人")
                    return@setMOnConfirmClickListener
                }
                if (!RegexUtils.CheckMobilePhoneNum(currentContactPhone)) {
                    view.toastShort("请输入正确的电话号码")
                    return@setMOnConfirmClickListener
                }
                // `contains` compares by equality across the whole list, including the entry at
                // `position`. So confirming a contact equal to the one being edited is rejected as
                // well.
                if(deployCheckResultBean.contacts.contains(newContact)){
                    view.toastShort("联系人不能重复！")
                    return@setMOnConfirmClickListener
                }

                // Unlike `doUpdateContacts`, this path leaves the stored contact history and the
                // Next state untouched.
                deployCheckResultBean.contacts[position] = newContact
                view.updateContactList(deployCheckResultBean.contacts)
                mContactAddDialog.dismiss()
            }
        }
    }

    fun doAddContact() {
        if (isAttachedView) {
            val intent = Intent(mActivity, DeviceContactsActivity::class.java)
            // The current list goes out as an extra. The edited list comes back only through the
            // `event_data_deploy_contact` event.
            intent.putExtra("extra_deploy_contact_list", deployCheckResultBean.contacts)
            startAC(mActivity, intent)
        }
    }

    fun doNext() {
        if (isAttachedView) {
            val intent = Intent(mActivity, DeployPerfectInfoActivity::class.java)
            // The whole bean, with all edits so far, is the only data passed on.
            intent.putExtra("extra_perfect_info", deployCheckResultBean)
            startAC(mActivity, intent)
        }
    }

    fun handleNextEnable(text: String?) {
        // A null or empty text stores that value and disables Next.
        deployCheckResultBean.deviceName = text
        setBtnState()
    }

    private fun setBtnState() {
        if (isAttachedView) {
            // Like initView and the contact event, Next needs at least one contact and a name.
            view.setDoNextEnable(deployCheckResultBean.contacts.size > 0 && !TextUtils.isEmpty(deployCheckResultBean.deviceName))
        }
    }

    fun doFastFill() {
        // The progress dialog is dismissed in both the completion and the error callback.
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().getDeployRecordList(null,null,
        null,null,1,10
        ).subscribe(object : CityObserver<HttpResult<ResponseListBase<DeployRecordItem>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<DeployRecordItem>>?) {
                view.dismissProgressDialog()
                // A null list and an empty list both end in the same toast.
                if (t?.data?.list != null) {
                    val list = t.data?.list
                    if (list == null || list.isEmpty()) {
                        view.toastShort("暂无可复用信息的设备")
                    } else {
                        view.showFastDialog(list)
                    }
                }else{
                    view.toastShort("暂无可复用信息的设备")
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                view.toastShort(errorMsg)
            }
        })
    }

    /**
     * Null data changes nothing. Inside, each null field clears its matching value rather than
     * keeping the old one, and the device name is never touched.
     */
    fun fillData(data: FastFillData?) {
        data?.run {
            if (spacesName != null) {
                deployCheckResultBean.spaceName = spacesName
            } else {
                // An empty string, not null, so `initView` also resets the place label.
                deployCheckResultBean.spaceName = ""
            }
            deployCheckResultBean.spaceIdList.clear()
            spaceIds?.let {
                deployCheckResultBean.spaceIdList.addAll(it)
            }

            deployCheckResultBean.tags.clear()
            tags?.let {
                deployCheckResultBean.tags.addAll(it)
            }
            deployCheckResultBean.contacts.clear()
            contacts?.run {

                deployCheckResultBean.contacts.addAll(this)
            }
            // Re-renders every field and recomputes Next from the replaced data.
            initView()
        }
    }

    /**
     * Runs only from the dialog listener set at creation. `editContact` is located by equality,
     * and the contact history is saved only after both checks pass.
     */
    private fun doUpdateContacts(editContact: Contact?, newContact: Contact) {
        if (deployCheckResultBean != null && editContact != null) {
            if (newContact.name.isBlank()) {
                view.toastShort("请输入联系人")
                return
            }
            if (!RegexUtils.CheckMobilePhoneNum(newContact.contact)) {
                view.toastShort("请输入正确的电话号码")
                return
            }
            val index = deployCheckResultBean.contacts.indexOf(editContact)
            deployCheckResultBean.contacts[index] = newContact
            // Move the edited contact to the top of the stored history
            val history = PreferenceManager.getContactHistory().toMutableList()
            history.remove(editContact)
            history.add(0, newContact)
            PreferenceManager.saveContactHistory(history)
            view.updateContactList(deployCheckResultBean.contacts)
            mContactAddDialog.dismiss()
        }
    }
}
