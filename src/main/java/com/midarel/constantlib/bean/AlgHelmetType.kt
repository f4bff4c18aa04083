/*
 * Pairs each helmet-state string code with a label resource id; "noHat" and "hat" are the same
 * codes AlgHatType uses, but here they carry helmet labels.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class AlgHelmetType(val type: String, val stringResId: Int) {
    NOHAT("noHat", R.string.alg_no_helmet),
    ORANGE("orange", R.string.alg_orange_hat),
    RED("red", R.string.alg_red_hat),
    YELLOW("yellow", R.string.alg_yellow_hat),
    WHITE("white", R.string.alg_white_hat),
    BLUE("blue", R.string.alg_blue_hat),
    OTHERHELMET("otherHelmet", R.string.alg_other_color_hat),
    OTHER("other", R.string.alg_other_hat),
    HAT("hat", R.string.alg_helmet);


    companion object {
        /**
         * Codes are compared whole, so "other" never matches OTHERHELMET, and an unknown code
         * throws NoSuchElementException.
         */
        fun enumKeyOf(type: String): AlgHelmetType {
            return values().first { it.type == type }
        }
    }
}
