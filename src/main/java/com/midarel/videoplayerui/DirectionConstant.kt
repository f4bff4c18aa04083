/*
 * Assigns each of eight compass directions its own integer code from 1 to 8.
 */
package com.midarel.videoplayerui

object DirectionConstant {

    const val EAST = 1
    const val SOUTH = 2
    const val WEST = 3
    const val NORTH = 4
    const val SOUTHEAST = 5
    const val NORTHEAST = 6
    const val SOUTHWEST = 7
    const val NORTHWEST = 8
}
