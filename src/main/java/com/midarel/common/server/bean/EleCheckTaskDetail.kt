/*
 * Summarises an inspection task: its counts, deadlines, contact and the points still to do or
 * done.
 */
package com.midarel.common.server.bean

data class EleCheckTaskDetail(
    val abnormalSum: Int,
    val allSum: Int,
    val id: String,
    val name: String,
    val normalSum: Int,
    val person: String?,
    val personMobile: String?,
    val realCompleteTime: Long?,
    val createdTime: Long,
    val status: Int,
    val targetCompleteTime: Long,
    val todoSum: Int,
    var todoList: ArrayList<EleCheckTaskPoint>?,
    var doneList: ArrayList<EleCheckTaskPoint>?
)
