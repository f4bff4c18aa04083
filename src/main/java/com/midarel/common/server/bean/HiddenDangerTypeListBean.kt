/*
 * A Java-serializable hidden-danger type entry with id, name and numeric type.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class HiddenDangerTypeListBean(
        val id: String,
        val name: String,
        val type: Int
) : Serializable
