/*
 * Immutable status snapshot with a charge flag, interval, Long time, plus battery and version for
 * sky and storm.
 */
package com.midarel.common.server.bean

data class MeteorologyStatus(
    val chargeStatus: Boolean,
    val interval: Int,
    val skyBattery: Int,
    val skyVersion: String,
    val stormBattery: Int,
    val stormVersion: String,
    val time: Long
)
