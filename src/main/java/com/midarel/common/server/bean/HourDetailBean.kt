/*
 * Holds one hour's condition, icon URL, time, timestamp and optional temperature.
 */
package com.midarel.common.server.bean

data class HourDetailBean(
   val condition:String,
   val iconUrl:String,
   val time:String,
   val timestamp:Long,
   val tmp:String?)
