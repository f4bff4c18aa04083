/*
 * Holds five integer codes for a device's mode, type, hardware model, video encoding and
 * resolution, and compares and hashes across all five.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CameraQueryDeviceModeInfo(
    val deviceMode: Int,
    val deviceType: Int,
    val hardwareModel: Int,
    val iVideoEncodeType: Int,
    val videoResolution: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CameraQueryDeviceModeInfo) {
            return deviceMode == other.deviceMode && deviceType == other.deviceType && hardwareModel == other.hardwareModel && iVideoEncodeType == other.iVideoEncodeType && videoResolution == other.videoResolution
        }
        return false
    }

    /**
     * Starts from deviceMode and folds the remaining codes in declaration order with the factor
     * 31; deviceType.hashCode() is the Int's own value, so it adds the same as the plain fields.
     */
    override fun hashCode(): Int {
        var result = deviceMode
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + hardwareModel
        result = 31 * result + iVideoEncodeType
        result = 31 * result + videoResolution
        return result
    }

    override fun toString(): String {
        return "CameraQueryDeviceModeInfo(deviceMode=$deviceMode, deviceType=$deviceType, hardwareModel=$hardwareModel, iVideoEncodeType=$iVideoEncodeType, videoResolution=$videoResolution)"
    }


}
