/*
 * Maps mounting-method codes 1 to 8 to label resources; the code is private, so a number becomes a
 * constant only through enumKeyOf.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

enum class DeviceInstallMode(private val type: Int, val stringResId: Int) {
    SUPPORT(1, R.string.install_method_support),
    CEILING(2, R.string.install_method_ceiling),
    WALL_MOUNTED(3, R.string.install_method_wall_mounted),
    POLE_BIG(4, R.string.install_method_pole_big),
    POLE_MIDDLE(5, R.string.install_method_pole_middle),
    POLE_SHORT(6, R.string.install_method_pole_short),
    CANTILEVERMOUNT(7, R.string.install_method_cantilevermount),
    CANTILEVERLIFT(8, R.string.install_method_cantileverlift);

    companion object {
        /**
         * Searches the eight constants in order, so 5 gives POLE_MIDDLE, while 0 or 9 throws
         * NoSuchElementException.
         */
        fun enumKeyOf(type: Int): DeviceInstallMode {
            return values().first { it.type == type }
        }
    }
}
