/*
 * Holds one configuration entry as a code paired with a name.
 */
package com.midarel.common.server.bean

data class ConfigModel(
    val code: String,
    val name: String
)
