/*
 * Bundles the alarm, fault and danger string maps, each keeping insertion order; a plain class, so
 * equality compares identity.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.LinkedHashMap

class AppState(
	val alarmState: LinkedHashMap<String, String>,
	val faultState: LinkedHashMap<String, String>,
	val dangerState: LinkedHashMap<String, String>
) : Serializable
