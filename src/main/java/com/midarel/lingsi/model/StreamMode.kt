/*
 * Maps stream mode codes 0 and 1 to constants with string resource IDs.
 */
package com.midarel.lingsi.model

import com.midarel.lingsi.R

enum class StreamMode(val type: Int, val stringResId: Int) {
    VARIABLE_STREAM(0, R.string.variable_stream),
    CONSTANT_STREAM(1, R.string.constant_stream),
    ;

    companion object {
        /**
         * Any other code throws NoSuchElementException.
         */
        fun enumKeyOf(type: Int) =
            values().first { it.type == type }
    }

}
