/*
 * Picks a Resolution by camera type 1 to 4, and any other value, such as 0, falls back to
 * Resolution100.
 */
package com.midarel.constantlib.bean

object ResolutionManager {
    fun getResolutionByCameraType(cameraType: Int): Resolution {
        return when (cameraType) {
            1 -> Resolution100()
            2 -> Resolution200()
            3 -> Resolution300()
            4 -> Resolution400()
            else -> Resolution100()
        }
    }
}
