/*
 * Maps integer device type codes to enum constants, each carrying a string resource for its
 * display label.
 */
package com.midarel.constantlib.bean

import androidx.annotation.StringRes
import com.midarel.constantlib.R

enum class DeviceType(private val type:Int, @StringRes val stringResId:Int) {
    UNKONWN(0, R.string.device_unknown),
    FULL_TARGET_CAMERA(1,R.string.full_target_camera),
    PORTRAIT_GRABBER(2,R.string.portrait_grabber),
    FACE_GRABBER(3,R.string.face_grabber),
    VEHICLE_GRABBER(4,R.string.vehicle_grabber),
    INTELLIGENT_CAMERA(5,R.string.intelligent_camera),
    SPHERICAL_CAMERA(6,R.string.spherical_camera),
    ACCESS_CONTROL(7,R.string.access_control),
    ;
    companion object{
        fun enumKeyOf(type:Int):DeviceType {
            // Scans every constant in order; first throws NoSuchElementException when no constant
            // has the code, for example 8.
            return values().first { it.type == type }
        }
    }
}
