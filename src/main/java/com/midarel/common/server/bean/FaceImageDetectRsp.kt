/*
 * Serializable response pairing an image URL and key with its detected faces.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class FaceImageDetectRsp(val imgUrl:String, val imgKey:String, val faces:List<DetectFaceInfo> ): Serializable {
}
