/*
 * Serializable data class holding one temperature sensor reading as a string.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class FaultState(val temperatureSensor:String):Serializable
