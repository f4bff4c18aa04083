/*
 * Maps integer codes 0 to 2 to vehicle snapshot modes with display strings.
 */
package com.midarel.lingsi.model

import androidx.annotation.StringRes
import com.midarel.lingsi.R

enum class CarSnapshotMode(val type: Int, @StringRes val stringResId: Int) {
    MOTOR_VEHICLE(0, R.string.motor_vehicle),
    NON_MOTOR_VEHICLE(1, R.string.non_motor_vehicle),
    MOTOR_NON_MOTOR_VEHICLE(2, R.string.motor_non_motor_vehicle);

    companion object {
        /**
         * first throws NoSuchElementException for an unmatched code such as 3, rather than
         * returning null.
         */
        fun enumKeyOf(type: Int): CarSnapshotMode {
            return values().first { it.type == type }
        }
    }
}
