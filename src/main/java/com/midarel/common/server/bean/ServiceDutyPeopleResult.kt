/*
 * Holds on-duty totals plus an optional list of the people on duty today.
 */
package com.midarel.common.server.bean

data class ServiceDutyPeopleResult(
        val ondutyTotal: Int,
        val todayOndutyNum: Int,
        val ondutyTodayUsers: List<ServiceDutyPeopleModel>?
)
