/*
 * Holds one sensor reading as seven string fields, with value-based equality and Java
 * serialization.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class AppSensorData(
	val name: String,
	val type: String,
	val value: String,
	val id: String,
	val status: String,
	val unit: String,
	val info: String
) : Serializable
