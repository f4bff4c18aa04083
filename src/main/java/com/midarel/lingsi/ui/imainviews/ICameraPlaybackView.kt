/*
 * Declares the playback view contract; its five methods hand the implementer calendar data points
 * as Strings, an EventInfo list, Long time values and a String id.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.widgets.EventInfo

interface ICameraPlaybackView : IToast, IProgressDialog {

    fun updateCalenderPlayback(datapoints: List<String>)
    fun updateEventList(list: List<EventInfo>)
    fun updatePlayTime(startPositionTime: Long)
    fun updateEventSelectData(selectTime: Long)
    fun updateStarStateSuccess(id: String)
}
