/*
 * Immutable code and label pair, where equality compares both strings.
 */
package com.midarel.common.server.bean

data class Reason(
    val code: String,
    val label: String
)
