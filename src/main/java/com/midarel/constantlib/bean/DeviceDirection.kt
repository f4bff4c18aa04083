/*
 * Maps access-direction codes 1 to 3 to label resources.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class DeviceDirection(private val type: Int, val stringResId: Int) {
    IN(1, R.string.access_direction_in),
    OUT(2, R.string.access_direction_out),
    OTHER(3, R.string.access_direction_other);

    companion object {
        /**
         * The private code is read only here, so 2 gives OUT and values outside 1..3 throw
         * NoSuchElementException.
         */
        fun enumKeyOf(type: Int): DeviceDirection {
            return values().first { it.type == type }
        }
    }
}
