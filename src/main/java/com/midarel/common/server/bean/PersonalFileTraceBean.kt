/*
 * Pairs an Int time index with an Int count, both required.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class PersonalFileTraceBean(
    val timeIndex: Int,
    val count: Int,
) : Serializable
