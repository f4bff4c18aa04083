/*
 * Request body that carries one image's data as a single string.
 */
package com.midarel.common.server.bean

data class ImageUploadReq(val imgData: String)
