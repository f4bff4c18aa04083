/*
 * Carries the paging and filter parameters for a device list query.
 */
package com.midarel.common.server.bean

/**
 * Page and size are the only non-null fields, and each filter may be null.
 */
data class CityDeviceListReq(
    val page: Int,
    val size: Int,
    val search: String?,
    val type: List<String>?,
    val status: List<String>?,
    val category: List<String>?,
    val networkStatus: ArrayList<String>?,
    val domain: String?,
    val merchantIds: List<String>?
)
