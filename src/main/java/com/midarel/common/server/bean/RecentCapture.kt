/*
 * Immutable record of one capture: device details, direction, image URL, location and time.
 */
package com.midarel.common.server.bean

data class RecentCapture(
	val cid: String,
	val deviceDirection: Int,
	val deviceName: String,
	val deviceSN: String,
	val imageUrl: String,
	val location: LocationX,
	val time: Long
)
