/*
 * Holds one device's full record (states, deployment, sensor readings, alarm rules, firmware and
 * owning merchant) as one value, with deployment, networkStatus, sensor, app, switch, sn and
 * status fields declared var so they can be reassigned after construction.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization succeeds only if each non-null nested value is also Serializable; when
 * omitted, operations becomes an empty list and relationType becomes "NONE", though an explicit
 * null is still accepted.
 */
data class DeviceInfoBean(
    val alarmState: AlarmState,
    val category: String,
    val createdTime: Long,
    val dangerState: DangerState?,
    var deployment: Deployment,
    val eventRevision: Int,
    val extraData: ExtraData?,
    val alarmRules: ArrayList<AlarmRule>,
    val faultState: FaultState?,
    val id: String,
    val isDeleted: Boolean,
    val isolationState: IsolationState?,
    val merchantId: String,
    var networkStatus: Boolean,
    val sensorData: SensorData?,
    var appSensorData: ArrayList<AppSensorData>?,
    var appState: AppState?,
    var sensorStatus: SensorStatus?,
    var sn: String,
    var status: String,
    var switches: Switches?,
    val type: String,
    val updatedTime: Long,
    val device: DevicePlace?,
    val bluetooth: BlueToothInfo?,
    val operations: ArrayList<Operation> = arrayListOf(),
    val relationType: String? = "NONE",
    val masterDeviceInfo: MasterDevice?,
    val firmwareVersion: DeviceFirmwareVersionData?,
    val merchant: Merchant
) : Serializable
