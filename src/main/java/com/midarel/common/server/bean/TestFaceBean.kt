/*
 * Pairs a captured image URL and capture time with a TestDevice position.
 */
package com.midarel.common.server.bean

data class TestFaceBean(
        val imageUrl: String,
        val captureTime: Long,
        val device: TestDevice
)
