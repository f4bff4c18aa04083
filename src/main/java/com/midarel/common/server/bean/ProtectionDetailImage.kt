/*
 * Uid and url pair, made Serializable so instances can pass through Java object serialization.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class ProtectionDetailImage(
    val uid: String,
    val url: String
) : Serializable
