/*
 * Serializable pair of nullable RoomInfoMonitorItem lists; either list may be absent.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class RoomInfoMonitorResult(
    val water_flow_diff: List<RoomInfoMonitorItem>?,
    val elec_energy_diff: List<RoomInfoMonitorItem>?
) : Serializable
