/*
 * Turns the server's permission groups into one Permission object of boolean flags, saves it as
 * JSON in the default MMKV store, and reads it back. savePermission and getPermission share the
 * "preference_key_permission" key, so until a save has happened, reads return a fresh Permission.
 */
package com.midarel.common.helper

import com.midarel.common.server.GsonFactory
import com.midarel.common.server.bean.Permissions
import com.tencent.mmkv.MMKV

/**
 * 保存用户拥有的权限
 */
object PermissionHelper {

    /**
     * Nullable, so when MMKV gives no instance, saving does nothing and reads fall back to a new
     * Permission.
     */
    private val mmkv: MMKV? by lazy { MMKV.defaultMMKV() }


    fun savePermission(permissionCodes: List<Permissions>?) {
        // Groups with a null groupName are skipped, and a repeated group name keeps the last
        // entry's list.
        val map = HashMap<String, List<String>>()
        permissionCodes?.forEach {
            if (it.groupName != null) {
                map[it.groupName!!] = it.permissions
            }
        }
        // A flag is only set when its group is present, otherwise the Permission default stands;
        // e.g. "device" holding just "device:view" sets deviceView true and deviceModify false.
        Permission().apply {
            map["ticket_app"]?.run {
                this@apply.ticketAppPublish = contains("ticket_app:publish")
                this@apply.ticketAppProcess = contains("ticket_app:process")
                this@apply.ticketAppView = contains("ticket_app:view")
            }
            map["alarm"]?.run {
                this@apply.alarmHandle = contains("alarm:handle")
            }
            map["device"]?.run {
                this@apply.deviceModify = contains("device:modify")
                this@apply.deviceView = contains("device:view")
                this@apply.deviceForceDeploy = contains("device:force_deploy")
                this@apply.hasFirmwareUpdate = contains("device:upgrade_firmware_version")
                this@apply.hasFirmwareManager = contains("device:alter_firmware_version")
            }
            map["merchant"]?.run {
                this@apply.merchantChange = contains("merchant:change")
            }
            map["material"]?.run {
                this@apply.hasMaterialModify = contains("material:modify")
                this@apply.hasMaterialView = contains("material:view")
                this@apply.hasMaterialAdd = contains("material:add")
            }
            map["privacy"]?.run {
                this@apply.approveView = contains("privacy:approver")
            }

        }.run {
            // Overwrites the whole stored value, so flags from an earlier save are not kept.
            mmkv?.encode("preference_key_permission", GsonFactory.getGson().toJson(this))
        }
    }


    fun getPermission(): Permission {
        return mmkv?.run {
            // The inner return leaves getPermission with the decoded object; a missing key falls
            // through to the new Permission below.
            decodeString("preference_key_permission", null)?.run {
                return GsonFactory.getGson().fromJson(this, Permission::class.java)
            }
        } ?: Permission()
    }

    /**
     * Property form of [getPermission], for the callers that read PermissionHelper.permission.
     */
    val permission: Permission @JvmName("permissionValue") get() = getPermission()

}
