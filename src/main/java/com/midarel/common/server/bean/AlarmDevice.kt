/*
 * Holds one alarm device as an immutable, Serializable data class whose equality and copy cover
 * every constructor field.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * The three leading lists default to fresh empty ArrayLists, so callers may omit them; every other
 * field must be given.
 */
data class AlarmDevice(
    val contacts: ArrayList<Contact> = ArrayList(),
    val tags: ArrayList<String> = ArrayList(),
    val groupIds: ArrayList<String> = ArrayList(),
    val id: String,
    val sourceId: String,
    val sn: String,
    val category: String,
    val status: String,
    val subsystem: String,
    val name: String,
    val merchantId: List<String>,
    val lnglat: ArrayList<Double>,
) : Serializable
