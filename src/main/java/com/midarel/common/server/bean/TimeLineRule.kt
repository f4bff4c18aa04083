/*
 * Names a timeline rule, its action type and background image URL.
 */
package com.midarel.common.server.bean

data class TimeLineRule(
    val actionType: String,
    val backgroundImageUrl: String,
    val id: String,
    val name: String
)
