/*
 * Names a group and holds its permission strings in a mutable ArrayList.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

data class Permissions(
        val groupName: String,
        val permissions: ArrayList<String>) :
        Serializable
