/*
 * Pairs a nickname with a mobile number for one contact.
 */
package com.midarel.common.server.bean

data class ContactItem(
    val nickname: String,
    val mobile: String
)
