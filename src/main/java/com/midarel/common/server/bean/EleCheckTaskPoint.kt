/*
 * Serializable record for one check task point, holding its inspection, space and type identifiers
 * plus a nullable inspection time and result.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class EleCheckTaskPoint (val amount: Int, val id: String, val inspectionId: String,
    val inspectionTime: Long?, val name: String, val result:Int?, val spacePath: String,
    val taskId: String, val typeName: String, val typeId: String): Serializable {
    /**
     * Declared outside the constructor, so status is mutable, starts at 2 and is left out of
     * equals, hashCode, toString and copy.
     */
    var status:Int = 2
}
