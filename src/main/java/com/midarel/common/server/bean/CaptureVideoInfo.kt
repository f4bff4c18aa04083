/*
 * Serializable wrapper that holds a single list of EventInfo items from the widgets package.
 */
package com.midarel.common.server.bean

import com.midarel.common.widgets.EventInfo
import java.io.Serializable

data class CaptureVideoInfo(val list: List<EventInfo>):Serializable
