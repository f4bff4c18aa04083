/*
 * Immutable region record pairing province, city and area fields with their matching name fields.
 */
package com.midarel.common.server.bean

data class Region(
	val area: String,
	val city: String,
	val province: String,
	val provinceName: String,
	val cityName: String,
	val areaName: String
)
