/*
 * Bundles a capture, its TagCapture target and a CardEvent with a type, serializably.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CardInfo(
    val capture: CardCapture,
    val target: TagCapture,
    val event: CardEvent,
    val type: String
) : Serializable
