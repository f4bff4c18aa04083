/*
 * Pairs a Long timestamp with a MediaInfo in one immutable value.
 */
package com.midarel.common.server.bean

data class WeatherRecordHistoryInfo(val timestamp: Long, val media: MediaInfo)
