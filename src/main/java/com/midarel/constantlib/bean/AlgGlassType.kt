/*
 * Pairs each eyewear string code with a string resource id for its label.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class AlgGlassType(val type: String, val stringResId: Int) {
    NOGLASS("noGlass", R.string.alg_no_glass),
    GLASS("glass", R.string.alg_glass),
    SUNGLASS("sunglass", R.string.alg_sunglass);

    companion object {
        /**
         * The match is exact, so "noglass" matches nothing and throws NoSuchElementException.
         */
        fun enumKeyOf(type: String): AlgGlassType {
            return values().first { it.type == type }
        }
    }
}
