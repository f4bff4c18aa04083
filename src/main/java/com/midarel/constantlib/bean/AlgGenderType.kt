/*
 * Pairs each gender string code with a string resource id for its label.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class AlgGenderType(val type: String, val stringResId: Int) {
    ALL("all", R.string.alg_gender_all),
    MALE("male", R.string.alg_gender_male),
    FEMALE("female", R.string.alg_gender_female),
    OTHER("other", R.string.alg_gender_other);

    companion object {
        /**
         * The match on type is exact and case-sensitive, and first throws NoSuchElementException
         * for an unknown code.
         */
        fun enumKeyOf(type: String): AlgGenderType {
            return values().first { it.type == type }
        }
    }
}
