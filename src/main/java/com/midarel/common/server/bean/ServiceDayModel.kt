/*
 * Immutable holder of a single count; being a data class gives it value equality and copy.
 */
package com.midarel.common.server.bean

data class ServiceDayModel(
        val count: Int
)
