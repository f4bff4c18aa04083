/*
 * Serializable alarm counts, all defaulting to zero; only unprocessed and total can change.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class AlarmStatisticsInfo(
    var unprocessed: Int = 0,
    val processed: Int = 0,
    val useless: Int = 0,
    val real: Int = 0,
    var total: Int = 0
) : Serializable
