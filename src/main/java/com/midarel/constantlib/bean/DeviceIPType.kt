/*
 * Maps the numeric IP addressing mode, 0 for static or 1 for DHCP, to a label resource.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class DeviceIPType(val type: Int, val stringResId: Int) {
    STATIC(0, R.string.ip_type_static),
    DHCP(1, R.string.ip_type_dhcp);

    companion object {
        /**
         * Any code other than 0 or 1 throws NoSuchElementException.
         */
        fun enumKeyOf(type: Int): DeviceIPType {
            return values().first { it.type == type }
        }
    }
}
