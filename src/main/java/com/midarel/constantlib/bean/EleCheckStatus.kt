/*
 * Maps status codes 1 to 3 to constants with display string resources.
 */
package com.midarel.constantlib.bean

import androidx.annotation.StringRes
import com.midarel.constantlib.R

enum class EleCheckStatus(private val type:Int, @StringRes val stringResId:Int) {
    TIME_OUT(1, R.string.ele_check_time_out),
    RUNNING(2, R.string.ele_check_running),
    FINISH(3, R.string.ele_check_finish);

    companion object{
        fun enumKeyOf(type:Int): EleCheckStatus? {
            // find returns null for unmatched codes such as 0, so callers must handle null.
            return values().find { it.type ==  type }
        }
    }
}
