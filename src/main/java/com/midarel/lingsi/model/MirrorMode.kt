/*
 * Maps integer mirror codes 0 to 3 to constants, each paired with a string resource ID.
 */
package com.midarel.lingsi.model

import com.midarel.lingsi.R

enum class MirrorMode(val type: Int, val stringResId: Int) {
    OFF(0, R.string.mirror_mode_off),
    UP_DOWN(1, R.string.mirror_mode_up_down),
    LEFT_RIGHT(2, R.string.mirror_mode_left_right),
    UP_DOWN_LEFT_RIGHT(3, R.string.mirror_mode_up_down_left_right),
    ;

    companion object {
        /**
         * Matches on type exactly, so a code such as 4 throws NoSuchElementException instead of
         * returning null.
         */
        fun enumKeyOf(type: Int) =
            values().first { it.type == type }
    }

}
