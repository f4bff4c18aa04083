/*
 * Holds one checklist entry with its status, a Long showTime and two counts.
 */
package com.midarel.common.server.bean

data class EleCheckListItem(
    val id: String,
    val name: String,
    val status: Int,
    val showTime: Long,
    val doneSum: Int,
    val allSum: Int
)
