package com.midarel.common.server.bean

import java.io.Serializable

/**
 * The name of one space on a device's space path.
 */
data class SpaceName(val id: String? = null, val name: String? = null) : Serializable
