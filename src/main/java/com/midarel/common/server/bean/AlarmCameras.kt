/*
 * Bundles three record lists; serializing succeeds only if their elements are Serializable too.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class AlarmCameras(
        val cameras: List<AlarmCameraItem>,
        val gbCameras: List<GbCamera>,
        val playbacks: List<Playback>

) : Serializable
