package com.midarel.common.server.bean

/**
 * 人员收藏总览接口
 */
data class CollectStatisticInfo(
    val totalCaptureCount: Long,
    val faceImageCount: Long,
    val videoScreenShotCount: Long,
    val eventCount: Long
)
