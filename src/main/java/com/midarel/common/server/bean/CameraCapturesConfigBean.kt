/*
 * Serializable name/value pair; as a data class, equality and hashing compare both strings.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CameraCapturesConfigBean constructor(val name: String, val value: String) : Serializable
