/*
 * Maps codes 0 and 1 to snapshot work types with display strings.
 */
package com.midarel.lingsi.model

import androidx.annotation.StringRes
import com.midarel.lingsi.R

enum class CarSnapshotWorkType(val type: Int, @StringRes val stringResId: Int) {
    WAY(0, R.string.car_snapshot_work_type_way),
    BAYONET(1, R.string.car_snapshot_work_type_bayonet);

    companion object {
        /**
         * Any code other than 0 or 1 makes first throw NoSuchElementException.
         */
        fun enumKeyOf(type: Int): CarSnapshotWorkType {
            return values().first { it.type == type }
        }
    }
}
