/*
 * Watches the system auto-rotate setting and reports it to one callback. startObserver registers
 * this observer for the ACCELEROMETER_ROTATION URI, and each change reaches onChange, which
 * rereads the setting through isRotationLockOn and passes the result on. stopObserver pairs with
 * startObserver to end the callbacks.
 */
package com.midarel.common.utils

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

class RotationObserver : ContentObserver {


    private val mResolver: ContentResolver
    private var mOnRotationLockListener: ((Boolean) -> Unit)? = null

    constructor(context: Context, handler: Handler) : super(handler) {
        mResolver = context.contentResolver
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // Delivers the freshly read setting rather than selfChange; with no listener set, the
        // change is ignored.
        if (mOnRotationLockListener != null) {
            mOnRotationLockListener!!.invoke(isRotationLockOn)
        }
    }

    /**
     * 开始监听方向锁定
     */
    fun startObserver() {
        mResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            false,
            this
        )
    }

    /**
     * 结束监听方向锁定
     */

    fun stopObserver() {
        mResolver.unregisterContentObserver(this)
    }

    /**
     * 设置方向锁定监听
     */
    fun setOnRotationLockListener(rotationLockListener: (rotationLock: Boolean) -> Unit) {
        mOnRotationLockListener = rotationLockListener
    }

    /**
     * 读取系统自动旋转设置，开启时返回 true
     */
    val isRotationLockOn: Boolean
        get() {
            // This getInt overload throws SettingNotFoundException when the setting is absent; any
            // value other than 1 reads as false.
            val value = Settings.System.getInt(
                mResolver,
                Settings.System.ACCELEROMETER_ROTATION
            )
            return value == 1
        }
}
