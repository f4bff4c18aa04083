/*
 * Serializable pairing of a name with an image URL string.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class TagCapture(
    val name: String,
    val imageUrl: String
) : Serializable
