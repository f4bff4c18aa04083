/*
 * Wraps one immutable id string in a data class with generated equality and copy.
 */
package com.midarel.common.server.bean

data class MessageListBeanParamsData(
        val id: String
)
