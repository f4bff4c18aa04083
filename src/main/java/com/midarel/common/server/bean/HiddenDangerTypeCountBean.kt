/*
 * One named statistic and its count, held as a Long.
 */
package com.midarel.common.server.bean

data class HiddenDangerTypeCountBean(
    val statItem: String,
    val statValue: Long
)
