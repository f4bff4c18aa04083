/*
 * Serializable tally of alarm, fault and danger counts for one date string.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class EventItem(
    val date:String,
    val alarm: Int,
    val fault: Int,
    val danger: Int
) : Serializable
