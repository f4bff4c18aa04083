/*
 * Immutable record of eight non-null strings; being Serializable lets instances pass through Java
 * object serialization.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Properties(val certificateNumber: String, val contact: String, val gender: String, val image: String, val merchantId: String, val name: String, val personId: String, val virtualId: String):Serializable
