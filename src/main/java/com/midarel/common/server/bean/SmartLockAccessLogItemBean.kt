/*
 * Describes one access-log row: its item, label and type, with a count and flow and income sums.
 */
package com.midarel.common.server.bean

data class SmartLockAccessLogItemBean(
    val count: Int,
    val flowSum: Int,
    val inFlowSum: Int,
    val incomeSum: Int,
    val item: String,
    val label: String,
    val outFlowSum: Int,
    val type: String,
    val `val`: Int
)
