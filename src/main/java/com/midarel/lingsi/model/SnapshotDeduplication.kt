/*
 * Maps deduplication codes -1, 0 and 1 to constants with string resource IDs.
 */
package com.midarel.lingsi.model

import com.midarel.lingsi.R

enum class SnapshotDeduplication(val type: Int, val stringResId: Int) {
    MODE_BEST(-1, R.string.Snapshot_deduplication_best),
    MODE_FAST(0, R.string.Snapshot_deduplication_fast),
    MODE_TIMER(1, R.string.Snapshot_deduplication_timer);

    companion object {
        /**
         * Equals the type of MODE_TIMER.
         */
        const val SNAPSHOT_DEDUPLICATION_MODE_TIMER = 1
        /**
         * Unknown codes fall back to MODE_TIMER rather than throwing, so 5 yields MODE_TIMER.
         */
        fun enumKeyOf(type: Int) = values().firstOrNull { it.type == type }
            ?: MODE_TIMER
    }
}
