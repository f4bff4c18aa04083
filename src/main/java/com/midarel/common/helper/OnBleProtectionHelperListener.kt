/*
 * Callback contract for an outcome reported as success, failure with a message, or timeout.
 */
package com.midarel.common.helper

interface OnBleProtectionHelperListener {
    fun onFailure(errorMsg: String)
    fun onSuccess()
    fun onOverTime()
}
