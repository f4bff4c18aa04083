/*
 * Turns permission names into short group labels for a prompt, and opens the system settings so
 * the user can grant what was refused. The two methods share no state and can be called in any
 * order.
 */
package com.midarel.common.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object MyPermissionManager {

    /**
     * Names of the permission groups in the list, once each, joined with "、", e.g.
     * [CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] gives "相机、存储".
     */
    @JvmStatic
    fun getPermissionTips(permissions: List<String>?): String {
        // A LinkedHashSet keeps first-seen order and drops repeats, so READ and WRITE storage give
        // one label; a null or empty list gives "".
        val names = LinkedHashSet<String>()
        // Permissions outside the table fall back to the text after the last dot, e.g.
        // android.permission.BLUETOOTH gives BLUETOOTH.
        permissions?.forEach { permission ->
            names.add(
                when (permission) {
                    Manifest.permission.CAMERA -> "相机"
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储"
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> "位置"
                    Manifest.permission.RECORD_AUDIO -> "麦克风"
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE -> "电话"
                    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS -> "通讯录"
                    Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR -> "日历"
                    Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS -> "短信"
                    Manifest.permission.BODY_SENSORS -> "传感器"
                    else -> permission.substringAfterLast('.')
                }
            )
        }
        return names.joinToString("、")
    }

    /**
     * Opens this app's page in the system settings, where the user can grant permissions.
     */
    @JvmStatic
    fun startAppSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI selects this app's details page.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Falls back to the general settings screen when the details page cannot be started,
            // e.g. on ActivityNotFoundException.
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
