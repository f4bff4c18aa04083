/*
 * Immutable record of three integers (cnt, status, total); unlike its neighbours it is not
 * Serializable.
 */
package com.midarel.common.server.bean

data class SdCard(
        val cnt: Int,
        val status: Int,
        val total: Int
)
