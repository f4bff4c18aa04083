/*
 * Holds one record of a list in read-only, non-null fields. As a data class, it gets equals,
 * hashCode, toString and copy generated over every constructor property.
 */
package com.midarel.common.server.bean

/**
 * infoTemplate and template are typed Any, so callers must cast what they hold.
 */
data class MaterialManagementListBean(
    val amount: Int,
    val createdTime: Long,
    val icon: String,
    val iconId: String,
    val id: String,
    val image: String,
    val infoTemplate: Any,
    val inspectionCardNo: String,
    val inspectionId: String,
    val isInspectionPoint: Int,
    val lnglat: List<Double>,
    val location: String,
    val materialTypeId: String,
    val materialTypeName: String,
    val merchantId: String,
    val name: String,
    val parentSpaceIds: List<String>,
    val serialNo: String,
    val spaceId: String,
    val spaceName: String,
    val tags: List<String>,
    val template: List<Any>,
    val updateUser: String,
    val updatedTime: Long
)
