/*
 * Maps the numeric stream publish state, 0 or 1, to a label resource.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class DeviceStreamStatus(private val streamStatus: Int, val stringResId: Int) {
    UNPUBLISH(0, R.string.stream_unpublish),
    PUBLISH(1, R.string.stream_publish);

    companion object {
        /**
         * For example, 1 gives PUBLISH, and any other value throws NoSuchElementException.
         */
        fun enumKeyOf(streamStatus: Int): DeviceStreamStatus {
            return values().first { it.streamStatus == streamStatus }
        }
    }
}
