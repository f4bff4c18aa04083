/*
 * Id and name pair that implements Serializable, so instances can be Java-serialized.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class UserRoleItem(
    val id: String,
    val name: String
) : Serializable
