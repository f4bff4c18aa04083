/*
 * Holds one position as latitude and longitude doubles, nested inside TestFaceBean.
 */
package com.midarel.common.server.bean

data class TestDevice(
    val latitude:Double,
    val longitude:Double
)
