/*
 * Holds the detail of one hidden-danger template as a data class that implements Serializable, so
 * it can go through Java serialization.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Only the two template lists and the two risk fields are vars and can be reassigned; riskFrom is
 * "1" when the constructor leaves it out.
 */
data class HiddenDangerTemplateDetailInfo(
        var commonTemplate: List<Template>?,
        val description: String,
        val icon: String,
        val iconId: String,
        val id: String,
        val imgs: List<Any>,
        val isDefault: Int,
        val name: String,
        var template: List<Template>?,
        val type: Int,
        val updateUser: String,
        val updatedBy: String,
        val updatedTime: Long,
        var riskTypeId: String ?, //风险类型 自己
        var riskFrom: String? = "1"//0 :风险预警  1:隐患类型

) : Serializable
