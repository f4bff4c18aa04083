/*
 * Serializable score and URL pair whose alignment score is a Float, unlike BestImage.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class BestImagesBean constructor(val alignScore: Float, val url: String) : Serializable
