/*
 * Holds a serializable snapshot of network state in nullable, mutable fields; because it is a data
 * class, equality and copy cover all eight properties.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class NetworkInfo(var networkType: Int?,
                       var ip: String?,
                       var ssid: String?,
                       var wifiStrength: String?,
                       var sNetMask: String?,
                       var sGateWay: String?,
                       var sDns: String?,
                       var sBackDns: String?
): Serializable
