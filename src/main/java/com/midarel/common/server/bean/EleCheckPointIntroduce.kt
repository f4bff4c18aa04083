/*
 * Describes one check point as an immutable Serializable value, so its images and updateUser must
 * also serialize when sent.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class EleCheckPointIntroduce(
    val createdBy: Long,
    val createdTime: Long,
    val description: String,
    val icon: String,
    val id: String,
    val imgs: List<Img>,
    val name: String,
    val updateUser: Any,
    val updatedBy: Long,
    val updatedTime: Long
):Serializable
