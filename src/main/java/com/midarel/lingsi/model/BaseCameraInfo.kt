/*
 * Serializable camera record whose fields are all nullable and can be reassigned after creation.
 */
package com.midarel.lingsi.model

import java.io.Serializable

data class BaseCameraInfo(
        var sn: String?,
        var cid: String?,
        var name: String?,
        var address: String?,
        var lat: String?,
        var lng: String?) : Serializable
