/*
 * Groups a sunrise icon with sunrise and sunset times, all kept as strings.
 */
package com.midarel.common.server.bean

/**
 * Unlike the other beans shown, it does not implement Serializable.
 */
data class SunDetail(val sunriseIcon: String, val sunriseTime: String, val sunsetTime: String)
