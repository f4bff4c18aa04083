/*
 * Response payload with a list of GroupInfo entries plus online and total counts.
 */
package com.midarel.constantlib.resp

data class CameraGroupListRsp(
    val list: List<GroupInfo>,
    val online: Int,
    val total: Int
)
