/*
 * Immutable serializable record holding a type and a reason with their labels, plus a comment,
 * source, user id and scenes.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

data class Data(
    val comment: String,
    val reason: String,
    val scenes: ArrayList<ScenesItem>,
    val source: String,
    val type: String,
    val userId: String,
    val typeLabel:String,
    val reasonLabel : String
):Serializable
