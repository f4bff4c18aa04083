/*
 * Pairs an app identifier with a client identifier as one value.
 */
package com.midarel.common.server.bean

data class ClientId(
    val appId: String,
    val clientId: String
)
