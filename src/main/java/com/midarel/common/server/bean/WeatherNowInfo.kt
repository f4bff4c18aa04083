package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Serializable snapshot of current conditions, with readings kept as strings and only the
 * timestamp numeric.
 */
data class WeatherNowInfo(
        val airCategory: String,
        val airIndex: String,
        val condition: String,
        val dewPoint: String,
        val humidity: String,
        val iconUrl: String,
        val imageUrl: String,
        val pressure: String,
        val rainDaily: String,
        val rainRate: String,
        val time: String,
        val timestamp: Long,
        val tips: String?,
        val tmp: String,
        val uvIndex: String,
        val visibility: String,
        val windDir: String,
        val windLevel: String
) : Serializable
