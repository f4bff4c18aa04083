/*
 * Collects reboot, format and reset flags as nullable ints. Setters mark a flag, the is-checks
 * read it, and clear returns every flag to unset.
 */
package com.midarel.common.server.bean

class ResetAndRebootCmd {
    private var iReboot: Int? = null
    private var iFormat: Int? = null
    private var iReset: Int? = null

    fun setReboot() {
        iReboot = 1
    }

    fun setFormat() {
        iFormat = 1
    }

    /**
     * Reset and reset-all share iReset (0 for reset, 1 for reset-all), so only the most recent of
     * the two calls holds.
     */
    fun setReset() {
        iReset = 0
    }

    fun setResetAll() {
        iReset = 1
    }

    fun isReboot(): Boolean {
        return iReboot != null && iReboot == 1
    }


    fun isReset(): Boolean {
        return iReset != null && iReset == 0
    }

    fun isResetAll(): Boolean {
        return iReset != null && iReset == 1
    }

    fun isFormat(): Boolean {
        return iFormat != null && iFormat == 1
    }


    fun clear() {
        iReboot = null
        iFormat = null
        iReset = null
    }
}
