/*
 * Serializable sensor reading with four fixed integer values plus an ac_connection value that is
 * mutable and nullable.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class SensorData(
        val smoke: Int,
        val lightLevel: Int,
        val temperature: Int,
        val humanDetection: Int,
        var ac_connection: Int?
) : Serializable
