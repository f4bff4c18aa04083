/*
 * Wraps three Int capability flags in an immutable, serializable data class.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class NetworkSupport(val eth: Int, val wifi: Int, val fourG: Int) : Serializable {

    /**
     * Only exactly 1 counts as supported, so 0, 2 or negative values all return false.
     */
    fun isSupportEth(): Boolean {
        return eth == 1
    }

    fun isSupportWifi(): Boolean {
        return wifi == 1
    }

    fun isSupportFourG(): Boolean {
        return fourG == 1
    }
}
