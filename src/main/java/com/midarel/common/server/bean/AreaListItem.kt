package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Tree node: childList defaults to an empty list, and publicAreaNode is optional and defaults to
 * null. armedState is the only mutable field;
 * equality and hashCode include it and the nested children.
 */
data class AreaListItem(
    val areaState: Int,
    var armedState: Int,
    val childCount: Int,
    val haveDevice: Int,
    val id: String,
    val name: String,
    val parentId: String,
    val parentSpaceIds: List<String>,
    val payState: Int,
    val publicArea: Boolean,
    val spaceId: String,
    val stateCount: Int,
    val childList: ArrayList<AreaListItem> = ArrayList(),
    val publicAreaNode: AreaListItem? = null,

    ) : Serializable
