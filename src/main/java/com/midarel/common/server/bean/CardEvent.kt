/*
 * Carries an event's name, type, description and type name as a serializable value.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CardEvent(
    val name: String,
    val type: String,
    val description: String,
    val eventTypeName: String
) : Serializable
