/*
 * Serializable, but not a data class, so equality compares references.
 */
package com.midarel.common.server.bean

import java.io.Serializable

class FirmwareVersionData(val version: String?,val  publishedTime: Long?,val  url: String?): Serializable {
}
