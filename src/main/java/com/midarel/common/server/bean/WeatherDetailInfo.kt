/*
 * Groups current conditions, alarms, settings, address and meteorology; only meteorology can be
 * reassigned after construction.
 */
package com.midarel.common.server.bean

import java.util.ArrayList

data class WeatherDetailInfo(
        val now: WeatherNowInfo?,
        val alarms: ArrayList<WeatherAlarmBean>? = arrayListOf(),
        val config: ArrayList<WeatherConfigBean>? = arrayListOf(),
        val address: String?,
        var meteorology: Meteorology?)
