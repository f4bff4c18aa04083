/*
 * Pairs each age-range string code with a label resource id; ALL and OTHER reuse the gender label
 * resources.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class AlgGenderRangeType(val type: String, val stringResId: Int) {
    ALL("all", R.string.alg_gender_all),
    CHILD("child", R.string.alg_gender_child),
    YOUTH("youth", R.string.alg_gender_youth),
    MIDDLE_AGE("middleAge", R.string.alg_gender_middleAge),
    OLD_AGE("oldAge", R.string.alg_gender_oldAge),
    OTHER("other", R.string.alg_gender_other);

    companion object {
        /**
         * Matches type exactly and case-sensitively, so "Child" matches nothing and first throws
         * NoSuchElementException.
         */
        fun enumKeyOf(type: String): AlgGenderRangeType {
            return values().first { it.type == type }
        }
    }
}
