/*
 * Data class that bundles one alarm's id, creation time, description, location, coordinates,
 * contact, both template lists and common record.
 */
package com.midarel.common.server.bean

data class AlarmSimpleRecordResult(
    val alarmId: String,
    val createdTime: Long,
    val description: String,
    val location: String,
    val lnglat: List<Double>,
    val contact: ContactItem,
    val commonTemplate: List<Template>,
    val template: List<Template>,
    val common: AlarmSimpleRecordCommon
)
