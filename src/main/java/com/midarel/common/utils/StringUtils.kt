package com.midarel.common.utils

import java.text.DecimalFormat

object StringUtils {

    /**
     * Count text for the statistics panels: below ten thousand the plain number, from ten thousand
     * on the count in 万 with at most one decimal, e.g. 12345 gives "1.2万".
     */
    @JvmStatic
    fun getCountStringValue(count: Long): String {
        // 9999 stays "9999". The pattern drops a zero decimal, so 10000 gives "1万", and 19999
        // rounds to "2万".
        return if (count >= 10000) {
            DecimalFormat("0.#").format(count / 10000.0) + "万"
        } else {
            count.toString()
        }
    }

    @JvmStatic
    fun getCountStringValue(count: Int): String = getCountStringValue(count.toLong())

    /**
     * Joins the items with commas, as the server's list parameters take them: ["a", "b"] gives
     * "a,b" and an empty list "".
     */
    @JvmStatic
    fun array2String(list: List<String?>): String {
        // Null entries are skipped rather than written out, so ["a", null, "b"] gives "a,b".
        return list.filterNotNull().joinToString(",")
    }
}
