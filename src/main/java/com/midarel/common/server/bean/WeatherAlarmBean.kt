/*
 * Holds one weather alarm's title, name, text and description, with text and background colour
 * strings, all required.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class WeatherAlarmBean(
    val backRGB: String,
    val name: String,
    val text: String,
    val description: String,
    val textRGB: String,
    val title: String
):Serializable
