/*
 * Immutable, Serializable pair of an id and a name.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class ReopInfo(
	val id: String,
	val name: String
) : Serializable
