/*
 * Carries one set of network settings as nullable, mutable, serializable fields, so any value may
 * be null and callers must check before using it.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class NetConfig(var iDhcpMode: Int?,
                     var strIpAddr: String?,
                     var strNetMask: String?,
                     var strGateWay: String?,
                     var strDns: String?,
                     var strBackDns: String?,
                     var blInterNetReset: Int?
): Serializable
