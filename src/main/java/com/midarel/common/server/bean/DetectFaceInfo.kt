/*
 * One detected face with its url, ossKey and confidence score.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class DetectFaceInfo (
    val url : String,
    val  ossKey : String,
    val  confidence : Float
):Serializable
