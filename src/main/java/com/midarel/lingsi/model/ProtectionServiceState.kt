/*
 * Maps integer service state codes to constants, each paired with a string resource ID.
 */
package com.midarel.lingsi.model

import com.midarel.lingsi.R

enum class ProtectionServiceState(val type: Int, val stringResId: Int) {
    SERVICE_NONACTIVATED(0, R.string.service_nonactivated),
    SERVICE_IN_SERVICE(1, R.string.service_in_service),
    SERVICE_PARTIALLY_SUSPENDED(2, R.string.service_partially_suspended),
    SERVICE_SUSPENDED(4, R.string.service_suspended),
    SERVICE_NEAR_EXPIRY(8, R.string.service_near_expiry),
    /**
     * The type 10 equals 8 plus 2, combining the near expiry and partially suspended values.
     */
    SERVICE_PARTIALLY_SUSPENDED_NEAR_EXPIRY(10, R.string.service_partially_suspended_near_expiry),
    /**
     * The type 12 equals 8 plus 4, combining the near expiry and suspended values.
     */
    SERVICE_SUSPENDED_NEAR_EXPIRY(12, R.string.service_suspended_near_expiry),
    SERVICE_OUT_OF_SERVICE(16, R.string.service_out_of_service),
    ;

    companion object {
        /**
         * Matches only the listed values exactly, so an unlisted combination such as 6 throws
         * NoSuchElementException.
         */
        fun enumKeyOf(type: Int) =
            values().first { it.type == type }
    }

}
