/*
 * Maps integer face snapshot codes to constants, each paired with a string resource ID.
 */
package com.midarel.lingsi.model

import com.midarel.lingsi.R

enum class FaceSnapshotMode(val type: Int, val stringResId: Int) {
    FACE(0, R.string.face),
    BODY(1, R.string.body),
    FACE_BODY(2, R.string.face_body);

    companion object {
        /**
         * Returns the first constant whose type matches; any other code, such as 3, throws
         * NoSuchElementException.
         */
        fun enumKeyOf(type: Int) =
            values().first { it.type == type }
    }
}
