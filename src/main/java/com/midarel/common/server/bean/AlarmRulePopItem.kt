/*
 * Groups alarm rules under one sensor type; the rule list can be replaced.
 */
package com.midarel.common.server.bean

data class AlarmRulePopItem(
    val sensorType: String,
    var ruleList: ArrayList<AlarmRule>
)
