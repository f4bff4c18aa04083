/*
 * Mutable serializable record of camera settings; every field is nullable, so any section may be
 * absent.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Fields are var, so hashCode changes after edits.
 */
data class CameraConfigDetailInfo(
    var token: String?,
    var blePwd: String?,
    var networkInfo: NetworkInfo?,
    var sVpnConfig: VpnConfig?,
    var isp: ISP?,
    var aSceneModeChange: List<SceneModeChange>?,
    var videoAndAudio: VideoAndAudio?,
    var snapshot: Snapshot?,
    var others: Other?,
    var osd: OSD?,
    var videoResolution: Int?
) : Serializable
