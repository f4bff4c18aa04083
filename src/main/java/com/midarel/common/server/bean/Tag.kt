/*
 * Serializable value holding a name with person, register and repo ids.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Tag(
    val name: String,
    val personId: String,
    val registerId: String,
    val repoId: String
) : Serializable
