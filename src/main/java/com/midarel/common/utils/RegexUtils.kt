package com.midarel.common.utils

import java.util.regex.Pattern

object RegexUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit 3 to 9.
     */
    private val MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$")

    @JvmStatic
    fun CheckMobilePhoneNum(phone: String?): Boolean {
        if (phone.isNullOrEmpty()) {
            return false
        }
        // Surrounding spaces are ignored. Inner spaces, dashes or a +86 prefix fail.
        return MOBILE_PATTERN.matcher(phone.trim()).matches()
    }

    /**
     * Groups an 11-digit mobile number as 3-4-4 with spaces ("13812345678" gives
     * "138 1234 5678"); the result still dials. Any other text comes back unchanged, null as "".
     */
    @JvmStatic
    fun handleMobilePhoneStyle(phone: String?): String {
        if (phone.isNullOrEmpty()) {
            return ""
        }
        val trim = phone.trim()
        if (trim.length == 11 && trim.all { it.isDigit() }) {
            return trim.substring(0, 3) + " " + trim.substring(3, 7) + " " + trim.substring(7)
        }
        // Returns the input untrimmed when it is not 11 digits.
        return phone
    }

    /**
     * Masks the middle four digits of an 11-digit mobile number ("13812345678" gives
     * "138****5678"), for showing the user's own number; any other text comes back unchanged,
     * null as "".
     */
    @JvmStatic
    fun handleMobileSpecialPhoneStyle(phone: String?): String {
        if (phone.isNullOrEmpty()) {
            return ""
        }
        val trim = phone.trim()
        if (trim.length == 11) {
            // Only the length is checked here, so any 11-character text is masked.
            return trim.substring(0, 3) + "****" + trim.substring(7)
        }
        return phone
    }
}
