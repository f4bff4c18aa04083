/*
 * Pairs counts of unread and read messages as Long values.
 */
package com.midarel.common.server.bean

data class MessageCountBean(
        val toReadSum: Long, val haveReadSum: Long
)
