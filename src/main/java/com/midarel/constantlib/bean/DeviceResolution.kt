/*
 * Maps public numeric resolution codes 0 to 2 to label resources.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class DeviceResolution(val resolution: Int, val stringResId: Int) {
    FHD(0, R.string.resolution_fhd),
    HD(1, R.string.resolution_hd),
    SD(2, R.string.resolution_sd);

    companion object {
        /**
         * For example, 1 gives HD, and any value outside 0..2 throws NoSuchElementException.
         */
        fun enumKeyOf(resolution: Int): DeviceResolution {
            return values().first { it.resolution == resolution }
        }
    }
}
