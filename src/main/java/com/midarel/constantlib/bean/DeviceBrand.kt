/*
 * Maps numeric brand codes to label resources, and the code itself is private.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class DeviceBrand(private val brandNum: Int, val stringResId: Int) {
    MIDAREL(brandNum = 1, R.string.brand_midarel);

    companion object {
        /**
         * Throws NoSuchElementException for any code but 1.
         */
        fun enumKeyOf(brandNum: Int): DeviceBrand {
            return values().first { it.brandNum == brandNum }
        }
    }
}
