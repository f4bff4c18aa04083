/*
 * Immutable detail record for one hidden-danger item, with Long creation and update times, a list
 * of Double coordinates and two separate Template lists.
 */
package com.midarel.common.server.bean

/**
 * Every property is non-nullable; confirmedUser, rectifies and riskImages stay untyped as Any, and
 * isRisk is an Int, not a Boolean.
 */
data class HiddenDangerDetailInfo(
        val commonTemplate: List<Template>,
        val confirmedBy: String,
        val confirmedUser: Any,
        val createUser: CreateUser,
        val createdTime: Long,
        val description: String,
        val id: String,
        val isRisk: Int,
        val level: Int,
        val lnglat: List<Double>,
        val name: String,
        val rectifies: List<Any>,
        val riskFrom: Int,
        val riskImages: List<Any>,
        val riskState: Int,
        val riskType: Int,
        val riskTypeId: String,
        val riskTypeName: String,
        val template: List<Template>,
        val updatedTime: Long
)
