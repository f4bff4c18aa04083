/*
 * Serializable wrapper around one nullable URL string; equality compares the URL.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Images(val url: String?): Serializable {}
