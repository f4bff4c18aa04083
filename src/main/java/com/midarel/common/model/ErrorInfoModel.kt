/*
 * Error display data, Serializable so it can travel through Java serialization.
 */
package com.midarel.common.model

import java.io.Serializable

data class ErrorInfoModel(
    val logoResID: Int,
    var title: String,
    var desc: String,
) : Serializable
