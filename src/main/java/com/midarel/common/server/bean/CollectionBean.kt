package com.midarel.common.server.bean

/**
 * 人体人脸收藏接口
 */
data class CollectionBean(
    val accessParam: String, //抓拍图快照accesParam
    var accessUrl: String,// 抓拍图快照url
    val captureTime: Long,//抓拍时间
    var createdTime: Long,//收藏时间
    var favoriteName: String,//年月日 13:02:37
    val favoriteType: Int,//1表示抓拍图2表示人脸
    val id: String,
    val sourceId: String,//事件id
    val videoCoverUrl: String,//视频封面地址
    val faceId: String,
    val personId: String,
    val sn: String,//	设备sn
    val expired:Boolean = false //视频h5视图是否过期 false 未过期 true过期
)
