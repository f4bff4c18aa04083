/*
 * Maps integer codes to armed-state values, each tied to a string resource for display.
 */
package com.midarel.lingsi.model

import androidx.annotation.StringRes
import com.midarel.lingsi.R

enum class AllArmedState(val type: Int, @StringRes val stringResId: Int) {
    ALL_ARMED_NONE(0, R.string.all_armed_none),
    ALL_ARMED_ALL(1, R.string.all_armed_all),
    ALL_ARMED_HALF(2, R.string.all_armed_half);

    companion object {
        /**
         * Linear scan over all values; returns null rather than throwing when no constant has the
         * code, e.g. enumKeyOf(5).
         */
        fun enumKeyOf(type: Int): AllArmedState? {
            for (value in AllArmedState.values()) {
                if (value.type == type) {
                    return value
                }
            }
            return null
        }
    }
}
