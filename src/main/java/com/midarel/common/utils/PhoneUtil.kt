/*
 * Opens the dialer prefilled with the number through an ACTION_DIAL intent on a tel: URI. It
 * starts from the application context, hence FLAG_ACTIVITY_NEW_TASK, and quietly does nothing when
 * no dialer app exists.
 */
package com.midarel.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object PhoneUtil {
    /**
     * 调用系统拨号器,进入拨号页面
     */
    fun call(content: Context, phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            content.applicationContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }

    }
}
