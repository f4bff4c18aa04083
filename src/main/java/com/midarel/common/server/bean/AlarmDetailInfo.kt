/*
 * Holds the full detail of one alarm, including its status, location, rule, triggering and related
 * events, devices, cameras, users and contacts, in one Java-serializable record.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Only remoteControls and myFavoriteId can be reassigned after construction. Callers may omit
 * deviceList, which defaults to an empty list, and the four trailing nullable fields, which
 * default to null. Serializing an instance needs every nested type, such as Rule and SpaceIds, to
 * be Serializable too.
 */
data class AlarmDetailInfo( // 详情
        val id: String,
        val createdTime: Long,
        val updatedTime: Long,
        val isDeleted: Boolean,
        val merchantId: String,
        val name: String,
        val status: String,
        val subStatus: String?,
        val type: String?,
        val triggerEventId: String,
        val spaceIds: ArrayList<String>,
        val space: SpaceIds,
        val lnglat: ArrayList<Double>,
        val location: String,
        val rule: Rule,
        val triggerEvent: AlarmDetailEvent,
        val events: ArrayList<AlarmDetailEvent>?,
        val device: AlarmDevice?,
        val deviceList: ArrayList<AlarmAssoDevice> = ArrayList(),
        val lastFinish: AlarmLastProgress?,
        val lastProcess: AlarmLastProgress?,
        val cameras: ArrayList<AlarmCameraItem>?,
        val users: ArrayList<AlarmUser>,
        val card: CardInfo,
        val contacts: ArrayList<Contact>,
        var remoteControls: ArrayList<Operation>? = null,
        var myFavoriteId: String? = null,
        val merchant: Merchant? = null,
        val person: PersonInfo? = null

) : Serializable
