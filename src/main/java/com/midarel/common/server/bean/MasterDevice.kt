/*
 * Serializable value with a fixed name and a mutable sn; changing sn changes equals and hashCode.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class MasterDevice(
    val name: String,
    var sn: String
) : Serializable
