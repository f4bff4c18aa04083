/*
 * Immutable value holder wrapping a single URL string, with generated equals, hashCode and copy.
 */
package com.midarel.common.server.response

data class ImageUploadRsp(val url: String)
