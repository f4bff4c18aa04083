/*
 * Carries seven integer device counts, grouped into gB and plat totals.
 */
package com.midarel.common.server.bean

data class CameraTotalInfo (
  val gBDeviceCnt: Int,
  val gBOnlineCnt: Int,
  val gBOfflineCnt: Int,
  val gBUnregisterCnt: Int,
  val platDeviceCnt: Int,
  val platOnlineCnt: Int,
  val platOfflineCnt: Int
)
