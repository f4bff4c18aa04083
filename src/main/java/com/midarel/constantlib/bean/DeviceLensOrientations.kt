/*
 * Maps lens compass-direction codes to label resources, with 1 to 4 the cardinal points and 5 to 8
 * the diagonals.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class DeviceLensOrientations(private val type: Int, val stringResId: Int) {
    EASTERN(1, R.string.len_direction_eastern),
    SOUTH(2, R.string.len_direction_south),
    WESTERN(3, R.string.len_direction_western),
    NORTH(4, R.string.len_direction_north),
    SOUTHEAST(5, R.string.len_direction_southeast),
    NORTHEAST(6, R.string.len_direction_northeast),
    SOUTHWEST(7, R.string.len_direction_southwest),
    NORTHWEST(8, R.string.len_direction_northwest);

    companion object {
        /**
         * For example, 6 gives NORTHEAST, and codes outside 1..8 throw NoSuchElementException.
         */
        fun enumKeyOf(type: Int): DeviceLensOrientations {
            return values().first { it.type == type }
        }
    }
}
