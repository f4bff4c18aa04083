/*
 * One record of three non-null strings, compared by value.
 */
package com.midarel.common.server.bean

data class OrderWorkerListInfo(
    val id: String,
    val nickname: String,
    val mobile: String
)
