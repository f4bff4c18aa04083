/*
 * Contact record in which only userPosition can be reassigned, and it may hold null.
 */
package com.midarel.common.server.bean

data class ProtectionContact(
    val id: String,
    val name: String,
    val contact: String,
    var userPosition: String?
)
