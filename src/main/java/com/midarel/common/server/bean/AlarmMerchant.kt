/*
 * Carries only an alarm merchant's name, which may be null.
 */
package com.midarel.common.server.bean

data class AlarmMerchant(
    val name: String?
)
