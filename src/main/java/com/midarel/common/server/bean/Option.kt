package com.midarel.common.server.bean

import java.io.Serializable

/**
 * One choice of a hidden-danger template field; the id is stored as the field's value.
 */
data class Option(val id: String = "", val name: String = "") : Serializable
