/*
 * Serializable data holder whose province, city and area all default to null.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class NativePlace (
    val province : String? = null,

    val city : String? = null,

    val area : String? = null
):Serializable
