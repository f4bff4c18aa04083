/*
 * Immutable holder of an expert's avatar, name, level and description, all non-null strings.
 */
package com.midarel.common.server.bean

data class ServiceExpertInfo(
        val avatar: String,

        val expertsName: String,

        val level: String,

        val description: String
)
