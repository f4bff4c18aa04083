/*
 * Pairs a device type code with its display name and a mutable selection flag.
 */
package com.midarel.lins_deploy.model

data class DeviceTypeModel(
    val type: String,
    val typeName: String,
    var checked: Boolean,
)
