/*
 * Four non-null strings compared by value, so every field must be supplied when building one.
 */
package com.midarel.common.server.bean

data class PrincipalInfo(
    val name: String,
    val identityNumber: String,
    val contact: String,
    val displayImage: String
)
