/*
 * Serializable record whose four fields are all mutable and nullable: enable flag, start and end
 * times, scene mode.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class SceneModeChange(
    var iEnable: Int?,
    var uiStartTime: Long?,
    var uiEndTime: Long?,
    var iSceneMode: Int?
) : Serializable
