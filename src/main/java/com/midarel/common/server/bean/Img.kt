/*
 * Serializable record of type and uid, plus a URL that can be reassigned after construction.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Img(
        val type: String,
        val uid: String,
        var url: String
): Serializable {}
