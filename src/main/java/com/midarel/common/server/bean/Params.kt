/*
 * Groups seven non-null values, including a nested MessageListBeanParamsData, into one data class.
 */
package com.midarel.common.server.bean

data class Params(
    val title: String,
    val content: String,
    val type: String,
    val merchantName: String,
    val preTaskMan: String,
    val data: MessageListBeanParamsData,
    val value: String,
)
