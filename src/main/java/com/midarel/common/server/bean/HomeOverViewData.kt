package com.midarel.common.server.bean

/**
 * A Long total together with an item list that may be null.
 */
data class HomeOverViewData(
    val count: Long,
    val list: List<OverViewDataItem>?
)
