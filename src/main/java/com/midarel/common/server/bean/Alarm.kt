/*
 * Holds an alarm's text, with color strings for its background and text.
 */
package com.midarel.common.server.bean

data class Alarm(
    val backRGB: String,
    val text: String,
    val textRGB: String
)
