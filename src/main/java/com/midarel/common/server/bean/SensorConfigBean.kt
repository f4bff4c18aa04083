/*
 * Immutable sensor setting: a string-to-string dictionary plus name, integer precision, type and
 * unit.
 */
package com.midarel.common.server.bean

data class SensorConfigBean(
    val dictionary: Map<String, String>,
    val name: String,
    val precision: Int,
    val type: String,
    val unit: String,
)
