/*
 * Immutable, Serializable monitor entry grouping chart data items under a name and an sn.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class RoomInfoMonitorItem(
	val data: List<ChartItemBean>,
	val name: String,
	val sn: String
) : Serializable
