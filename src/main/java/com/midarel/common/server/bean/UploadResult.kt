package com.midarel.common.server.bean

import java.io.Serializable
import java.util.UUID

/**
 * The uid getter returns a fresh random UUID on every read, so it never stays stable for one
 * object.
 */
data class UploadResult(
    var origin: String,
    val small: String,
    val large: String,
    val medium: String
) : Serializable {
    // uid相当于标识符
    val uid: String
        get() = UUID.randomUUID().toString()
    var type: String? = "image"
}
