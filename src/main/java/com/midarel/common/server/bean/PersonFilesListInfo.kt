package com.midarel.common.server.bean

import java.io.Serializable

/**
 * 人员档案
 * @param id 照片id
 * @param images 图片列表
 * @param virtualId 虚拟id
 * @param registeredPersonInfo 已登记人员信息
 *
 * */
data class PersonFilesListInfo(
    val id: String?,
    val images: List<Images>?,
    val virtualId: String,
    val registeredPersonInfo: SimpleRegisteredPersonInfo?,
) : Serializable
