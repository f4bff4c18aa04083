/*
 * Holds three nullable siren settings and is Serializable.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class SirenSet(var iEnable: Int?, var iTimeLong: Long?, var iAlarmAudio: Int?) : Serializable
