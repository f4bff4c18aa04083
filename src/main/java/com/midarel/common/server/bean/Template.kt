/*
 * Serializable form template holding options, a required field, and a reassignable value of any
 * type.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Template(
    val id: String,
    val name: String,
    val options: List<Option>,
    val required: Int,
    val type: String,
    var value: Any?
) : Serializable {
    /**
     * Equality uses id only, so templates differing just in value or options collapse to one in
     * sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Template) {
            id == other.id
        } else false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
