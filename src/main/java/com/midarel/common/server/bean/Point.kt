package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Extends the platform Point so it can be passed where android.graphics.Point is expected.
 */
class Point(xP: Int, yP: Int) : android.graphics.Point(xP, yP), Serializable
