/*
 * Holds a plain list of strings, with no parsing or checks done here.
 */
package com.midarel.common.server.bean

data class PlaybackCalendarRsp(val list: List<String>)
