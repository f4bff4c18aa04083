/*
 * Data holder whose nullable networkStatus defaults to false when the argument is omitted.
 */
package com.midarel.common.server.bean

data class ProtectionCameraDevice(
    val id: String,
    val spaces: List<SpaceIds>,
    val networkStatus: Boolean? = false,
    val deployment: Deployment
)
