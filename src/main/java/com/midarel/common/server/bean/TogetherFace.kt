/*
 * Immutable pair of nullable image and scene URLs that Java serialization can write.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class TogetherFace(val imageUrl: String?, val sceneUrl: String?) : Serializable
