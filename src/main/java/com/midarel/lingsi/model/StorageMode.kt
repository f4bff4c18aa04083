/*
 * Maps storage mode codes 0 to 2 to constants with string resource IDs.
 */
package com.midarel.lingsi.model

import com.midarel.lingsi.R

enum class StorageMode(val type: Int, val stringResId: Int) {
    NORMAL(0, R.string.storage_mode_normal),
    SNAPSHOT(1, R.string.storage_mode_snapshot),
    ALARM(2, R.string.storage_mode_alarm),
    ;

    companion object {
        /**
         * Any other code throws NoSuchElementException.
         */
        fun enumKeyOf(type: Int) =
            values().first { it.type == type }
    }

}
