/*
 * Holds four device counts: total, online, offline and unregistered.
 */
package com.midarel.common.server.bean

data class NationalCameraTotalInfo(
    val gBDeviceCnt: Int,
    val gBOnlineCnt: Int,
    val gBOfflineCnt: Int,
    val gBUnregisterCnt: Int
)
