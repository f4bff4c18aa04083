/*
 * Maps integer codes 0 to 2 to armed states, each with a string resource label.
 */
package com.midarel.lingsi.model

import androidx.annotation.StringRes
import com.midarel.lingsi.R

enum class ArmedState(val type: Int, @StringRes val stringResId: Int) {
    ARMED_NONE(0, R.string.armed_none),
    ARMED_ALL(1, R.string.armed_all),
    ARMED_PART(2, R.string.all_armed_half);

    companion object {
        /**
         * Scans every constant in order and returns the first matching code, or null for unknown
         * codes.
         */
        fun enumKeyOf(type: Int): ArmedState? {
            for (value in ArmedState.values()) {
                if (value.type == type) {
                    return value
                }
            }
            return null
        }
    }
}
