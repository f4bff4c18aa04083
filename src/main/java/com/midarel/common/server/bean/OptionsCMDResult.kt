/*
 * Pairs an id with a mutable ArrayList of strings; serializable.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class OptionsCMDResult(
    val id: String,
    val sns: ArrayList<String>
) : Serializable
