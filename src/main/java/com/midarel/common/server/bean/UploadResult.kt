package com.midarel.common.server.bean

import java.io.Serializable
import java.util.UUID

/**
 * The uid is a random UUID assigned once when the object is created, so it stays stable for one
 * object.
 */
data class UploadResult(
    var origin: String,
    val small: String,
    val large: String,
    val medium: String
) : Serializable {
    // uid相当于标识符
    val uid: String = UUID.randomUUID().toString()
    var type: String? = "image"
}
