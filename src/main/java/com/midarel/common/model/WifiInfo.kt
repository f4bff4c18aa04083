package com.midarel.common.model

import java.io.Serializable

data class WifiInfo(val ssid: String, var pwd: String?) : Serializable {
    // Two entries are the same network when their SSIDs match, regardless of password
    override fun equals(other: Any?): Boolean =
            if (other is WifiInfo) {
                // pwd is var and left out here, so changing it never moves an entry between hash
                // buckets.
                this.ssid == other.ssid
            } else {
                false
            }

    /**
     * Hashes only ssid to stay consistent with equals, so sets and maps hold one entry per SSID.
     */
    override fun hashCode(): Int = ssid.hashCode()
}
