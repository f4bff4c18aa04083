/*
 * Pairs an id with a list of SpaceIds and implements Serializable.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

data class DevicePlace(val id: String, val spaces: ArrayList<SpaceIds>): Serializable
