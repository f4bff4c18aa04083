/*
 * Serializable wrapper around a mutable list of event items.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

data class DeviceEventResult(val list: ArrayList<EventItem>) : Serializable
