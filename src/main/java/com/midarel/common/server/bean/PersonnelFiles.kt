package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Title:人员档案
 */
data class PersonnelFiles(
    val id: String,
    val tags: ArrayList<String> = arrayListOf(),
    val images: ArrayList<BestImagesBean>
) : Serializable
