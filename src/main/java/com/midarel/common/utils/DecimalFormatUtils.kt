package com.midarel.common.utils

import java.math.RoundingMode
import java.text.DecimalFormat

object DecimalFormatUtils {

    /**
     * At most one decimal, trailing zeros dropped, rounded half up: 87.35 gives "87.4", 90.0 gives
     * "90".
     */
    @JvmStatic
    fun formatSimpleValue(value: Double): String {
        val format = DecimalFormat("0.#")
        // DecimalFormat rounds HALF_EVEN by default, which would turn 0.25 into "0.2"; HALF_UP
        // gives "0.3". The decimal separator follows the default locale.
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value)
    }
}
