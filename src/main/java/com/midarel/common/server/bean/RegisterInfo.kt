/*
 * Immutable, Serializable registration record holding a person's identity fields, phone and image
 * URL.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class RegisterInfo(
	val gender: String,
	val id: String,
	val idCard: String,
	val imageUrl: String,
	val name: String,
	val phone: String
) : Serializable
