/*
 * Serializable, immutable device record; every field is a non-null string.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class DeviceData(
    val id: String,
    val name: String,
    val sn: String,
    val sourceId: String,
    val subsystem: String
) : Serializable
