/*
 * Plain data pair of an event name and its type string.
 */
package com.midarel.common.server.bean

data class Event(
        val name:String,
        val type:String
)
