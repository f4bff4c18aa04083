/*
 * Holds EventInfo entries plus nullable startTime, endTime and total, so callers must handle each
 * being absent.
 */
package com.midarel.common.server.bean

import com.midarel.common.widgets.EventInfo

data class PlaybackRsp(val list: List<EventInfo>, val startTime: Long?, val endTime: Long?, val total: Int?)
