/*
 * Immutable value holding an integer id, a name and an integer type, compared by all three.
 */
package com.midarel.common.server.bean

data class Label(
    val id: Int,
    val name: String,
    val type: Int
)
