/*
 * Pairs a device id with its spaces; it is not Serializable.
 */
package com.midarel.common.server.bean

data class Device (
    val  id : String,

    val spaces: List<SpaceIds>

)
