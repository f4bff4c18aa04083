/*
 * Serializable Bluetooth band name with a password that stays reassignable after construction.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class BlueToothInfo(val band: String, var blePassword: String) : Serializable
