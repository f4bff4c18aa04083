/*
 * Holds a fixed tag name and a mutable, nullable antonym Int; Serializable.
 */
package com.midarel.common.model

import java.io.Serializable

data class TagModel(
    val name: String,
    var antonym: Int? = null
) : Serializable
