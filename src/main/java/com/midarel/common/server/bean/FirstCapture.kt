/*
 * Immutable record of a device, its image URL, location and time, not Serializable.
 */
package com.midarel.common.server.bean

data class FirstCapture(
    val cid: String,
    val deviceDirection: Int,
    val deviceName: String,
    val deviceSN: String,
    val imageUrl: String,
    val location: Location,
    val time: Long
) {
}
