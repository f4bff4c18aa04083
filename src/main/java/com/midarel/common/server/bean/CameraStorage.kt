/*
 * Reports a storage status code with used space cnt and total space total as Floats; it is
 * Serializable and is compared across all three fields.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CameraStorage
constructor(
    val status: Int,  // 存储状态
    var cnt: Float, //	已使用空间
    var total: Float //	总空间
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CameraStorage) {
            // compareTo makes NaN equal NaN and 0.0 differ from -0.0, in line with Float.hashCode
            // below.
            return status == other.status && cnt.compareTo(other.cnt) == 0 && total.compareTo(other.total) == 0
        }
        return false
    }

    override fun hashCode(): Int {
        var result = status
        result = 31 * result + cnt.hashCode()
        result = 31 * result + total.hashCode()
        return result
    }

    override fun toString(): String {
        return "CameraStorage(status=$status, cnt=$cnt, total=$total)"
    }

}
