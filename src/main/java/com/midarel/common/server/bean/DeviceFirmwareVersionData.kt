/*
 * Serializable set of current, latest and other firmware versions, each of which may be null.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

class DeviceFirmwareVersionData(
    val current: FirmwareVersionData?,
    val latest: FirmwareVersionData?,
    val other: ArrayList<FirmwareVersionData>?
) : Serializable
