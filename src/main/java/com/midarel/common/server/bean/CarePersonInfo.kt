/*
 * Serializable record of one person, including contacts of CarePersonContactItem entries.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Only addresses and age may be null.
 */
data class CarePersonInfo(
    val addresses: List<String>?,
    val birthday: Long,
    val gender: String,
    val age: Int?,
    val id: String,
    val image: String,
    val lastCapturedTime: Long,
    val name: String,
    val type: String,
    val contacts: List<CarePersonContactItem>
) : Serializable
