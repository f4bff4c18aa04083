/*
 * Holds four Long totals; data class equality compares all four.
 */
package com.midarel.common.server.bean

data class HiddenDangerCount(
        val allSum: Long,
        val toConfirmSum: Long,
        val processingSum: Long,
        val haveHandledSum: Long
)
