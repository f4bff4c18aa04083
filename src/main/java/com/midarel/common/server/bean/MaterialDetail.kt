/*
 * Holds one material record as a mutable data class, with equality, hashing and copy derived from
 * every constructor property, and marked Serializable for Java serialization.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Only isInspectionPoint has a default (0), so every other property must be passed when
 * constructing, and the nullable ones still need an explicit null.
 */
data class MaterialDetail(
        var amount: Long?,
        var createdTime: Long,
        var id: String,
        var image: String?,
        var infoTemplate: Any?,
        var inspectionCardNo: String,
        var inspectionId: Any?,
        var isInspectionPoint: Int? = 0,
        var lnglat: ArrayList<Double>?,
        var location: String?,
        var materialTypeId: Number,
        var materialTypeName: String?,
        var merchantId: String,
        var name: String,
        var parentSpaceIds: List<String>?,
        var serialNo: String,
        var spaceId: String?,
        var spaceName: String?,
        var tags: List<String>?,
        var updateUser: Any,
        var updatedTime: Long,
        var template: List<Template>?,
        var newTemplate: List<Template>?
) : Serializable
