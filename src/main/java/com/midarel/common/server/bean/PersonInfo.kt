package com.midarel.common.server.bean

import java.io.Serializable

/**
 * 人员档案
 * @param id 照片id
 * @param name 名称
 * @param registeredPersonId 已登记的id
 * @param virtualId 虚拟id
 */
data class PersonInfo(
    val id: String,
    val name: String,
    val registeredPersonId: String,
    val virtualId: String,
) : Serializable
