/*
 * Carries one VPN setting; the server address is required, while the enable flag, name and id may
 * be null.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class VpnConfig(
    var iVpnEnable: Int?,   // VPN状态：1--启动，0--停止
    var name: String?,      // 主VPN名称：服务器名称
    var id: Int?,           // 主VPN标识：帐号标识
    var strVpnIP: String    // 服务器地址
):Serializable
