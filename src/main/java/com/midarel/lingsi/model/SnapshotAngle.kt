/*
 * Maps snapshot angle codes 0 and 1 to constants with string resource IDs.
 */
package com.midarel.lingsi.model

import com.midarel.lingsi.R

enum class SnapshotAngle(val type: Int, val stringResId: Int) {
    POSI_FACE(0, R.string.posi_face),
    HAVE_MAN(1, R.string.have_man),;

    companion object {
        /**
         * Any other code throws NoSuchElementException.
         */
        fun enumKeyOf(type: Int) = values().first { it.type == type }
    }
}
