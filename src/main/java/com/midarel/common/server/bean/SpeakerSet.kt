package com.midarel.common.server.bean

import java.io.Serializable

// 扬声器
data class SpeakerSet(var iEnable: Int?, var iVolumeValue: Int?) : Serializable
