/*
 * Serializable record that identifies one channel by its index, serial and name.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Extra(val channelIndex: Int, val channelSerial: String, val channelName: String): Serializable
