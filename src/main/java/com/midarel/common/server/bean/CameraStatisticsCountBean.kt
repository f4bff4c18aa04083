/*
 * Wraps one Capture value; equality and hashing defer entirely to Capture, so two beans match
 * exactly when their Capture objects do.
 */
package com.midarel.common.server.bean

data class CameraStatisticsCountBean(
    val capture: Capture
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CameraStatisticsCountBean) {
            return capture == other.capture
        }
        return false
    }

    override fun hashCode(): Int {
        return capture.hashCode()
    }

    override fun toString(): String {
        return "CameraStatisticsCountBean(capture=$capture)"
    }

}
