/*
 * Serializable set of attributes in which age and every string field may be null.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CaptureAttribute(
    val age: Int?,
    val gender:String?,
    val glass: String?,
    val hat: String?,
    val helmet : String?,
    val mask : String?
):Serializable
