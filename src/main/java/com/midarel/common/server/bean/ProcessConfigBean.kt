/*
 * Immutable data class grouping two strings with a ProcessBean list.
 */
package com.midarel.common.server.bean

data class ProcessConfigBean(val actionType: String, val type: String, val processes: List<ProcessBean>)
