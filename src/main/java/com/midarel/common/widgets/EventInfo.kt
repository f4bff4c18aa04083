/*
 * Immutable, serializable holder of a start value, a duration and a URL string.
 */
package com.midarel.common.widgets

import java.io.Serializable

class EventInfo (
    val from :Long,
    val duration :Double,
    val  objectSignUrl :String
) : Serializable
