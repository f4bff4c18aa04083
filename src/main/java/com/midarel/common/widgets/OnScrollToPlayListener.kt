/*
 * Interface of seven callbacks for changes, play steps, fling end, touch phases and empty data,
 * several passing Long time offsets.
 */
package com.midarel.common.widgets

interface OnScrollToPlayListener {
    fun onChanged(eventInfo: EventInfo, videoStartOffset: Long)
    fun onPlayStep(time: Long)
    fun onFilingOver(videoStartOffset: Long)
    fun onTouchDown()
    fun onTouchMove(time: Long)
    fun onTouchUp(isFiling: Boolean, videoStartOffset: Long)
    fun onDataEmpty()
}
