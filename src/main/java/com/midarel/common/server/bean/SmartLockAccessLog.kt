/*
 * Groups access-log item rows with two overall totals: a person sum and a times sum.
 */
package com.midarel.common.server.bean

data class SmartLockAccessLog(
    val list: List<SmartLockAccessLogItemBean>,
    val personSum: Long,
    val timesSum: Long
)
