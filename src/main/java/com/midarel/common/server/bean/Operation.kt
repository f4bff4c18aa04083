package com.midarel.common.server.bean

import java.io.Serializable

/**
 * A command a sensor device offers (e.g. "openSoundLight", "lightingAlarm"): type is sent back
 * to run it, name is shown, status "ALLOW" when it may be run now, and data carries the values
 * its confirm dialog asks for.
 */
data class Operation(
    val type: String = "",
    val name: String = "",
    val status: String? = null,
    val data: Data? = null
) : Serializable
