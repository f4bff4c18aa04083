/*
 * Groups the latest record, an optional admin restriction setting and a privacy flag.
 */
package com.midarel.common.server.bean

data class AuthDataQueryInfo(
    val latestRecord: LatestRecord?,
    val setting: AdminDataAuthData?,//管理限制
    val hasPrivacy: Boolean,
)
