/*
 * Response model that Gson fills from JSON; the JSON key "me" fills the user field.
 */
package com.midarel.common.server.bean

import com.google.gson.annotations.SerializedName

data class UserMerchantRsp(
    val admin: Boolean,
    val merchant: MerchantInfo,
    @SerializedName("me")
    val user: UserInfo,
    val serviceTel: String?,
    val permissionCodes: MutableList<Permissions>
)
