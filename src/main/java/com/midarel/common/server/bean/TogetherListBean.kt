/*
 * Serializable value holding a count, its Properties and a virtual id.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class TogetherListBean(
    val count: Int,
    val properties: Properties,
    val virtualId: String
) : Serializable
