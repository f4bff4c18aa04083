package com.midarel.common.widgets.slidebarview

/**
 * Orders index letters A to Z with "#" (names that start with no letter) last.
 */
class LetterSortComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        // Checked first, so "#" against "#" is 0.
        if (o1 == o2) return 0
        if (o1 == "#") return 1
        if (o2 == "#") return -1
        // Plain String order, which puts uppercase letters before lowercase.
        return o1.compareTo(o2)
    }
}
