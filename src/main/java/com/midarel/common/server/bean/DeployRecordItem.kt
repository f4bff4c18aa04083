package com.midarel.common.server.bean

import java.io.Serializable

/**
 * One row of the deploy record list: a device deployed earlier, with what was filled in for it.
 * raw carries the same fields in the shape the deploy form takes them, so "fast fill" can copy a
 * previous deploy into a new one.
 */
data class DeployRecordItem(
    val sn: String? = null,
    val name: String? = null,
    /** Key into the sensor device config's deviceCategory map. */
    val category: String = "",
    /** CAMERA for cameras, else the sensor subsystem. */
    val subsystemName: String? = null,
    /** The camera's id, which its detail screen is opened with. */
    val sourceId: String? = null,
    /** Milliseconds. */
    val deployTime: Long? = null,
    val spacesName: String? = null,
    val location: String? = null,
    val tags: ArrayList<String>? = null,
    val raw: FastFillData = FastFillData()
) : Serializable
