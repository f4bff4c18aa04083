package com.midarel.common.server.bean

import java.util.ArrayList

/**
 * Optional sun details plus hourly entries, which default to an empty list.
 */
data class WeatherNoticeInfo(
        val sunDetail: SunDetail? = null,
        val hourDetails: ArrayList<HourDetailBean>? = arrayListOf()
)
