/*
 * Wraps a single plate string; equality, hashing and toString depend only on value, so two
 * instances with the same text act as one key in sets and maps.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CameraPlateInfo
constructor(val value:String
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CameraPlateInfo) {
            return value == other.value
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "CameraPlateInfo(value=$value)"
    }

}
