/*
 * Converts server timeline records of four kinds (alarm events, hidden-danger progress, work-order
 * actions and authorization-approval logs) into lists of TimeLineModel entries for display. Each
 * method walks its input in order and builds one TimeLineModel per record. It picks the icon and
 * heading from the record's type or status code, then appends TimeLineItemModel rows of text,
 * contact or image data. Records whose code is not recognised, or is marked as not shown, produce
 * no entry. The methods share no state; only the work-order method reverses its output, so the
 * others keep input order.
 */
package com.midarel.lingsi.utils

import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.AlarmTimeLineInfo
import com.midarel.common.server.bean.AuthApproveLogListItem
import com.midarel.common.server.bean.HiddenDangerTimeLineItem
import com.midarel.common.server.bean.WorkOrderTimeLine
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.RegexUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.model.TimeLineItemDataType
import com.midarel.lingsi.model.TimeLineItemModel
import com.midarel.lingsi.model.TimeLineModel

/**
 * Stateless singleton, so each function can be called from any caller in any order; every call
 * allocates a fresh result list and fresh models.
 */
object TimeLineAnalyzer {

    /**
     * Builds the alarm timeline from alarmTimeLineInfo.list, in list order. The alarm-level fields
     * alarmTimeLineInfo.alarm.name and alarm.rule.actionType are read only for "event" records
     * whose status is "alarm". For example, a list of accept, event/normal and notification/sms
     * records yields two entries: accept and sms.
     */
    fun getAlarmTimeLineAnalyzerData(alarmTimeLineInfo: AlarmTimeLineInfo): ArrayList<TimeLineModel> {
        val result = arrayListOf<TimeLineModel>()
        // One TimeLineModel is built per record before its type is known, and is then either kept
        // or dropped through hasHandleData.
        alarmTimeLineInfo.list.forEach {
            val timeLineModel = TimeLineModel()
            // The entry time is copied from occuredTime for every record, including ones later
            // discarded, and is never changed afterwards.
            timeLineModel.time = it.occuredTime
            // Starts as true and is cleared by every branch that should hide the record. Every
            // branch must either set a heading or clear this flag, or a bare entry would be shown.
            var hasHandleData = true
            // Matching is exact and case-sensitive on the raw type string. Any value not listed,
            // including "unknown", falls through to a branch that hides the record.
            when (it.type) {
                "accept" -> {
                    timeLineModel.drawableRes = R.drawable.icon_alarm_process_accept
                    timeLineModel.name = "已被受理"
                    val user = it.user
                    // Without a user the accept entry has no rows at all, only the icon and
                    // heading.
                    if (user != null) {
                        val timeLineItemModel = TimeLineItemModel()
                        timeLineItemModel.title = "受理人："
                        timeLineItemModel.desc = user.nickname
                        timeLineModel.list.add(timeLineItemModel)
                    }
                }
                "process" -> {
                    timeLineModel.drawableRes = R.drawable.icon_alarm_process_deal
                    timeLineModel.name = "已被处理"
                    val user = it.user
                    if (user != null) {
                        val timeLineItemModel = TimeLineItemModel()
                        timeLineItemModel.title = "处理人："
                        timeLineItemModel.desc = user.nickname
                        timeLineModel.list.add(timeLineItemModel)
                    } else {
                        val timeLineItemModel = TimeLineItemModel()
                        timeLineItemModel.title = "处理人："
                        timeLineItemModel.desc = "北辰运维中心"
                        timeLineModel.list.add(timeLineItemModel)
                    }
                    // The confirmation-type row is added unconditionally, even if typeLabel is
                    // null, so the UI must cope with an empty description.
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "确认类型："
                    timeLineItemModel.desc = it.data.typeLabel
                    timeLineModel.list.add(timeLineItemModel)
                    // The row is added only when the raw reason is present, but what it shows is
                    // reasonLabel.
                    if (it.data.reason != null) {
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "确认成因："
                        timeLineItemModel1.desc = it.data.reasonLabel
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                    val remark = it.data.remark
                    if (remark != null) {
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "备注："
                        timeLineItemModel1.desc = remark
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                    val comment = it.data.comment
                    if (comment != null) {
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "处理意见："
                        timeLineItemModel1.desc = comment
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                    val scenes = it.data.scenes
                    // The image row is added whenever scenes has any entry. If none of the entries
                    // has type "image", the row is still added with an empty image list.
                    if (scenes != null && scenes.isNotEmpty()) {
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "处理图片"
                        timeLineItemModel1.type = TimeLineItemDataType.IMAGE
                        // filterIndexed ignores its index here, so it behaves like filter. It
                        // keeps scenes whose type is exactly "image" and drops others such as
                        // video, in their original order.
                        it.data.scenes!!.filterIndexed { _, scenesItem -> scenesItem.type == "image" }.forEach { scenesItem ->
                            val imageItem = ImageItem()
                            imageItem.path = scenesItem.url
                            // Marks the path as a remote URL rather than a local file path.
                            imageItem.fromUrl = true
                            timeLineItemModel1.list.add(imageItem)
                        }
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                }
                "finish" -> {
                    timeLineModel.drawableRes = R.drawable.icon_alarm_process_finish
                    timeLineModel.name = "已被完结"
                    val user = it.user
                    if (user != null) {
                        val timeLineItemModel = TimeLineItemModel()
                        timeLineItemModel.title = "完结人："
                        timeLineItemModel.desc = user.nickname
                        // Among the alarm branches, only finish and the sms notification fill in
                        // mobile. Accept, process and supplement show the nickname alone.
                        timeLineItemModel.mobile = user.mobile
                        timeLineModel.list.add(timeLineItemModel)
                    } else {
                        val timeLineItemModel = TimeLineItemModel()
                        timeLineItemModel.title = "完结人："
                        timeLineItemModel.desc = "北辰运维中心"
                        timeLineModel.list.add(timeLineItemModel)
                    }
                    val report = it.data.report
                    if (report != null) {
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "完结报告："
                        timeLineItemModel1.desc = report
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                    // Same image rule as the process branch: the row appears whenever scenes is
                    // non-empty, with only the "image" entries inside.
                    val scenes = it.data.scenes
                    if (scenes != null && scenes.isNotEmpty()) {
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "完结图片"
                        timeLineItemModel1.type = TimeLineItemDataType.IMAGE
                        it.data.scenes!!.filterIndexed { _, scenesItem -> scenesItem.type == "image" }.forEach { scenesItem ->
                            val imageItem = ImageItem()
                            imageItem.path = scenesItem.url
                            imageItem.fromUrl = true
                            timeLineItemModel1.list.add(imageItem)
                        }
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                }
                "supplement" -> {
                    timeLineModel.drawableRes = R.drawable.icon_alarm_process_perfect
                    timeLineModel.name = "补充信息"
                    val user = it.user
                    if (user != null) {
                        val timeLineItemModel = TimeLineItemModel()
                        timeLineItemModel.title = "添加人："
                        timeLineItemModel.desc = user.nickname
                        timeLineModel.list.add(timeLineItemModel)
                    }
                    // Supplement records show their information text only when it is non-null. The
                    // user row is skipped silently when no user is attached.
                    val information = it.data.information
                    if (information != null) {
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "完结信息："
                        timeLineItemModel1.desc = information
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                    val scenes = it.data.scenes
                    if (scenes != null && scenes.isNotEmpty()) {
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "处理图片"
                        timeLineItemModel1.type = TimeLineItemDataType.IMAGE
                        it.data.scenes!!.filterIndexed { _, scenesItem -> scenesItem.type == "image" }.forEach { scenesItem ->
                            val imageItem = ImageItem()
                            imageItem.path = scenesItem.url
                            imageItem.fromUrl = true
                            timeLineItemModel1.list.add(imageItem)
                        }
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                }
                "event" -> {
                    // Event records are split again by data.status. Only "recovery" and "alarm"
                    // are shown; "normal" and any other status hide the record.
                    when (it.data.status) {
                        "normal" -> {
                            hasHandleData = false
                        }
                        "recovery" -> {
                            timeLineModel.drawableRes = R.drawable.icon_alarm_process_recovery
                            val device = it.data.device
                            // With no device the recovery entry keeps its icon but gets no
                            // heading, because name is set only here. The entry also never carries
                            // detail rows.
                            if (device != null) {
                                timeLineModel.name = device.name + " 已恢复"
                            }
                        }
                        "alarm" -> {
                            timeLineModel.drawableRes = R.drawable.icon_vector_alarm_process_happen
                            timeLineModel.name = alarmTimeLineInfo.alarm.name
                            val timeLineItemModel = TimeLineItemModel()
                            timeLineItemModel.title = "预警类型："
                            // The alarm-type text comes from the shared alarm rule, not from this
                            // record, so every "alarm" event in the list shows the same type.
                            timeLineItemModel.desc = ConfigStatusAnalyzer.getAlarmStatusConfig(alarmTimeLineInfo.alarm.rule.actionType)
                            timeLineModel.list.add(timeLineItemModel)
                            val timeLineItemModel1 = TimeLineItemModel()
                            timeLineItemModel1.title = "发生时间："
                            val timestamp = it.data.timestamp
                            // The occurrence-time row is added even when timestamp is null. In
                            // that case its desc is simply left unset.
                            if (timestamp != null)
                                timeLineItemModel1.desc = DateUtil.getStrTime_ymd_hm_ss(timestamp)
                            timeLineModel.list.add(timeLineItemModel1)
                        }
                        else -> {
                            hasHandleData = false
                        }
                    }

                }
                "unknown" -> {
                    hasHandleData = false
                }
                "notification" -> {
                    // Notifications are split by data.type. Only "sms" and "voice" are shown;
                    // "email", "app" and anything else hide the record.
                    when (it.data.type) {
                        "email" -> {
                            hasHandleData = false
                        }
                        "sms" -> {
                            timeLineModel.drawableRes = R.drawable.icon_alarm_process_sms
                            timeLineModel.name = "系统短信已发送"
                            // If notifications is null the sms entry is still kept, with its
                            // heading and no contact rows. Otherwise there is one CONTACT row per
                            // recipient, in list order.
                            it.data.notifications?.let { notifications ->
                                notifications.forEach { notification ->
                                    val timeLineItemModel = TimeLineItemModel()
                                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                                    timeLineItemModel.title = "联系人："
                                    timeLineItemModel.desc = notification.name
                                    timeLineItemModel.mobile = notification.contact
                                    // The comparison is written with the literal first, so a null
                                    // status gives false rather than throwing. Only the exact
                                    // value "success" shows the OK mark.
                                    timeLineItemModel.showOk = "success" == notification.status
                                    timeLineModel.list.add(timeLineItemModel)
                                }
                            }
                        }
                        "voice" -> {
                            timeLineModel.drawableRes = R.drawable.icon_alarm_process_call
                            timeLineModel.name = "系统电话已拨打"
                            it.data.notifications?.let { notifications ->
                                notifications.forEach { notification ->
                                    val timeLineItemModel = TimeLineItemModel()
                                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                                    timeLineItemModel.title = "联系人："
                                    // Voice rows put the name and number together in desc, as in
                                    // "Name | 138…", and leave mobile unset. Sms rows keep the two
                                    // in separate fields.
                                    timeLineItemModel.desc = notification.name + " | " + notification.contact
                                    timeLineItemModel.showOk = "success" == notification.status
                                    timeLineModel.list.add(timeLineItemModel)
                                }
                            }
                        }
                        "app" -> {
                            hasHandleData = false
                        }
                        else -> {
                            hasHandleData = false
                        }
                    }
                }
                else -> {
                    hasHandleData = false
                }
            }
            // Only records that reached a shown branch are kept. Dropped records leave no gap, so
            // the result can be shorter than the input.
            if (hasHandleData) {
                result.add(timeLineModel)
            }
        }
        return result
    }

    /**
     * Builds the hidden-danger timeline from progress records, in input order. The branch is
     * chosen by progressState (1, 2 or 5); for state 5 it is chosen again by content.riskState (6
     * or 7). Any other combination hides the record.
     */
    fun getHiddenDangerTimeLineAnalyzerData(list:ArrayList<HiddenDangerTimeLineItem>):ArrayList<TimeLineModel> {
        val result = arrayListOf<TimeLineModel>()
        list.forEach {
            val timeLineModel = TimeLineModel()
            // The entry time comes from the outer record's createdTime. The "found time" row below
            // reads content.createdTime instead, so the two can differ.
            timeLineModel.time = it.createdTime
            var hasHandleData = true
            when (it.progressState) {
                1 -> { //上报
                    timeLineModel.drawableRes = R.drawable.icon_vector_alarm_process_happen
                    timeLineModel.name = "上报隐患"
                    // content and its user are both optional. If either is missing the reporter
                    // row is skipped, without affecting the rows that follow.
                    it.content?.let { records ->
                        records.user?.let { user ->
                            val timeLineItemModel = TimeLineItemModel()
                            timeLineItemModel.title = "上报人："
                            timeLineItemModel.desc = user.nickname
                            timeLineModel.list.add(timeLineItemModel)
                        }
                    }
                    // The risk-type row appears only when content exists and riskTypeName is
                    // non-null.
                    it.content?.riskTypeName?.let { riskTypeName->
                        val timeLineItemModel = TimeLineItemModel()
                        timeLineItemModel.title = "隐患类型："
                        timeLineItemModel.desc = riskTypeName
                        timeLineModel.list.add(timeLineItemModel)
                    }

                    // This requires content and content.createdTime to be non-null for state 1. A
                    // missing value throws NullPointerException and aborts the whole conversion,
                    // not just this record.
                    val createdTime = it.content?.createdTime!!
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "发现时间："
                    // The found time is formatted with DateUtil.getFullDate, while the alarm
                    // timeline formats its timestamp with getStrTime_ymd_hm_ss.
                    timeLineItemModel.desc = DateUtil.getFullDate(createdTime)
                    timeLineModel.list.add(timeLineItemModel)
                }
                2 -> { //确认
                    timeLineModel.drawableRes = R.drawable.icon_alarm_process_accept
                    timeLineModel.name = "已确认"
                    it.content?.let { records ->
                        records.user?.let { user ->
                            val timeLineItemModel = TimeLineItemModel()
                            timeLineItemModel.title = "确认人："
                            timeLineItemModel.desc = user.nickname
                            timeLineModel.list.add(timeLineItemModel)
                        }
                    }
                    // This requires content.riskLevel to be present for state 2; null throws
                    // NullPointerException, as above.
                    val riskLevel = it.content?.riskLevel!!
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "隐患级别："
                    // Only levels 1 to 4 map to a level label. Any other value leaves the level
                    // row out, but the confirm entry is still shown with just its confirmer row.
                    when (riskLevel) {
                        1 -> {
                            timeLineItemModel.desc = "一般隐患"
                            timeLineModel.list.add(timeLineItemModel)
                        }
                        2 -> {
                            timeLineItemModel.desc = "严重隐患"
                            timeLineModel.list.add(timeLineItemModel)
                        }
                        3 -> {
                            timeLineItemModel.desc = "较大隐患"
                            timeLineModel.list.add(timeLineItemModel)
                        }
                        4 -> {
                            timeLineItemModel.desc = "重大隐患"
                            timeLineModel.list.add(timeLineItemModel)
                        }
                    }
                }
                5 -> { //已处理
                    // For state 5 the result depends on content.riskState, which must be non-null
                    // or this line throws. A value of 6 is shown as handled, 7 as invalid, and any
                    // other value hides the record.
                    when (it.content?.riskState!!) {
                        6 -> {
                            timeLineModel.drawableRes = R.drawable.icon_alarm_process_finish
                            timeLineModel.name = "已处理"
                            it.content?.let { records ->
                                records.user?.let { user ->
                                    val timeLineItemModel = TimeLineItemModel()
                                    timeLineItemModel.title = "审核人："
                                    timeLineItemModel.desc = user.nickname
                                    timeLineModel.list.add(timeLineItemModel)
                                }
                            }
                            // The safe call followed by == true treats a null ticketFiles list the
                            // same as an empty one, so neither adds an image row.
                            if (it.ticketFiles?.isNotEmpty() == true) {
                                val timeLineItemModel1 = TimeLineItemModel()
                                // The image row has an empty title, so the group shows no label
                                // text.
                                timeLineItemModel1.title = ""
                                timeLineItemModel1.type = TimeLineItemDataType.IMAGE
                                // All ticket files are added with no type filter. Videos are kept
                                // and flagged through isRecord instead of being dropped, unlike
                                // the alarm scenes.
                                it.ticketFiles?.forEach {fileBean->
                                    val imageItem = ImageItem()
                                    imageItem.path = fileBean.url
                                    imageItem.fromUrl = true
                                    // True only when shortType is exactly "video"; a null
                                    // shortType gives false.
                                    imageItem.isRecord = "video"==fileBean.shortType
                                    timeLineItemModel1.list.add(imageItem)
                                }
                                timeLineModel.list.add(timeLineItemModel1)
                            }
                        }
                        7 -> {
                            timeLineModel.drawableRes = R.drawable.icon_vector_hidden_danger_invalid
                            timeLineModel.name = "隐患无效"
                            it.content?.let { records ->
                                records.user?.let { user ->
                                    val timeLineItemModel = TimeLineItemModel()
                                    timeLineItemModel.title = "确认人："
                                    timeLineItemModel.desc = user.nickname
                                    timeLineModel.list.add(timeLineItemModel)
                                }
                            }
                        }
                        else -> hasHandleData = false
                    }
                }
                else -> {
                    // Progress states other than 1, 2 and 5 are not shown.
                    hasHandleData = false
                }
            }
            if (hasHandleData) {
                result.add(timeLineModel)
            }
        }
        return result
    }

    /**
     * Builds the work-order timeline. An entry is added only inside the five recognised type
     * branches, so unknown types are skipped without a flag. The finished list is reversed, so the
     * last input record comes first.
     */
    fun getWorkOrderDetailTimeLineAnalyzerData(alarmTimeLineList:List<WorkOrderTimeLine>):ArrayList<TimeLineModel> {
        val result = arrayListOf<TimeLineModel>()
        alarmTimeLineList.forEach {timeLineInfo->
            val timeLineModel = TimeLineModel()
            // Each branch adds its own model to result. The model created above is simply
            // discarded when no branch matches.
            when(timeLineInfo.type){
                "createInternal"->{ //创建
                    timeLineModel.name = "工单创建"
                    timeLineModel.time = timeLineInfo.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "创建人："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    // The creator row is added even without a creator, as a CONTACT row with only
                    // its title.
                    timeLineInfo.content?.creator?.let { creator->
                        timeLineItemModel.desc = creator.nickname
                        timeLineItemModel.mobile = creator.mobile
                    }
                    timeLineModel.list.add(timeLineItemModel)
                    result.add(timeLineModel)
                }
                "processInternal"->{ //处理
                    timeLineModel.name = "已处理"
                    timeLineModel.time = timeLineInfo.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "处理人："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    timeLineInfo.content?.user?.let { user->
                        timeLineItemModel.desc = user.nickname
                        timeLineItemModel.mobile = user.mobile
                    }
                    timeLineModel.list.add(timeLineItemModel)
                    // isNullOrBlank accepts the nullable chain directly. A missing content, a null
                    // suggestion, or whitespace such as "  " all suppress the row.
                    if(timeLineInfo.content?.suggestion.isNullOrBlank().not()){
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "处理意见："
                        timeLineItemModel1.type = TimeLineItemDataType.NORMAL
                        timeLineItemModel1.desc = timeLineInfo.content?.suggestion
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                    // Uses the same blank test for the remark row.
                    if(timeLineInfo.content?.remark.isNullOrBlank().not()){
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "处理备注："
                        timeLineItemModel1.type = TimeLineItemDataType.NORMAL
                        timeLineItemModel1.desc = timeLineInfo.content?.remark
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                    // A null files list adds no image row. A non-null list is filtered first, and
                    // the row is added only if at least one image is left.
                    timeLineInfo.content?.files?.let { files ->
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "处理照片："
                        timeLineItemModel1.type = TimeLineItemDataType.IMAGE
                        // A file counts as an image when its mimeType contains "image", for
                        // example "image/jpeg". A null mimeType is excluded because null == true
                        // is false.
                        val imageList = files.filter {
                            it.mimeType?.contains("image") == true
                        }
                        imageList.forEach {workOrderFileBean->
                            val imageItem = ImageItem()
                            // fromUrl is not set on these items, unlike the alarm and
                            // hidden-danger images, so they keep whatever ImageItem starts with.
                            imageItem.path = workOrderFileBean.url
                            timeLineItemModel1.list.add(imageItem)
                        }
                        // An empty result after filtering, for example when only PDFs are
                        // attached, leaves the whole photo row out.
                        if(timeLineItemModel1.list.isNotEmpty()){
                            timeLineModel.list.add(timeLineItemModel1)
                        }
                    }
                    result.add(timeLineModel)
                }
                "transferMerchant"->{ //外派
                    timeLineModel.name = "已外派"
                    // The time here comes from the creator's createdTime, not from the record's.
                    // Without a creator the time stays at TimeLineModel's initial value.
                    timeLineInfo.content?.creator?.let {creator->
                        timeLineModel.time = creator.createdTime
                    }
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    // The operator row exists only when a user is present. This differs from the
                    // close and transfer branches, which always add an operator row.
                    timeLineInfo.content?.user?.let { user ->
                        timeLineItemModel.title = "操作人："
                        timeLineItemModel.type = TimeLineItemDataType.CONTACT
                        timeLineItemModel.desc = user.nickname
                        timeLineItemModel.mobile = user.mobile
                        timeLineModel.list.add(timeLineItemModel)
                    }
                    // Shows the name of the project the order was sent to, when handleMerchant is
                    // present.
                    timeLineInfo.content?.handleMerchant?.let { handleMerchant ->
                        val timeLineItemModel1 = TimeLineItemModel()
                        timeLineItemModel1.title = "派往项目："
                        timeLineItemModel1.type = TimeLineItemDataType.NORMAL
                        timeLineItemModel1.desc = handleMerchant.name
                        timeLineModel.list.add(timeLineItemModel1)
                    }
                    result.add(timeLineModel)
                }
                "close"->{//完结
                    timeLineModel.name = "已完结"
                    timeLineModel.time = timeLineInfo.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "操作人："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    // Close entries always have one operator row, which is empty when no user is
                    // attached.
                    timeLineInfo.content?.user?.let { user->
                        timeLineItemModel.desc = user.nickname
                        timeLineItemModel.mobile = user.mobile
                    }
                    timeLineModel.list.add(timeLineItemModel)
                    result.add(timeLineModel)
                }
                "transfer"->{ //流转
                    timeLineModel.name = "已流转"
                    timeLineModel.time = timeLineInfo.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "操作人："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    timeLineInfo.content?.user?.let { user->
                        timeLineItemModel.desc = user.nickname
                        timeLineItemModel.mobile = user.mobile
                    }
                    timeLineModel.list.add(timeLineItemModel)
                    // Transfer entries always get both rows, the previous operator and the new one
                    // (follower), each possibly empty.
                    val timeLineItemModel1 = TimeLineItemModel()
                    timeLineItemModel1.title = "新操作人："
                    timeLineItemModel1.type = TimeLineItemDataType.CONTACT
                    timeLineInfo.content?.follower?.let { follower->
                        timeLineItemModel1.desc = follower.nickname
                        timeLineItemModel1.mobile = follower.mobile
                    }
                    timeLineModel.list.add(timeLineItemModel1)
                    result.add(timeLineModel)
                }
            }
        }
        // Reverses in place after building. For example, records [create, process, close] come out
        // as [close, process, create].
        result.reverse()
        return result
    }

    /**
     * Builds the authorization-approval timeline from logList in input order, with one entry per
     * log whose status is 1 to 8. Every shown entry uses the same icon and the log's createdTime.
     * Statuses outside that range produce nothing.
     */
    fun getAuthApproveLogTimeLineAnalyzerData(logList:List<AuthApproveLogListItem>):ArrayList<TimeLineModel> {
        val result = arrayListOf<TimeLineModel>()
        logList.forEach {
            val timeLineModel = TimeLineModel()
            // Each status branch adds its own model. An unmatched status adds nothing, so no flag
            // is needed here.
            when(it.status){
                1->{//审批中
                    timeLineModel.name = "权限申请发起"
                    timeLineModel.time = it.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "申请人："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    timeLineItemModel.desc = it.applicantNickname
                    // The raw mobile is passed through RegexUtils.handleMobilePhoneStyle before
                    // display. The same call is made in every branch.
                    timeLineItemModel.mobile = RegexUtils.handleMobilePhoneStyle(it.applicantMobile)
                    timeLineModel.list.add(timeLineItemModel)
                    result.add(timeLineModel)
                }
                2->{//审批通过
                    timeLineModel.name = "申请通过"
                    timeLineModel.time = it.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    // Approval and rejection show the approver's nickname in the contact row. The
                    // mobile number in that row is the one taken from applicantMobile.
                    timeLineItemModel.title = "管理员："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    timeLineItemModel.desc = it.approverNickname
                    timeLineItemModel.mobile = RegexUtils.handleMobilePhoneStyle(it.applicantMobile)
                    timeLineModel.list.add(timeLineItemModel)

                    val timeLineItemModel1 = TimeLineItemModel()
                    timeLineItemModel1.title = "验证方式："
                    timeLineItemModel1.type = TimeLineItemDataType.NORMAL
                    // Verification type 1, 2 or 3 selects fingerprint, face or security code. Any
                    // other type leaves the verification row out, but the entry is still shown.
                    when (it.type) {
                        1 -> {
                            timeLineItemModel1.desc = "指纹"
                            timeLineModel.list.add(timeLineItemModel1)
                        }
                        2 -> {
                            timeLineItemModel1.desc = "人脸"
                            timeLineModel.list.add(timeLineItemModel1)
                        }
                        3 -> {
                            timeLineItemModel1.desc = "安全码"
                            timeLineModel.list.add(timeLineItemModel1)
                        }
                    }
                    result.add(timeLineModel)
                }
                3->{//用户身份验证后，临时授权开始
                    // Statuses 3, 4, 6, 7 and 8 build the same single applicant contact row. They
                    // differ only in heading.
                    timeLineModel.name = "用户确认，临时授权开始"
                    timeLineModel.time = it.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "申请人："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    timeLineItemModel.desc = it.applicantNickname
                    timeLineItemModel.mobile = RegexUtils.handleMobilePhoneStyle(it.applicantMobile)
                    timeLineModel.list.add(timeLineItemModel)
                    result.add(timeLineModel)
                }
                4->{//临时授权结束
                    timeLineModel.name = "临时授权结束"
                    timeLineModel.time = it.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "申请人："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    timeLineItemModel.desc = it.applicantNickname
                    timeLineItemModel.mobile = RegexUtils.handleMobilePhoneStyle(it.applicantMobile)
                    timeLineModel.list.add(timeLineItemModel)
                    result.add(timeLineModel)
                }
                // Rejection builds the same rows as approval, including the verification-method
                // row, and differs only in heading.
                5->{//审批未通过
                    timeLineModel.name = "申请未通过"
                    timeLineModel.time = it.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "管理员："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    timeLineItemModel.desc = it.approverNickname
                    timeLineItemModel.mobile = RegexUtils.handleMobilePhoneStyle(it.applicantMobile)
                    timeLineModel.list.add(timeLineItemModel)

                    val timeLineItemModel1 = TimeLineItemModel()
                    timeLineItemModel1.title = "验证方式："
                    timeLineItemModel1.type = TimeLineItemDataType.NORMAL
                    when (it.type) {
                        1 -> {
                            timeLineItemModel1.desc = "指纹"
                            timeLineModel.list.add(timeLineItemModel1)
                        }
                        2 -> {
                            timeLineItemModel1.desc = "人脸"
                            timeLineModel.list.add(timeLineItemModel1)
                        }
                        3 -> {
                            timeLineItemModel1.desc = "安全码"
                            timeLineModel.list.add(timeLineItemModel1)
                        }
                    }
                    result.add(timeLineModel)
                }
                6->{//用户放弃授权
                    timeLineModel.name = "用户放弃授权"
                    timeLineModel.time = it.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "申请人："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    timeLineItemModel.desc = it.applicantNickname
                    timeLineItemModel.mobile = RegexUtils.handleMobilePhoneStyle(it.applicantMobile)
                    timeLineModel.list.add(timeLineItemModel)
                    result.add(timeLineModel)
                }
                7->{//用户更换审批管理员
                    timeLineModel.name = "用户更换审批管理员"
                    timeLineModel.time = it.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "申请人："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    timeLineItemModel.desc = it.applicantNickname
                    timeLineItemModel.mobile = RegexUtils.handleMobilePhoneStyle(it.applicantMobile)
                    timeLineModel.list.add(timeLineItemModel)
                    result.add(timeLineModel)
                }
                8->{//申请关闭
                    timeLineModel.name = "申请关闭"
                    timeLineModel.time = it.createdTime
                    timeLineModel.drawableRes = R.drawable.icon_work_order_process
                    val timeLineItemModel = TimeLineItemModel()
                    timeLineItemModel.title = "申请人："
                    timeLineItemModel.type = TimeLineItemDataType.CONTACT
                    timeLineItemModel.desc = it.applicantNickname
                    timeLineItemModel.mobile = RegexUtils.handleMobilePhoneStyle(it.applicantMobile)
                    timeLineModel.list.add(timeLineItemModel)
                    result.add(timeLineModel)
                }
            }
        }
        return result
    }

}
