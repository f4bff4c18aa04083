/*
 * Maps integer payment state codes to constants, each paired with a string resource ID.
 */
package com.midarel.lingsi.model

import com.midarel.lingsi.R

enum class PayState(val type: Int, val stringResId: Int) {
    PAY_STATE_UNPAID(0, R.string.pay_state_unpaid),
    PAY_STATE_PAID(1, R.string.pay_state_paid),
    PAY_STATE_ARREARS(2, R.string.pay_state_arrears),
    ;

    companion object {
        /**
         * Codes outside 0 to 2 throw NoSuchElementException, because first finds no match.
         */
        fun enumKeyOf(type: Int) =
            values().first { it.type == type }
    }

}
