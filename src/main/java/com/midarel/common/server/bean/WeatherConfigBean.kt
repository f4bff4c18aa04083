/*
 * Immutable, serializable record of one named setting whose value may be null.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class WeatherConfigBean(
        val name: String,
        val precision: String,
        val type: String,
        val value: String?,
        val unit: String
) : Serializable
