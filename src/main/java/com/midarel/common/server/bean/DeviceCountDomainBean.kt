/*
 * Serializable domain summary where only name and domain are required; categories, count, logo and
 * description may be null.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

data class DeviceCountDomainBean(
    val categories: ArrayList<String>?,
    val count: Long?,
    val logo: String?,
    val name: String,
    val domain: String,
    val description: String?
) : Serializable
