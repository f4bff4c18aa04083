/*
 * Pairs a TimeLineAlarm with a TimeLineItem list that starts empty by default.
 */
package com.midarel.common.server.bean

data class AlarmTimeLineInfo(
    val list:ArrayList<TimeLineItem> = arrayListOf(),
    val alarm:TimeLineAlarm
)
