/*
 * Serializable person record where only virtualId is required; id, name and address may be null.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class SimpleRegisteredPersonInfo(
        val virtualId: String,
        val id: String?,
        val name: String?,
        val address: String?
) : Serializable
