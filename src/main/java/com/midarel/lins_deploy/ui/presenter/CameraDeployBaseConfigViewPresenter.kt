package com.midarel.lins_deploy.ui.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.model.SpaceModifyResultModel
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.toStringArray
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.activity.CameraDeployConfigSelectActivity
import com.midarel.lins_deploy.ui.activity.DeployPerfectInfoActivity
import com.midarel.lins_deploy.ui.activity.DeviceContactsActivity
import com.midarel.lins_deploy.ui.iview.ICameraDeployBaseConfigView
import com.midarel.lins_deploy.widgets.ContactsAddDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base deploy settings of a camera, an AI box or a smart lock: name, space, tags, contacts and the
 * install method, lens orientation and access direction picked on CameraDeployConfigSelectActivity.
 * The choices are kept on the deploy bean as 1-based indexes, the form the server stores, and the
 * bean goes on to DeployPerfectInfoActivity.
 */
class CameraDeployBaseConfigViewPresenter : BasePresenter<ICameraDeployBaseConfigView>() {
    private lateinit var mActivity: AppCompatActivity
    private lateinit var deployCheckResultBean: DeployCheckResultBean

    private val mContactAddDialog by lazy { ContactsAddDialog(mActivity) }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        // Registration here is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this)
        val bundleValue = getBundleValue(mActivity, "extra_scan_deploy_result_data_bean")
        if (bundleValue is DeployCheckResultBean) {
            deployCheckResultBean = bundleValue
        }
        initView()
    }

    private fun initView() {
        if (!::deployCheckResultBean.isInitialized) {
            return
        }
        if (isDeployAiBox()) {
            view.setDeployAiBoxState()
        } else if (isDeployLock()) {
            view.setDeployLockState()
        }
        view.updateTagList(deployCheckResultBean.tags)
        view.updateContactList(deployCheckResultBean.contacts)
        deployCheckResultBean.spaceName?.let {
            view.updatePlaceInfo(it)
        }
        // Choices made before (e.g. when coming back to this step) are shown again.
        optionLabel(CONFIG_TYPE_INSTALL_METHOD, deployCheckResultBean.installationMethod)?.let {
            view.setInstallMethod(it)
        }
        optionLabel(CONFIG_TYPE_LEN_ORIENTATION, deployCheckResultBean.installationOrientation)?.let {
            view.setLenOrientation(it)
        }
        optionLabel(CONFIG_TYPE_ACCESS_DIRECTION, deployCheckResultBean.installationDirection)?.let {
            view.setAccessDirection(it)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * AI boxes need neither lens orientation nor access direction.
     */
    fun isDeployAiBox(): Boolean {
        return ::deployCheckResultBean.isInitialized && deployCheckResultBean.subsystemName == "AIBOX"
    }

    /**
     * Smart locks (subsystem ENTER) need an access direction but no lens orientation.
     */
    fun isDeployLock(): Boolean {
        return ::deployCheckResultBean.isInitialized && deployCheckResultBean.subsystemName == "ENTER"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_data_deploy_contact" -> {
                if (isAttachedView) {
                    val data = eventData.data
                    if (data is List<*>) {
                        deployCheckResultBean.contacts.clear()
                        data.forEach {
                            if (it is Contact) {
                                deployCheckResultBean.contacts.add(it)
                            }
                        }
                        view.updateContactList(deployCheckResultBean.contacts)
                    }
                }
            }
            "event_data_deploy_place" -> {
                if (isAttachedView) {
                    val data = eventData.data
                    if (data is SpaceModifyResultModel) {
                        deployCheckResultBean.spaceName = data.spaceName
                        // The whole id list is replaced so ids from an earlier choice do not stay.
                        deployCheckResultBean.spaceIdList.clear()
                        deployCheckResultBean.spaceIdList.addAll(data.spaceIdsList)
                        view.updatePlaceInfo(data.spaceName)
                    }
                }
            }
            "event_data_deploy_tag" -> {
                if (isAttachedView) {
                    val data = eventData.data
                    if (data is List<*>) {
                        deployCheckResultBean.tags.clear()
                        data.forEach {
                            if (it is String) {
                                deployCheckResultBean.tags.add(it)
                            }
                        }
                        view.updateTagList(deployCheckResultBean.tags)
                    }
                }
            }
            // The deploy flow has ended (success screen closed), so this step closes too.
            "event_data_deploy_finish_tag" -> {
                finishAc(mActivity)
            }
        }
    }

    fun goDeviceSettingSpaceActivity() {
        if (isAttachedView) {
            val bundle = Bundle()
            bundle.putBoolean("extra_space_modify", true)
            startActivity("/app/lingsi/ui/activity/DeviceSettingSpaceActivity", bundle, mActivity)
        }
    }

    fun doAddContact() {
        if (isAttachedView) {
            val intent = Intent(mActivity, DeviceContactsActivity::class.java)
            intent.putExtra("extra_deploy_contact_list", deployCheckResultBean.contacts)
            view.startAC(intent)
        }
    }

    fun doContactDel(position: Int) {
        if (isAttachedView && position in deployCheckResultBean.contacts.indices) {
            deployCheckResultBean.contacts.removeAt(position)
            view.updateContactList(deployCheckResultBean.contacts)
        }
    }

    fun doContactEdit(position: Int) {
        if (!isAttachedView || position !in deployCheckResultBean.contacts.indices) {
            return
        }
        mContactAddDialog.show(deployCheckResultBean.contacts[position])
        mContactAddDialog.setMOnConfirmClickListener { _, newContact ->
            if (newContact.name.isBlank()) {
                view.toastShort("请输入联系人")
                return@setMOnConfirmClickListener
            }
            if (!RegexUtils.CheckMobilePhoneNum(newContact.contact)) {
                view.toastShort("请输入正确的电话号码")
                return@setMOnConfirmClickListener
            }
            // Another entry with the same name and number makes a duplicate.
            if (deployCheckResultBean.contacts.filterIndexed { index, _ -> index != position }.contains(newContact)) {
                view.toastShort("联系人不能重复！")
                return@setMOnConfirmClickListener
            }
            deployCheckResultBean.contacts[position] = newContact
            view.updateContactList(deployCheckResultBean.contacts)
            mContactAddDialog.dismiss()
        }
    }

    fun selectInstallMethod() {
        selectConfig(CONFIG_TYPE_INSTALL_METHOD, deployCheckResultBean.installationMethod, REQUEST_CODE_INSTALL_METHOD)
    }

    fun selectLenOrientation() {
        selectConfig(CONFIG_TYPE_LEN_ORIENTATION, deployCheckResultBean.installationOrientation, REQUEST_CODE_LEN_ORIENTATION)
    }

    fun selectAccessDirection() {
        selectConfig(CONFIG_TYPE_ACCESS_DIRECTION, deployCheckResultBean.installationDirection, REQUEST_CODE_ACCESS_DIRECTION)
    }

    /**
     * Opens the option list in local mode, so the choice comes back as a 0-based position; the
     * stored 1-based index is turned back into the position to mark.
     */
    private fun selectConfig(configType: String, storedIndex: Int?, requestCode: Int) {
        if (!isAttachedView) return
        val intent = Intent(mActivity, CameraDeployConfigSelectActivity::class.java)
        intent.putExtra("extra_camera_deploy_config_type", configType)
        intent.putExtra("extra_deploy_subsystem", deployCheckResultBean.subsystemName)
        intent.putExtra("extra_modify_local", true)
        intent.putExtra("extra_camera_deploy_config_select_position", if (storedIndex != null) storedIndex - 1 else -1)
        view.startACForResult(intent, requestCode)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null || !isAttachedView) return
        val position = data.getIntExtra("extra_camera_deploy_config_select_position", -1)
        if (position < 0) return
        val value = data.getStringExtra("extra_camera_deploy_config_select_value")
        when (requestCode) {
            REQUEST_CODE_INSTALL_METHOD -> {
                deployCheckResultBean.installationMethod = position + 1
                view.setInstallMethod(value)
            }
            REQUEST_CODE_LEN_ORIENTATION -> {
                deployCheckResultBean.installationOrientation = position + 1
                view.setLenOrientation(value)
            }
            REQUEST_CODE_ACCESS_DIRECTION -> {
                deployCheckResultBean.installationDirection = position + 1
                view.setAccessDirection(value)
            }
        }
    }

    /**
     * The screen has checked the name and the choices the device type needs; the bean goes on to
     * the photo and position step.
     */
    fun toNextStep(deviceName: String) {
        if (!isAttachedView) return
        deployCheckResultBean.deviceName = deviceName
        val intent = Intent(mActivity, DeployPerfectInfoActivity::class.java)
        intent.putExtra("extra_perfect_info", deployCheckResultBean)
        view.startAC(intent)
    }

    /**
     * The label of a stored 1-based choice, from the same lists CameraDeployConfigSelectPresenter
     * shows for this subsystem; null when nothing was chosen.
     */
    private fun optionLabel(configType: String, storedIndex: Int?): String? {
        if (storedIndex == null) return null
        val options = when (configType) {
            CONFIG_TYPE_INSTALL_METHOD -> when (deployCheckResultBean.subsystemName) {
                "AIBOX" -> R.array.install_method.toStringArray().take(3)
                "ENTER" -> R.array.lock_install_method.toStringArray().toList()
                else -> R.array.install_method.toStringArray().toList()
            }
            CONFIG_TYPE_LEN_ORIENTATION -> R.array.len_orientation.toStringArray().toList()
            else -> if (deployCheckResultBean.subsystemName == "ENTER") {
                R.array.lock_access_direction.toStringArray().toList()
            } else {
                R.array.access_direction.toStringArray().toList()
            }
        }
        return options.getOrNull(storedIndex - 1)
    }

    companion object {
        private const val CONFIG_TYPE_INSTALL_METHOD = "extra_camera_deploy_config_type_install_method"
        private const val CONFIG_TYPE_LEN_ORIENTATION = "extra_camera_deploy_config_type_len_orientation"
        private const val CONFIG_TYPE_ACCESS_DIRECTION = "extra_camera_deploy_config_type_access_direction"
        private const val REQUEST_CODE_INSTALL_METHOD = 0x301
        private const val REQUEST_CODE_LEN_ORIENTATION = 0x302
        private const val REQUEST_CODE_ACCESS_DIRECTION = 0x303
    }
}
