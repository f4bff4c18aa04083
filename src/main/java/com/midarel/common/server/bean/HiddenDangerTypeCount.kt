/*
 * Pairs two count lists, one grouped by state and one by type.
 */
package com.midarel.common.server.bean

data class HiddenDangerTypeCount(
    val stateList: List<HiddenDangerTypeCountBean>,
    val typeList: List<HiddenDangerTypeCountBean>
)
