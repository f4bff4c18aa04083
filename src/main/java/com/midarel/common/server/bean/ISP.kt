/*
 * Serializable holder of one nullable scene-mode integer that can be reassigned; data-class
 * equality compares that value.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class ISP(var iSceneMode: Int?) : Serializable {
}
