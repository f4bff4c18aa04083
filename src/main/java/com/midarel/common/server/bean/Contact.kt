/*
 * Serializable name-and-contact pair, compared and hashed by the contact string alone, so the name
 * is ignored.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Contact(
    val name: String,
    val contact: String
) : Serializable {
    /**
     * Not in the constructor, so copy and toString leave it out.
     */
    var idx: Int? = null

    override fun equals(other: Any?): Boolean {
        return if (other is Contact) {
            contact == other.contact
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return contact.hashCode()
    }
}
