/*
 * Holds a single Long dates value for a simple alarm record.
 */
package com.midarel.common.server.bean

data class AlarmSimpleRecordCommon(
    val dates: Long
)
