/*
 * Pairs each headwear string code with a label resource id.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class AlgHatType(val type: String, val stringResId: Int) {
    NOHAT("noHat", R.string.alg_no_hat),
    HAT("hat", R.string.alg_hat),
    SCRAFT("scraft", R.string.alg_scraft);

    companion object {
        /**
         * Looks up by type case-sensitively and throws NoSuchElementException when no constant
         * matches.
         */
        fun enumKeyOf(type: String): AlgHatType {
            return values().first { it.type == type }
        }
    }

}
