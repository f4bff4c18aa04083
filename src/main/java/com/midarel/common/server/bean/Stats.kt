/*
 * Holds four non-null counts as an immutable, serializable value.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Stats(val failedCount: Int, val offlineCount: Int, val onlineCount: Int, val streamCount: Int) :
    Serializable
