/*
 * Maps TF card status codes 0 to 6 to constants with display string resources, which enumKeyOf
 * looks up.
 */
package com.midarel.constantlib.bean

import androidx.annotation.StringRes
import com.midarel.constantlib.R

enum class TFCardStatus(private val status: Int, @StringRes val stringResId: Int) {
    NONE(0, R.string.tfcard_status_not_exist),
    DAMAGE(1, R.string.tfcard_status_damage),
    NORMAL(2, R.string.tfcard_status_normal),
    FULL(3, R.string.tfcard_status_full),
    UNFORMATED(4, R.string.tfcard_status_unformated),
    UNMOUNTED(5, R.string.tfcard_status_unmounted),
    READONLY(6, R.string.tfcard_status_readonly);

    companion object {
        fun enumKeyOf(status: Int): TFCardStatus {
            // Throws NoSuchElementException for any code outside 0 to 6, such as 7 or -1.
            return values().first { it.status == status }
        }
    }
}
