/*
 * Data class pairing two strings, appLogo and appBanner, compared by value.
 */
package com.midarel.common.server.bean

data class SystemBannerModel(
    val appLogo: String,
    val appBanner: String
)
