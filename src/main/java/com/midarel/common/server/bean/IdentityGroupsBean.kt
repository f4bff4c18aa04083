/*
 * Immutable key and type strings with an optional list of string values.
 */
package com.midarel.common.server.bean

data class IdentityGroupsBean(
    val key: String,
    val type: String,
    val values: List<String>?
)
