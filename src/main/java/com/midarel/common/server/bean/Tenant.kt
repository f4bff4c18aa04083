/*
 * Immutable tenant record; equality and hashing compare both the integer id and the name.
 */
package com.midarel.common.server.bean

data class Tenant(
    val id: Int,
    val name: String
)
