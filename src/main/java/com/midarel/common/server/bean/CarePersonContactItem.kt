/*
 * One contact entry with a name, role and contact string, all required and serializable.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CarePersonContactItem(
    val name: String,
    val role: String,
    val contact: String
) : Serializable
