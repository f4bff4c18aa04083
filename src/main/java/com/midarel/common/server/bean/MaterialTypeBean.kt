package com.midarel.common.server.bean

import java.io.Serializable

/**
 * A fire material type offered as a filter and in the type picker.
 */
data class MaterialTypeBean(val id: String = "", val name: String? = null) : Serializable
