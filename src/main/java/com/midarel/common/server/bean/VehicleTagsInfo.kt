/*
 * Splits a vehicle's tags into two TagModel lists, common and custom.
 */
package com.midarel.common.server.bean

import com.midarel.common.model.TagModel

data class VehicleTagsInfo(
        val common: ArrayList<TagModel>,
        val custom: ArrayList<TagModel>
)
