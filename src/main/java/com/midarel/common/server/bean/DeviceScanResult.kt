/*
 * Holds one scanned device's status, network and signal state, its spaces and optional extra
 * details.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Only xy is a var; Java serialization fails unless nested types such as Deployment and SpaceIds
 * are also Serializable.
 */
data class DeviceScanResult(
    val deployment: Deployment?,
    val eventRevision: Int,
    val id: String,
    val merchantId: String,
    val networkStatus: Boolean,
    val spaces: ArrayList<SpaceIds>,
    val status: String,
    val signalQuality: String,
    val subsystem: Subsystem?,
    val domain: String?,
    val operations: ArrayList<Operation>?,
    val extraData: ExtraData?,
    val bluetooth: BlueToothInfo?,
    var xy: ArrayList<Int>?
) : Serializable
