/*
 * Serializable group of face-list entries under one date string.
 */
package com.midarel.lingsi.model

import com.midarel.common.server.bean.CameraFaceListBean

import java.io.Serializable

class CameraDetailFaceModel(val date: String, val list: ArrayList<CameraFaceListBean>? = null) : Serializable {
    /**
     * Equality looks only at date, so two groups with different lists but the same date are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CameraDetailFaceModel) {
            return date == other.date
        }
        return super.equals(other)
    }

    /**
     * Both branches hash only the date, which keeps hashing consistent with equals.
     */
    override fun hashCode(): Int {
        return if (list == null)
            date.hashCode()
        else
            date.hashCode()
    }
}
