/*
 * Holds per-vendor settings, with each ConfigModel looked up by its string key in vender.
 */
package com.midarel.common.server.bean

data class VendorConfig(
        val vender: Map<String, ConfigModel>
)
