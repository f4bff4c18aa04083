/*
 * Immutable name and image URL pair with value-based equals and hashCode.
 */
package com.midarel.common.server.bean

data class AlarmTarget(val name: String, val imageUrl: String)
