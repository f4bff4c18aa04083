/*
 * Describes the device attached to a timeline record; unlike TimeLineData, every field here is
 * non-null.
 */
package com.midarel.common.server.bean

data class TimeLineDevice(
    val category: String,
    val contacts: List<Contact>,
    val groupIds: List<Any>,
    val id: String,
    val lnglat: List<Double>,
    val merchantId: String,
    val name: String,
    val sn: String,
    val sourceId: String,
    val spaces: List<Any>,
    val subsystem: String,
)
