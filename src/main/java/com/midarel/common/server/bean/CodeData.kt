/*
 * Wraps a single Long duration as a data class.
 */
package com.midarel.common.server.bean

data class CodeData(
    val duration: Long
)
