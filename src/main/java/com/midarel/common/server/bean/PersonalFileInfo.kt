/*
 * Gathers one person's attributes, linked info objects, images, tags and records into a
 * Serializable holder. Every var has a private setter, so other code can only read these fields.
 * All of them start as null, so each read needs a null check. lastUpdatedTime differs: it is a val
 * typed Long? that starts at 0.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

class PersonalFileInfo : Serializable {
    var age: Int? = null//年龄
        private set
    var ageRange: String? = null//年龄范围
        private set
    var capturedPersonInfo: CapturedPersonInfo? = null//人员库信息
        private set
    var registeredPersonInfo: RegisteredPersonInfo? = null//已登记人员信息
        private set
    var gender: String? = null//性别
        private set
    /**
     * id, registeredPersonId and virtualId are separate fields, and nothing here checks them
     * against one another.
     */
    var id: String? = null//人员id
        private set
    var images: ArrayList<BestImagesBean>? = null//抠图图片
        private set
    var merchantId: String? = null//商户id
        private set
    var personFeature: PersonFeature? = null//人员特征
        private set
    var myFavoriteId: String? = null//收藏id
        private set
    var registeredPersonId: String? = null//已登记人员id
        private set
    var virtualId: String? = null//人员档案虚拟id
        private set
    var tags: ArrayList<String>? = null//人员标签
        private set
    var captureVideoInfo: CaptureVideoInfo? = null//所属视频
        private set
    var personnelFiles: PersonnelFiles? = null//人员档案卡片数据
        private set
    var identificationRecord: IdentificationRecord? = null//识别记录
        private set
    val lastUpdatedTime: Long? = 0//最后更新时间
}
