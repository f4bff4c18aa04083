package com.midarel.common.server.bean

import java.util.ArrayList

/**
 * Pairs a non-null alarm list with current conditions.
 */
data class WeatherInfoBean(
        val alarms: ArrayList<WeatherAlarmBean>,
        val now: WeatherNowInfo) {
    /**
     * Declared in the body, so excluded from equals, hashCode, toString and copy.
     */
    var address: String? = null
        private set
    var meteorology: Meteorology? = null
        private set
}
