/*
 * Maps numeric network-type codes 0 to 3 to label resources.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class DeviceNetWorkType(private val type: Int, val stringResId: Int) {
    ETH(0, R.string.network_type_eth),
    WIFI(1, R.string.network_type_wifi),
    FOUR_G(2, R.string.network_type_4g),
    FOUR_G_2(3, R.string.network_type_4g_2);

    companion object {
        /**
         * Returns null instead of throwing for an unmatched code such as 4, so callers must handle
         * null.
         */
        fun enumKeyOf(type: Int): DeviceNetWorkType? {
            return values().find { it.type == type }
        }
    }
}
