/*
 * Immutable role that holds a list of permission strings.
 */
package com.midarel.common.server.bean

data class Role(
	val permissionList: List<String>
)
