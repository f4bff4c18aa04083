/*
 * Immutable, Serializable value holder for a sensor's status readings.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Only interval, signalQuality, time and upCoverage are non-null; the other six fields may be
 * null.
 */
data class SensorStatus(
        val battery: Double?,
        val firmwareVersion: String?,
        val hardwareVersion: String?,
        val interval: Int,
        val signalQuality: String,
        val time: Long,
        val upCoverage: Int,
        val sf: String?,
        val snr: String?,
        val rssi: String?
) : Serializable
