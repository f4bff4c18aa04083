/*
 * Holds a device type's name, category and logo as plain strings.
 */
package com.midarel.common.server.bean

data class DeviceTypeInfo(
    val name: String,
    val category: String,
    val logo: String
)
