/*
 * Serializable type and name pair, compared by value across both fields.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class TypesConfigBean(
    val type: String,
    val name: String
) : Serializable
