/*
 * Serializable path to a captured photo or video, with isRecord marking a video and uploadState
 * tracking the upload. Equality compares path and isRecord while hashCode uses only path, which
 * stays consistent because equal beans share a path. uploadState is declared in the body, so it
 * takes no part in either.
 */
package com.midarel.common.base

import java.io.Serializable

data class ImageVideoBean(var path: String, var isRecord: Boolean? = false) : Serializable {
    override fun toString(): String {
        return "ImageVideoBean(path=$path, isRecord=$isRecord)"
    }

    var uploadState = UploadState.NONE

    enum class UploadState {
        NONE,
        UPLOADING,
        FAIL,
        COMPLETE
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ImageVideoBean) {
            path == other.path && isRecord == other.isRecord
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}
