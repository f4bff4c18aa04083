package com.midarel.common.model

/**
 * What IBeaconBleUtils matches nearby beacons against (UUID, then major, then minor) and the
 * message it sends on entering the region; null values match nothing.
 */
data class IbeaconSettingData(
    @JvmField var currentUUID: String? = null,
    @JvmField var currentMajor: Int? = null,
    @JvmField var currentMirror: Int? = null,
    @JvmField var switchInMessage: String? = null
)
