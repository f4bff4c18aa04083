/*
 * Pairs an action string with a ProtectionData payload that may be null, so readers must check it.
 */
package com.midarel.common.model

data class ProtectionMqttResult(
    val action: String,
    val data: ProtectionData?
)
