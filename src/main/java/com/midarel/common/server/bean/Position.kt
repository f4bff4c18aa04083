/*
 * Four ints whose constructor order is height, width, x, y, so positional calls must put height
 * first.
 */
package com.midarel.common.server.bean

data class Position(val height: Int, val width: Int, val x: Int, val y: Int)
