/*
 * Links an id to a registered person id and a virtual id; name is untyped.
 */
package com.midarel.common.server.bean

data class CameraPerson(
    val id: String,
    val name: Any,
    val registeredPersonId: String,
    val virtualId: String
)
