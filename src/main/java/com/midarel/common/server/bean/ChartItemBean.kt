package com.midarel.common.server.bean

import java.io.Serializable

/**
 * 每张图表的每个Item
 */
data class ChartItemBean(
    val time: Long,
    val value: Float
): Serializable
