/*
 * Immutable serializable rule record holding id, name, action type and background image URL.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Rule(
        val actionType: String,
        val id: String,
        val name: String,
        val backgroundImageUrl: String
) : Serializable
