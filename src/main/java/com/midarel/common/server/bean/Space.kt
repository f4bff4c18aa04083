package com.midarel.common.server.bean

/**
 *加载空间所需信息
 */
data class Space(val spaceIds: MutableList<SpaceIds> = mutableListOf(),
                 val names: String? = null)
