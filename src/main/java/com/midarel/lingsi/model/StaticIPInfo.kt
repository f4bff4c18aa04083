/*
 * Carries the IP type plus an optional SSID, address, gateway, mask and two DNS servers as one
 * value.
 */
package com.midarel.lingsi.model

import com.midarel.constantlib.bean.DeviceIPType

data class StaticIPInfo(
    val ipType: DeviceIPType,
    val ssid: String?,
    val ip: String?,
    val gateway: String?,
    val netMask: String?,
    val dns: String?,
    val backDns: String?
)
